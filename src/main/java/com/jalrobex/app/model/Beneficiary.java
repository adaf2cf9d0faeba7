/*
 * A beneficiary row as the login reads it: id, idNo and stored password.
 */
package com.jalrobex.app.model;

import java.io.Serializable;

public class Beneficiary implements Serializable {

    private Integer id;
    private String idNo;
    private String passwrd;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getPasswrd() {
        return passwrd;
    }

    public void setPasswrd(String passwrd) {
        this.passwrd = passwrd;
    }
}
