/*
 * One expense (masroof) line of a beneficiary: its class (id and name) and amount.
 */
package com.jalrobex.app.dto;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Same shape as the income line, but the class id is held under masroofId rather than a
 * class-named field.
 */
public class BenefMasroofDTO implements Serializable {

    /**
     * Bean property name is masroofId, so mapped columns or JSON keys must use that spelling.
     */
    private Integer masroofId;
    private String className;
    private BigDecimal amount;

    public Integer getMasroofId() {
        return masroofId;
    }

    public void setMasroofId(Integer masroofId) {
        this.masroofId = masroofId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * BigDecimal amount; equals also checks scale, so 7.0 and 7.00 differ unless compared with
     * compareTo.
     */
    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
}
