/*
 * Stand-in for the outside messaging servers, for runs on this machine; not the real services.
 *   WhatsApp gateway, port 8085: POST /api/login issues a token for the basic credentials given as
 *   the first argument (Base64 of user:password) and refuses others; POST /api/messages accepts a
 *   message only with a token it issued and prints each recipient and the text.
 *   SMS provider 1, HTTPS on port 443 with the key of target/stand-in.p12 (made by run.sh):
 *   POST /httpSmsProvider.aspx prints the recipient and the text, decoded from the hex of UTF-16
 *   units that the sender posts, and answers 0.
 * Run from the project's root: java stubs/MessagingStandIn.java BASE64_USER_PASSWORD
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class MessagingStandIn {

    private static final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private static final PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);

    public static void main(String[] args) throws Exception {
        String basic = "Basic " + args[0];
        HttpServer whatsapp = HttpServer.create(new InetSocketAddress("127.0.0.1", 8085), 0);
        whatsapp.createContext("/api/login", ex -> {
            if (basic.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
                String token = UUID.randomUUID().toString();
                tokens.add(token);
                reply(ex, 200, "{\"access_token\":\"" + token + "\"}");
            } else {
                reply(ex, 401, "{\"message\":\"unknown credentials\"}");
            }
        });
        whatsapp.createContext("/api/messages", ex -> {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth == null || !auth.startsWith("Bearer ") || !tokens.contains(auth.substring(7))) {
                reply(ex, 401, "{\"message\":\"invalid token\"}");
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String text = jsonString(body, "msg");
            Matcher mobiles = Pattern.compile("\"recieverMobile\"\\s*:\\s*\"([^\"]*)\"").matcher(body);
            int count = 0;
            while (text != null && mobiles.find()) {
                out.println("WHATSAPP to " + mobiles.group(1) + ": " + text);
                count++;
            }
            if (count == 0) {
                reply(ex, 400, "{\"message\":\"a message needs a text and a recipient\"}");
            } else {
                reply(ex, 200, "{\"message\":\"accepted " + count + "\"}");
            }
        });
        whatsapp.start();

        char[] password = "stand-in".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("target/stand-in.p12")) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer sms = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        sms.setHttpsConfigurator(new HttpsConfigurator(tls));
        sms.createContext("/httpSmsProvider.aspx", ex -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            String hex = form.getOrDefault("message", "");
            StringBuilder text = new StringBuilder();
            for (int i = 0; i + 4 <= hex.length(); i += 4) {
                text.append((char) Integer.parseInt(hex.substring(i, i + 4), 16));
            }
            out.println("SMS to " + form.get("mobile") + " from " + form.get("sender") + ": " + text);
            reply(ex, 200, "0");
        });
        sms.start();
        out.println("Messaging stand-in ready: WhatsApp gateway on 8085, SMS provider on 443");
    }

    /** The value of a string member of a JSON text, with its escapes undone. */
    private static String jsonString(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        if (!m.find()) {
            return null;
        }
        StringBuilder s = new StringBuilder();
        String v = m.group(1);
        for (int i = 0; i < v.length(); i++) {
            char c = v.charAt(i);
            if (c != '\\') {
                s.append(c);
            } else {
                char e = v.charAt(++i);
                switch (e) {
                    case 'n': s.append('\n'); break;
                    case 't': s.append('\t'); break;
                    case 'r': s.append('\r'); break;
                    case 'u': s.append((char) Integer.parseInt(v.substring(i + 1, i + 5), 16)); i += 4; break;
                    default: s.append(e);
                }
            }
        }
        return s.toString();
    }

    private static void reply(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", body.startsWith("{") ? "application/json" : "text/plain");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
