/*
 * A beneficiary's identity and contact as the activation code handler reads it.
 */
package com.jalrobex.app.dto;

import java.io.Serializable;

/**
 * Five nullable fields, each set only through its setter; the class checks nothing about their
 * form or presence.
 */
public class BenefMicroDTO implements Serializable {

    private Integer id;
    private String name;
    /**
     * A String rather than a number, so leading zeros and non-digit characters are kept as given.
     */
    private String idNo;
    private String mobile;
    /**
     * Stored and returned unchanged by this class; the property name is passwrd, spelled as the
     * field.
     */
    private String passwrd;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPasswrd() {
        return passwrd;
    }

    public void setPasswrd(String passwrd) {
        this.passwrd = passwrd;
    }
}
