/*
 * One message recipient: a mobile number, a display name and an id kept as a string.
 */
package com.jalrobex.app.utils;

import java.io.Serializable;

public class MessageDetailDTO implements Serializable {
    private String recieverMobile;
    private String toName;
    private String idAsString;

    /**
     * All three parameters are Strings, so arguments passed in the wrong order still compile.
     */
    public MessageDetailDTO(String recieverMobile, String toName, String idAsString) {
        this.recieverMobile = recieverMobile;
        this.toName = toName;
        this.idAsString = idAsString;
    }

    /**
     * Leaves every field null until the setters run.
     */
    public MessageDetailDTO() {
    }

    public String getRecieverMobile() {
        return recieverMobile;
    }

    public void setRecieverMobile(String recieverMobile) {
        this.recieverMobile = recieverMobile;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getIdAsString() {
        return idAsString;
    }

    public void setIdAsString(String idAsString) {
        this.idAsString = idAsString;
    }
}
