/*
 * Groups a list of BenefIncomeDTO entries and a list of BenefMasroofDTO entries, with a total for
 * each. The totals are only stored and are never computed from the lists, so whoever fills the
 * object must keep each total consistent with its list.
 */
package com.jalrobex.app.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class BenefIncomMasroofDTO implements Serializable {

    /**
     * No constructor sets either list; both stay null until their setters run.
     */
    private List<BenefIncomeDTO>  incomList;
    private List<BenefMasroofDTO> masroofList;
    private BigDecimal            totalIncome;
    private BigDecimal            totalMsroof;

    public List<BenefIncomeDTO> getIncomList() {
        return incomList;
    }

    public void setIncomList(List<BenefIncomeDTO> incomList) {
        this.incomList = incomList;
    }

    public List<BenefMasroofDTO> getMasroofList() {
        return masroofList;
    }

    public void setMasroofList(List<BenefMasroofDTO> masroofList) {
        this.masroofList = masroofList;
    }

    public BigDecimal getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(BigDecimal totalIncome) {
        this.totalIncome = totalIncome;
    }

    public BigDecimal getTotalMsroof() {
        return totalMsroof;
    }

    public void setTotalMsroof(BigDecimal totalMsroof) {
        this.totalMsroof = totalMsroof;
    }
}
