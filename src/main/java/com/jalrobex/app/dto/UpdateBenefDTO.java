/*
 * A new password for the beneficiary with this id, with the activation code sent to its mobile.
 */
package com.jalrobex.app.dto;

import java.io.Serializable;

public class UpdateBenefDTO implements Serializable {

    private Integer id;
    private String newPass;
    private String tempOTP;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNewPass() {
        return newPass;
    }

    public void setNewPass(String newPass) {
        this.newPass = newPass;
    }

    public String getTempOTP() {
        return tempOTP;
    }

    public void setTempOTP(String tempOTP) {
        this.tempOTP = tempOTP;
    }
}
