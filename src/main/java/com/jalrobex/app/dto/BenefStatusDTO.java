/*
 * The status a beneficiary asks to move their own record to.
 */
package com.jalrobex.app.dto;

import java.io.Serializable;

public class BenefStatusDTO implements Serializable {

    private Integer newStatus;

    public Integer getNewStatus() {
        return newStatus;
    }

    public void setNewStatus(Integer newStatus) {
        this.newStatus = newStatus;
    }
}
