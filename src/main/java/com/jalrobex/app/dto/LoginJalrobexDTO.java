/*
 * A staff member's login to a charity.
 */
package com.jalrobex.app.dto;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Bean of one staff login; mirrors the beneficiary login bean, but keys the person by username and
 * empName instead of idNo and benefName.
 */
public class LoginJalrobexDTO implements Serializable {

    /**
     * Login name of the staff member.
     */
    private String username;
    private String empName;
    /**
     * Property name is charityId, not charityNo, so mappers must use this spelling.
     */
    private Integer charityId;
    private String charityName;
    /**
     * Set by the caller; the class adds no default time.
     */
    private Timestamp loginDate;
    /**
     * Client address as free text; no parsing or validation takes place.
     */
    private String ip;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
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
