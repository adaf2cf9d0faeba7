/*
 * A beneficiary's login: idNo and password.
 */
package com.jalrobex.app.jwt;

import java.io.Serializable;

/**
 * Two-field login body; its property names idNo and password match the JSON keys that
 * AppTest.login posts to /authenticate.
 */
public class JwtRequest implements Serializable {

    private String idNo;
    private String password;

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
