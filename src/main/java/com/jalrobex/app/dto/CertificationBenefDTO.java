/*
 * Holds a beneficiary's data alongside a transaction id: identity, name, a sex flag, mobile and
 * email, status, two class type strings, a rent amount, nagdeeAyneeType and an expiry timestamp.
 * It declares no constructor, so only the implicit no-argument one exists, and every field starts
 * null and is filled through setters. Unlike most classes beside it, it does not implement
 * Serializable, so Java serialization of an instance throws NotSerializableException.
 */
package com.jalrobex.app.dto;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class CertificationBenefDTO {

	//MEMBERS
	private String    transId;
	private String    idNo;
	private String    benefName;
	/**
	 * Boxed Boolean, so it has three states: true, false, or null when unset.
	 */
	private Boolean   sexType;
	private String    mobile;
	private Integer   status;
	private String    bnClassType;
	private String    bnClassType2;
	private BigDecimal houseRentAmount;
  private Integer     nagdeeAyneeType;
	/**
	 * The Timestamp keeps the time of day as well as the date; it is read through getExpirayDate,
	 * spelled the same way as the field.
	 */
	private Timestamp expirayDate;
  private String email;

  // GETTERS AND SETTERS
	public String getTransId() {
		return transId;
	}

	public void setTransId(String transId) {
		this.transId = transId;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getBenefName() {
		return benefName;
	}

	public void setBenefName(String benefName) {
		this.benefName = benefName;
	}

	public Boolean getSexType() {
		return sexType;
	}

	public void setSexType(Boolean sexType) {
		this.sexType = sexType;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getBnClassType() {
		return bnClassType;
	}

	public void setBnClassType(String bnClassType) {
		this.bnClassType = bnClassType;
	}

	public String getBnClassType2() {
		return bnClassType2;
	}

	public void setBnClassType2(String bnClassType2) {
		this.bnClassType2 = bnClassType2;
	}

	public BigDecimal getHouseRentAmount() {
		return houseRentAmount;
	}

	public void setHouseRentAmount(BigDecimal houseRentAmount) {
		this.houseRentAmount = houseRentAmount;
	}

  public Integer getNagdeeAyneeType() {
    return nagdeeAyneeType;
  }

  public void setNagdeeAyneeType(Integer nagdeeAyneeType) {
    this.nagdeeAyneeType = nagdeeAyneeType;
  }

  public Timestamp getExpirayDate() {
    return expirayDate;
  }

  public void setExpirayDate(Timestamp expirayDate) {
    this.expirayDate = expirayDate;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }
}
