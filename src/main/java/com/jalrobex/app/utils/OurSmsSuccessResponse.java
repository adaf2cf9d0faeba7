/*
 * The SMS provider's answer to a send: how many messages it accepted.
 */
package com.jalrobex.app.utils;

public class OurSmsSuccessResponse {

    private Integer accepted;

    public Integer getAccepted() {
        return accepted;
    }

    public void setAccepted(Integer accepted) {
        this.accepted = accepted;
    }
}
