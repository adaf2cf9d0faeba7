/*
 * A beneficiary as the charities share it in beneficiary_webserve_latest.
 */
package com.jalrobex.app.dto;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Flat, mutable bean; each row carries the sharing charity's number and name together, so a reader
 * of a list needs no charity lookup.
 */
public class BeneficiaryWebServiceObjDTO implements Serializable {

    /**
     * Long rather than Integer, so ids can run past 2,147,483,647 up to 2^63 - 1.
     */
    private Long id;
    private String idNo;
    /**
     * Timestamp with sub-second precision; the class sets no default.
     */
    private Timestamp addedDate;
    private String name;
    private String mobile;
    /**
     * Integer status code, null when unset.
     */
    private Integer status;
    /**
     * Number of the charity that shared the row, paired with charityName below; the class does not
     * check that the two match.
     */
    private Integer charityNo;
    private String charityName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public Timestamp getAddedDate() {
        return addedDate;
    }

    public void setAddedDate(Timestamp addedDate) {
        this.addedDate = addedDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getCharityNo() {
        return charityNo;
    }

    public void setCharityNo(Integer charityNo) {
        this.charityNo = charityNo;
    }

    public String getCharityName() {
        return charityName;
    }

    public void setCharityName(String charityName) {
        this.charityName = charityName;
    }
}
