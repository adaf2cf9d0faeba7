/*
 * The record that a user of a charity has seen an update notice.
 */
package com.jalrobex.app.dto;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Bean of one seen-record; the pair of username and updateId names which user saw which notice,
 * but the class enforces no uniqueness.
 */
public class JalrobexUpdateDetailDTO implements Serializable {

    private String username;
    /**
     * Integer id of the notice that was seen.
     */
    private Integer updateId;
    /**
     * Charity of the user, kept with the username since the same name may appear under different
     * charities.
     */
    private Integer charityNo;
    /**
     * Employee name and mobile are copied into the record as text, not looked up through the
     * username.
     */
    private String empName;
    private String mobile;
    /**
     * When the notice was seen; left null unless set.
     */
    private Timestamp seenDate;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Integer getUpdateId() {
        return updateId;
    }

    public void setUpdateId(Integer updateId) {
        this.updateId = updateId;
    }

    public Integer getCharityNo() {
        return charityNo;
    }

    public void setCharityNo(Integer charityNo) {
        this.charityNo = charityNo;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Timestamp getSeenDate() {
        return seenDate;
    }

    public void setSeenDate(Timestamp seenDate) {
        this.seenDate = seenDate;
    }
}
