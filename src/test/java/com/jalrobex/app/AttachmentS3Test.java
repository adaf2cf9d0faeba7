/*
 * Uploaded files go to S3 (S3Mock on port 9090, started by run.sh) and are listed for
 * their beneficiary only.
 */
package com.jalrobex.app;

import static org.assertj.core.api.Assertions.assertThat;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpMethod;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

class AttachmentS3Test extends AppTest {

    /**
     * A ByteArrayResource has no file name by default. Overriding getFilename gives the multipart
     * part one, and the test later expects it as the attachment's name.
     */
    private static ByteArrayResource file(String name, byte[] bytes) {
        return new ByteArrayResource(bytes) {
            @Override
            public String getFilename() {
                return name;
            }
        };
    }

    @Test
    void filesAreStoredInS3AndListedForTheirOwnerOnly() {
        String idNo = newIdNo();
        String token = newBeneficiary(CHARITY_302, idNo);
        // A second beneficiary of the same charity, used to check that the listing hides others'
        // files.
        String other = newBeneficiary(CHARITY_302, newIdNo());
        // Arabic text in UTF-8 checks that multibyte content is stored unchanged.
        byte[] first = ("صك الملكية " + idNo).getBytes(StandardCharsets.UTF_8);
        // Binary bytes, including 0 and 0xff, check a byte-for-byte copy.
        byte[] second = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, (byte) 0xff};
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        // Both parts share the field name "file", so they arrive as one field holding two files.
        form.add("file", file("deed.pdf", first));
        form.add("file", file("photo.png", second));
        Map<?, ?> reply = call(HttpMethod.POST, "/api/bn_micro/uploadFiles", CHARITY_302, token, form, Map.class).getBody();
        assertThat(reply.get("status")).isEqualTo(true);

        List<Map<String, Object>> list = call(HttpMethod.GET, "/api/bn_micro/benefAttachList", CHARITY_302, token, null, List.class).getBody();
        // Exactly the two uploaded names, in any order.
        assertThat(list).extracting(a -> a.get("name")).containsExactlyInAnyOrder("deed.pdf", "photo.png");
        // A plain RestTemplate with no tenant or token: each URL is fetched from S3 directly, not
        // through the application.
        RestTemplate s3 = new RestTemplate();
        for (Map<String, Object> attachment : list) {
            String url = (String) attachment.get("url");
            // The key starts with the charity code, 302 for CHARITY_302, so the URL holds /302/.
            assertThat(url).contains("/302/");
            byte[] stored = s3.getForObject(URI.create(url), byte[].class);
            // The stored bytes must equal the bytes sent, and the extension must be the name's
            // suffix without the dot.
            assertThat(stored).isEqualTo(attachment.get("name").equals("deed.pdf") ? first : second);
            assertThat(attachment.get("extension")).isEqualTo(attachment.get("name").equals("deed.pdf") ? "pdf" : "png");
        }
        // The other beneficiary's list is empty.
        assertThat(call(HttpMethod.GET, "/api/bn_micro/benefAttachList", CHARITY_302, other, null, List.class).getBody()).isEmpty();
    }

    @Test
    void aCallWithoutFilesFails() {
        String token = newBeneficiary(CHARITY_301, newIdNo());
        // An empty form gets status false, and nothing is listed afterwards.
        Map<?, ?> reply = call(HttpMethod.POST, "/api/bn_micro/uploadFiles", CHARITY_301, token, new LinkedMultiValueMap<>(), Map.class).getBody();
        assertThat(reply.get("status")).isEqualTo(false);
        assertThat(call(HttpMethod.GET, "/api/bn_micro/benefAttachList", CHARITY_301, token, null, List.class).getBody()).isEmpty();
    }
}
