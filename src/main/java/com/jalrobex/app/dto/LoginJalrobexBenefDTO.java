/*
 * A beneficiary's login to a charity.
 */
package com.jalrobex.app.dto;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Bean of one login event; every field is nullable and filled through setters, with no checks.
 */
public class LoginJalrobexBenefDTO implements Serializable {

    /**
     * Beneficiary's identity number as text, with the name held beside it in benefName.
     */
    private String idNo;
    private String benefName;
    /**
     * Named charityId here, while other beans call the same kind of value charityNo; mappings must
     * use each bean's own property name.
     */
    private Integer charityId;
    private String charityName;
    /**
     * Timestamp of the login; the class does not fill in the current time.
     */
    private Timestamp loginDate;
    /**
     * Client address as text, so IPv4 and IPv6 forms both fit without parsing.
     */
    private String ip;

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getBenefName() {
        return benefName;
    }

    public void setBenefName(String benefName) {
        this.benefName = benefName;
    }

    public Integer getCharityId() {
        return charityId;
    }

    public void setCharityId(Integer charityId) {
        this.charityId = charityId;
    }

    public String getCharityName() {
        return charityName;
    }

    public void setCharityName(String charityName) {
        this.charityName = charityName;
    }

    public Timestamp getLoginDate() {
        return loginDate;
    }

    public void setLoginDate(Timestamp loginDate) {
        this.loginDate = loginDate;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
