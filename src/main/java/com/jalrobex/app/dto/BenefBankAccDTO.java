/*
 * Carries one bank account as ipan, holder name and bank id. It is filled either by the
 * three-argument constructor or by the no-argument constructor plus setters, and every field
 * starts as null.
 */
package com.jalrobex.app.dto;

import java.io.Serializable;

public class BenefBankAccDTO implements Serializable {

  private String  ipan;
  private String  holderName;
  /**
   * Boxed Integer, so an unset bank id is null rather than 0.
   */
  private Integer bankId;

  // constructors
  public BenefBankAccDTO() {
  }

  public BenefBankAccDTO(String ipan, String holderName, Integer bankId) {
    this.ipan = ipan;
    this.holderName = holderName;
    this.bankId = bankId;
  }

  // gettres and setters
  public String getIpan() {
    return ipan;
  }

  public void setIpan(String ipan) {
    this.ipan = ipan;
  }

  public String getHolderName() {
    return holderName;
  }

  public void setHolderName(String holderName) {
    this.holderName = holderName;
  }

  public Integer getBankId() {
    return bankId;
  }

  public void setBankId(Integer bankId) {
    this.bankId = bankId;
  }
}
