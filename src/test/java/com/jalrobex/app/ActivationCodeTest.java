/*
 * Issue 7: the activation code goes out by WhatsApp (charity 301) or by SMS provider 1 (charity
 * 302) to the messaging stand-in of stubs/, which this test starts and reads.
 */
package com.jalrobex.app;

import static org.assertj.core.api.Assertions.assertThat;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

class ActivationCodeTest extends AppTest {

    private static Process standIn;
    private static final BlockingQueue<String> printed = new LinkedBlockingQueue<>();

    @BeforeAll
    static void startStandIn() throws Exception {
        java.util.Properties messages = new java.util.Properties();
        messages.load(ActivationCodeTest.class.getResourceAsStream("/messages.properties"));
        standIn = new ProcessBuilder("java", "stubs/MessagingStandIn.java", messages.getProperty("jalrobex_attendance_ws_basic_auth_base64"))
                .redirectErrorStream(true).start();
        Thread reader = new Thread(() -> {
            try (BufferedReader out = new BufferedReader(new InputStreamReader(standIn.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = out.readLine()) != null; ) {
                    printed.add(line);
                }
            } catch (Exception ignored) {
            }
        });
        reader.setDaemon(true);
        reader.start();
        assertThat(printed.poll(60, TimeUnit.SECONDS)).startsWith("Messaging stand-in ready");
    }

    @AfterAll
    static void stopStandIn() {
        standIn.destroy();
    }

    private String nextLine(String prefix) throws InterruptedException {
        for (String line; (line = printed.poll(20, TimeUnit.SECONDS)) != null; ) {
            if (line.startsWith(prefix)) {
                return line;
            }
        }
        return null;
    }

    @Test
    void codeGoesByWhatsAppWhenTheCharityHasItOn() throws Exception {
        String idNo = newIdNo();
        register(CHARITY_301, idNo, "p", "0501234567");
        Map<?, ?> benef = call(HttpMethod.GET, "/api/charity/benef/" + idNo, CHARITY_301, null, null, Map.class).getBody();
        String code = (String) benef.get("tempOTP");
        assertThat(code).matches("\\d{4}");
        assertThat(nextLine("WHATSAPP")).startsWith("WHATSAPP to 966501234567:").endsWith(" " + code);
    }

    @Test
    void codeGoesBySmsOtherwise() throws Exception {
        String idNo = newIdNo();
        register(CHARITY_302, idNo, "p", "0557654321");
        Map<?, ?> benef = call(HttpMethod.GET, "/api/charity/benef/" + idNo, CHARITY_302, null, null, Map.class).getBody();
        String code = (String) benef.get("tempOTP");
        assertThat(nextLine("SMS")).startsWith("SMS to 966557654321 from ALIHSAN:").endsWith(" " + code);
    }

    @Test
    void unknownIdNoIsNotFound() {
        assertThat(call(HttpMethod.GET, "/api/charity/benef/" + newIdNo(), CHARITY_301, null, null, Map.class).getStatusCode())
                .isEqualTo(HttpStatus.NOT_FOUND);
    }
}
