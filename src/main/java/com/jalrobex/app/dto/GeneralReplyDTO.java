/*
 * Reply of a write endpoint: whether it succeeded and a message for the user.
 */
package com.jalrobex.app.dto;

import java.io.Serializable;

public class GeneralReplyDTO implements Serializable {

    private boolean status;
    private String msg;

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
