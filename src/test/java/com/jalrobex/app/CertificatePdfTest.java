/*
 * The certificate PDF of the caller's own request, with the charity's header, the
 * beneficiary's data and the Arabic font embedded.
 */
package com.jalrobex.app;

import static org.assertj.core.api.Assertions.assertThat;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

class CertificatePdfTest extends AppTest {

    /**
     * Files one certificate request for the beneficiary, then lists the beneficiary's requests and
     * returns the id of the entry at content[0]; with a fresh beneficiary, that entry is taken to
     * be the request just added.
     */
    private String requestCertificate(String tenant, String idNo, String token) {
        // The reply of the add call is not checked, so a failed add only shows up later as a
        // missing entry or a PDF lookup that fails.
        call(HttpMethod.POST, "/api/bn_micro/addBenefCertReq", tenant, token,
                Map.of("idNo", idNo, "certType", 1, "toOrgName", "Ministry of Labour"), Map.class);
        Map<?, ?> page = call(HttpMethod.GET, "/api/bn_micro/getBenefCertificationReq", tenant, token, null, Map.class).getBody();
        return (String) ((Map<?, ?>) ((List<?>) page.get("content")).get(0)).get("id");
    }

    @Test
    void certificateOfEachBeneficiaryWithItsCharitysHeader() throws Exception {
        // Each pair is a tenant and the header name its certificate must carry, so one run checks
        // that each charity gets its own header, not the other's.
        for (String[] charity : new String[][] {{CHARITY_301, "Al-Birr Charity"}, {CHARITY_302, "Al-Ihsan Charity"}}) {
            String idNo = newIdNo();
            String token = newBeneficiary(charity[0], idNo);
            String transId = requestCertificate(charity[0], idNo, token);
            ResponseEntity<byte[]> pdf = call(HttpMethod.GET, "/api/bn_micro/showPDF/" + transId, charity[0], token, null, byte[].class);
            assertThat(pdf.getHeaders().getContentType()).isEqualTo(MediaType.APPLICATION_PDF);
            // The response body is parsed with PDFBox, and try-with-resources closes the document
            // even when an assertion inside fails.
            try (PDDocument doc = PDDocument.load(pdf.getBody())) {
                String text = new PDFTextStripper().getText(doc);
                // The extracted text must hold the header, the country line, the beneficiary's
                // idNo, the request id, the birth date in day/month/year order and the addressee
                // given when the request was filed.
                assertThat(text).contains(charity[1], "Kingdom of Saudi Arabia", idNo, transId, "13/01/1990", "Ministry of Labour");
                PDPage page = doc.getPage(0);
                // The count is a lower bound of three images (logo, stamp and QR code), so extra
                // images on the page do not fail the test.
                assertThat(page.getResources().getXObjectNames()).as("logo, stamp and QR code").hasSizeGreaterThanOrEqualTo(3);
                boolean freeUniversalEmbedded = false;
                // The flag becomes true for any embedded font whose name contains DejaVuSans, and
                // the |= keeps it true once found, whatever order the fonts are listed in.
                for (var name : page.getResources().getFontNames()) {
                    PDFont font = page.getResources().getFont(name);
                    freeUniversalEmbedded |= font.getName().contains("DejaVuSans") && font.isEmbedded();
                }
                assertThat(freeUniversalEmbedded).as("FreeUniversal embedded as DejaVu Sans").isTrue();
                // Renders page 0 at 150 DPI and passes its packed RGB pixels to ZXing; TRY_HARDER
                // lets the reader search harder for the code among the rest of the page.
                BufferedImage image = new PDFRenderer(doc).renderImageWithDPI(0, 150);
                int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
                BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)));
                // The decoded QR text must be the validation address ending in this request's id,
                // which ties the code to this certificate; if no code is found, decode throws and
                // the test fails.
                assertThat(new QRCodeReader().decode(bitmap, Map.of(DecodeHintType.TRY_HARDER, true)).getText())
                        .as("QR code").isEqualTo("https://certs.example/validateCert.jsf?id=" + transId);
            }
        }
    }

    @Test
    void anotherBeneficiarysOrAnUnknownRequestIsNotFound() {
        String idNo = newIdNo();
        String token = newBeneficiary(CHARITY_301, idNo);
        String transId = requestCertificate(CHARITY_301, idNo, token);
        String other = newBeneficiary(CHARITY_301, newIdNo());
        // A real request id asked for with another beneficiary's token of the same charity gives
        // 404, the same answer as an id that was never created.
        assertThat(call(HttpMethod.GET, "/api/bn_micro/showPDF/" + transId, CHARITY_301, other, null, byte[].class).getStatusCode())
                .isEqualTo(HttpStatus.NOT_FOUND);
        assertThat(call(HttpMethod.GET, "/api/bn_micro/showPDF/0000000000", CHARITY_301, token, null, byte[].class).getStatusCode())
                .isEqualTo(HttpStatus.NOT_FOUND);
    }
}
