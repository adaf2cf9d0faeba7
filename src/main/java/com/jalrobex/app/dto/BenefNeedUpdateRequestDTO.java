/*
 * Holds one request tied to a beneficiary: the request id, its timestamp, the beneficiary id,
 * free-text notes and the id of the user who made it. It is filled by the five-argument
 * constructor or by setters, with no checks on any value.
 */
package com.jalrobex.app.dto;

import java.io.Serializable;
import java.sql.Timestamp;

public class BenefNeedUpdateRequestDTO implements Serializable {

  private Integer   reqId;
  private Timestamp  reqDate;
  /**
   * Refers to the beneficiary by id only; this class holds no beneficiary object.
   */
  private Integer   benefId;
  private String    notes;
  /**
   * Stored as a numeric user id rather than a name, and null when unset.
   */
  private Integer   requestByUser;

    public BenefNeedUpdateRequestDTO() {
    }

    /**
     * The arguments go to the fields in the same order the fields are declared.
     */
    public BenefNeedUpdateRequestDTO(Integer reqId,
                                  Timestamp  reqDate,
                                  Integer   benefId,
                                  String    notes,
                                  Integer   requestByUser) {
    this.reqId = reqId;
    this.reqDate = reqDate;
    this.benefId = benefId;
    this.notes = notes;
    this.requestByUser = requestByUser;
  }

  public Integer getReqId() {
    return reqId;
  }

  public void setReqId(Integer reqId) {
    this.reqId = reqId;
  }

  public Timestamp  getReqDate() {
    return reqDate;
  }

  public void setReqDate(Timestamp  reqDate) {
    this.reqDate = reqDate;
  }

  public Integer getBenefId() {
    return benefId;
  }

  public void setBenefId(Integer benefId) {
    this.benefId = benefId;
  }

  public String getNotes() {
    return notes;
  }

  public void setNotes(String notes) {
    this.notes = notes;
  }

  public Integer getRequestByUser() {
    return requestByUser;
  }

  public void setRequestByUser(Integer requestByUser) {
    this.requestByUser = requestByUser;
  }
}
