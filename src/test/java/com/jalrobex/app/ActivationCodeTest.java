/*
 * The activation code goes out by WhatsApp (charity 301) or by SMS provider 1 (charity
 * 302) to the messaging stand-in of stubs/, which this test starts and reads; only that code lets
 * the beneficiary set a new password.
 */
package com.jalrobex.app;

import static org.assertj.core.api.Assertions.assertThat;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.security.crypto.password.PasswordEncoder;

/**
 * Runs against the full application through AppTest, with its tenants and helpers.
 */
class ActivationCodeTest extends AppTest {

    /**
     * Started once for the whole class and shared by all its tests.
     */
    private static Process standIn;
    /**
     * Every line the messaging process prints, in order. Tests take lines from the head, so a line
     * consumed by one test is gone for the next.
     */
    private static final BlockingQueue<String> printed = new LinkedBlockingQueue<>();

    @Autowired
    private PasswordEncoder encoder;

    @BeforeAll
    static void startStandIn() throws Exception {
        // Reads messages.properties from the classpath and passes its WhatsApp basic auth value to
        // the messaging process as its only argument.
        java.util.Properties messages = new java.util.Properties();
        messages.load(ActivationCodeTest.class.getResourceAsStream("/messages.properties"));
        // redirectErrorStream merges stderr into stdout, so error output also reaches the reader
        // and neither pipe fills up unread.
        standIn = new ProcessBuilder("java", "stubs/MessagingStandIn.java", messages.getProperty("jalrobex_attendance_ws_basic_auth_base64"))
                .redirectErrorStream(true).start();
        // readLine blocks, so it runs on its own thread; tests wait on printed with a timeout
        // instead.
        Thread reader = new Thread(() -> {
            try (BufferedReader out = new BufferedReader(new InputStreamReader(standIn.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = out.readLine()) != null; ) {
                    printed.add(line);
                }
            } catch (Exception ignored) {
            }
        });
        // As a daemon, a reader still blocked on the pipe does not keep the JVM alive after the
        // tests.
        reader.setDaemon(true);
        reader.start();
        // The first line must announce readiness within 60 seconds, so no code is asked for before
        // the process is listening.
        assertThat(printed.poll(60, TimeUnit.SECONDS)).startsWith("Messaging stand-in ready");
    }

    @AfterAll
    static void stopStandIn() {
        // Ending the process closes its output; the reader then sees end of stream and stops.
        standIn.destroy();
    }

    private String nextLine(String prefix) throws InterruptedException {
        // Lines with other prefixes are consumed and skipped. Each wait lasts up to 20 seconds,
        // and null comes back once none arrives in time.
        for (String line; (line = printed.poll(20, TimeUnit.SECONDS)) != null; ) {
            if (line.startsWith(prefix)) {
                return line;
            }
        }
        return null;
    }

    /** Asks for a code for the idNo and returns the reply, which must not hold the code. */
    private Map<String, Object> sendCode(String tenant, String idNo) {
        // This GET both looks up the beneficiary and triggers the code. The reply must carry the
        // idNo but not tempOTP, so the code can be learned only from the message.
        Map<String, Object> benef = call(HttpMethod.GET, "/api/charity/benef/" + idNo, tenant, null, null, Map.class).getBody();
        assertThat(benef).containsEntry("idNo", idNo).doesNotContainKey("tempOTP");
        return benef;
    }

    private static String codeOf(String line) {
        // The code is the last four characters, which must be digits: a line ending " 4821" gives
        // "4821".
        assertThat(line).matches(".* \\d{4}");
        return line.substring(line.length() - 4);
    }

    private HttpStatus updatePass(Object id, String newPass, String code) {
        // Map.of rejects null values, so tempOTP is put separately, which also allows a null code.
        Map<String, Object> update = new HashMap<>(Map.of("id", id, "newPass", newPass));
        update.put("tempOTP", code);
        // Always sent under CHARITY_301, the tenant of every beneficiary whose password this class
        // updates.
        return call(HttpMethod.PUT, "/api/charity/benef/update", CHARITY_301, null, update, Void.class).getStatusCode();
    }

    @Test
    void codeGoesByWhatsAppWhenTheCharityHasItOn() throws Exception {
        String idNo = newIdNo();
        register(CHARITY_301, idNo, "p", "0501234567");
        sendCode(CHARITY_301, idNo);
        // The mobile 0501234567 is addressed as 966501234567: the leading 0 gives way to 966.
        assertThat(nextLine("WHATSAPP")).startsWith("WHATSAPP to 966501234567:").matches(".* \\d{4}");
    }

    @Test
    void codeGoesBySmsOtherwise() throws Exception {
        String idNo = newIdNo();
        register(CHARITY_302, idNo, "p", "0557654321");
        sendCode(CHARITY_302, idNo);
        // The same number rewrite applies on the SMS path, with the sender name that follows
        // "from".
        assertThat(nextLine("SMS")).startsWith("SMS to 966557654321 from ALIHSAN:").matches(".* \\d{4}");
    }

    @Test
    void newPasswordOnlyWithTheCodeSentToTheOwnMobileOnce() throws Exception {
        String idNo = newIdNo();
        String other = newIdNo();
        register(CHARITY_301, idNo, "old-pass", "0503333333");
        register(CHARITY_301, other, "other-pass", "0503333334");
        Object id = sendCode(CHARITY_301, idNo).get("id");
        // Consumes the first code's message, so the next read finds the second one.
        codeOf(nextLine("WHATSAPP to 966503333333"));
        assertThat(updatePass(id, "without-code", null)).isEqualTo(HttpStatus.UNAUTHORIZED);

        // Read straight from the tenant's table, because sendCode is only called for idNo.
        Object otherId = inTenant(CHARITY_301, () -> jdbc.queryForObject("select id from beneficiary where idNo=?", Integer.class, other));
        // A second code is asked for; only this latest code is used from here on.
        sendCode(CHARITY_301, idNo);
        String code = codeOf(nextLine("WHATSAPP to 966503333333"));
        // The code was sent to idNo's mobile, so it must not set the other beneficiary's password;
        // the next line proves the old one still logs in.
        assertThat(updatePass(otherId, "taken-over", code)).as("code of another beneficiary").isEqualTo(HttpStatus.UNAUTHORIZED);
        assertThat(login(CHARITY_301, other, "other-pass")).isNotNull();

        assertThat(updatePass(id, "new-pass", code)).isEqualTo(HttpStatus.OK);
        // The column holds an encoded value, so it is checked with encoder.matches and never
        // compared as plain text.
        String stored = inTenant(CHARITY_301, () -> jdbc.queryForObject("select passwrd from beneficiary where id=?", String.class, id));
        assertThat(encoder.matches("new-pass", stored)).isTrue();
        assertThat(login(CHARITY_301, idNo, "new-pass")).isNotNull();
        assertThat(login(CHARITY_301, idNo, "old-pass")).isNull();
        // After one successful use, the same code is refused.
        assertThat(updatePass(id, "again", code)).as("the code is good once").isEqualTo(HttpStatus.UNAUTHORIZED);
    }

    @Test
    void unknownIdNoIsNotFound() {
        // An idNo that was never registered gives 404.
        assertThat(call(HttpMethod.GET, "/api/charity/benef/" + newIdNo(), CHARITY_301, null, null, Map.class).getStatusCode())
                .isEqualTo(HttpStatus.NOT_FOUND);
    }
}
