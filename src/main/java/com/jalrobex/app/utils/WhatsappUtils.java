/*
 * Calls the WhatsApp gateway with okhttp: logs in with basic credentials for a token, builds a
 * message for one recipient, and posts a message as JSON with that token.
 */
package com.jalrobex.app.utils;

import java.io.IOException;
import java.time.LocalDateTime;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class WhatsappUtils {

    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Posts the login body auth, form encoded, to loginUrl with basic authorization; the caller
     * reads the token from the response.
     */
    public static Response generateTokenUpdated(String auth, String loginUrl, String basicAuthBase64) throws IOException {
        Request request = new Request.Builder()
                .url(loginUrl)
                .header("Authorization", "Basic " + basicAuthBase64)
                .post(RequestBody.create(auth, MediaType.get("application/x-www-form-urlencoded")))
                .build();
        return client.newCall(request).execute();
    }

    public static MessageDTO generateOneMessage(Integer charityNo, MessageInfo info, String msg, Integer msgType, Integer receiverType) {
        MessageDTO message = new MessageDTO();
        message.setCharityId(charityNo);
        message.setMsgType(msgType);
        message.setReceiverType(receiverType);
        message.setMsg(msg);
        message.setSendDateTime(LocalDateTime.now());
        message.setReceiverDetail(Collections.singletonList(new MessageDetailDTO(info.getMobile(), info.getName(), info.getId())));
        return message;
    }

    public static Response postGenericUpdated(String json, String token, String url) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .header("Authorization", "Bearer " + token)
                .post(RequestBody.create(json, MediaType.get("application/json; charset=utf-8")))
                .build();
        return client.newCall(request).execute();
    }
}
