/*
 * One income line of a beneficiary: its class (id and name) and amount.
 */
package com.jalrobex.app.dto;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Amount is a BigDecimal, so sums of lines stay exact; 0.10 plus 0.20 gives 0.30, with no binary
 * rounding.
 */
public class BenefIncomeDTO implements Serializable {

    /**
     * Id of the income class, carried next to its name so a reply needs no second lookup.
     */
    private Integer incomeClassId;
    private String className;
    private BigDecimal amount;

    public Integer getIncomeClassId() {
        return incomeClassId;
    }

    public void setIncomeClassId(Integer incomeClassId) {
        this.incomeClassId = incomeClassId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * Compare amounts with compareTo, since equals treats 5.0 and 5.00 as different values.
     */
    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
}
