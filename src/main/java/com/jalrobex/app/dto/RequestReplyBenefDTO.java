/*
 * One transaction on a beneficiary's request: when, of which type, its note and who made it.
 */
package com.jalrobex.app.dto;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Mutable bean of one transaction; it carries the values only and does not order or validate
 * transactions.
 */
public class RequestReplyBenefDTO implements Serializable {

    /**
     * Long request id, the same type as requestId on request attachments.
     */
    private Long reqId;
    private Timestamp transDate;
    /**
     * Integer code of the transaction type; the class gives the codes no meaning.
     */
    private Integer transType;
    /**
     * Free-text note on the transaction, which may be null.
     */
    private String note;
    /**
     * Integer id of the user who made the transaction, not a name.
     */
    private Integer whoDoTransUser;

    public Long getReqId() {
        return reqId;
    }

    public void setReqId(Long reqId) {
        this.reqId = reqId;
    }

    public Timestamp getTransDate() {
        return transDate;
    }

    public void setTransDate(Timestamp transDate) {
        this.transDate = transDate;
    }

    public Integer getTransType() {
        return transType;
    }

    public void setTransType(Integer transType) {
        this.transType = transType;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Integer getWhoDoTransUser() {
        return whoDoTransUser;
    }

    public void setWhoDoTransUser(Integer whoDoTransUser) {
        this.whoDoTransUser = whoDoTransUser;
    }
}
