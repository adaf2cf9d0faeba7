/*
 * The charity's report settings: its number and the stamp image printed on certificates.
 */
package com.jalrobex.app.dto;

import java.io.Serializable;

public class ReportSettingDTO implements Serializable {

    private Integer charityNo;
    private String chStamp;

    public Integer getCharityNo() {
        return charityNo;
    }

    public void setCharityNo(Integer charityNo) {
        this.charityNo = charityNo;
    }

    public String getChStamp() {
        return chStamp;
    }

    public void setChStamp(String chStamp) {
        this.chStamp = chStamp;
    }
}
