/*
 * Bundles six counts about beneficiaries and their requests as boxed Long values, each null until
 * set. It is filled by the six-argument constructor, whose parameter order matches the field
 * order, or by setters.
 */
package com.jalrobex.app.dto;

import java.io.Serializable;

public class BenefStatisticDTO implements Serializable {

  private Long dependCount;
  private Long reqCount;
  private Long newReqCount;
  private Long needs;
  private Long rejectedReq;
  private Long activeReq;

  public BenefStatisticDTO() {
  }

  public BenefStatisticDTO(Long dependCount,
                           Long reqCount,
                           Long newReqCount,
                           Long needs,
                           Long rejectedReq,
                           Long activeReq) {
    this.dependCount = dependCount;
    this.reqCount = reqCount;
    this.newReqCount = newReqCount;
    this.needs = needs;
    this.rejectedReq = rejectedReq;
    this.activeReq = activeReq;
  }

  public Long getDependCount() {
    return dependCount;
  }

  public void setDependCount(Long dependCount) {
    this.dependCount = dependCount;
  }

  public Long getReqCount() {
    return reqCount;
  }

  public void setReqCount(Long reqCount) {
    this.reqCount = reqCount;
  }

  public Long getNewReqCount() {
    return newReqCount;
  }

  public void setNewReqCount(Long newReqCount) {
    this.newReqCount = newReqCount;
  }

  /**
   * The getter is spelled getNeeeds while the setter is setNeeds, so bean-style tools see a read
   * property named neeeds and a write property named needs; serialisers and templates must use
   * each spelling as it stands.
   */
  public Long getNeeeds() {
    return needs;
  }

  public void setNeeds(Long needs) {
    this.needs = needs;
  }

  public Long getRejectedReq() {
    return rejectedReq;
  }

  public void setRejectedReq(Long rejectedReq) {
    this.rejectedReq = rejectedReq;
  }

  public Long getActiveReq() {
    return activeReq;
  }

  public void setActiveReq(Long activeReq) {
    this.activeReq = activeReq;
  }
}
