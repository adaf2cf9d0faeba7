/*
 * A beneficiary's id and stored password, for the password hashing pass.
 */
package com.jalrobex.app.dto;

import java.io.Serializable;

public class BenefTemp implements Serializable {

    private Integer id;
    private String passwrd;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPasswrd() {
        return passwrd;
    }

    public void setPasswrd(String passwrd) {
        this.passwrd = passwrd;
    }
}
