/*
 * The recipient of one message: an id, a mobile number and a name.
 */
package com.jalrobex.app.utils;

public class MessageInfo {

    private final String id;
    private final String mobile;
    private final String name;

    public MessageInfo(String id, String mobile, String name) {
        this.id = id;
        this.mobile = mobile;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }
}
