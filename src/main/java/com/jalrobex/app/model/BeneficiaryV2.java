/*
 * Serializable bean holding a beneficiary's identity, contact, classification and housing fields,
 * filled either through setters or through the twelve-argument constructor. Its only logic turns
 * the numeric status into a display label when the label is read. The constructor leaves that
 * label unset, and the getter derives it from whatever status holds at the time of the call, so a
 * change made through setStatus changes the next label returned.
 */
package com.jalrobex.app.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

public class BeneficiaryV2 implements Serializable {

	private String idNo;

	private String name;

	private Boolean sexType;

	private String mobile;

	/**
	 * Numeric code that getStatusAsString translates. When it is null, the stored label is left
	 * untouched.
	 */
	private Integer status;

	private String bnClassType;

	private String bnClassType2;

	private BigDecimal houseRentAmount;

	private Integer nagdeeAyneeType;

	private Timestamp expirayDate;

	private String email;

	private Timestamp dob;

	private String statusAsString;

	public BeneficiaryV2() {
	}

	/**
	 * Sets every field except statusAsString, which getStatusAsString derives from status.
	 */
	public BeneficiaryV2(String idNo, String name, Boolean sexType, String mobile, Integer status, String bnClassType, String bnClassType2, BigDecimal houseRentAmount, Integer nagdeeAyneeType, Timestamp expirayDate, String email, Timestamp dob) {
		this.idNo = idNo;
		this.name = name;
		this.sexType = sexType;
		this.mobile = mobile;
		this.status = status;
		this.bnClassType = bnClassType;
		this.bnClassType2 = bnClassType2;
		this.houseRentAmount = houseRentAmount;
		this.nagdeeAyneeType = nagdeeAyneeType;
		this.expirayDate = expirayDate;
		this.email = email;
		this.dob = dob;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	public Timestamp getDob() {
		return dob;
	}

	public void setDob(Timestamp dob) {
		this.dob = dob;
	}

	/**
	 * When status is non-null, recomputes the label on every call and stores it in statusAsString,
	 * overwriting anything passed to setStatusAsString. Codes 1 to 12 and 20 each have their own
	 * label; any other code, for example 15, gets the fixed default string. When status is null
	 * nothing is computed, and the last stored value, possibly null, is returned.
	 */
	public String getStatusAsString() {

		if (status != null) {
			switch (status) {
				case 1:  this.statusAsString = "\u0628\u0625\u0646\u062A\u0638\u0627\u0631 \u0645\u0648\u0627\u0641\u0642\u0629 \u0627\u0644\u0645\u062F\u064A\u0631 "; // إنتظار الموافقة المدير
						 break;
				case 2:  this.statusAsString = "\u062A\u0645 \u0627\u0644\u062A\u062D\u0648\u064A\u0644 \u0644\u0644\u0628\u0627\u062D\u062B "; // تم التحويل للباحث
						 break;
				case 3:  this.statusAsString = "\u0628\u0625\u0646\u062A\u0638\u0627\u0631 \u0645\u0648\u0627\u0641\u0642\u0629 \u0644\u062C\u0646\u0629 \u0627\u0644\u0628\u062D\u062B "; // إنتظار اللجنة
						 break;
				case 4:  this.statusAsString = "\u0646\u0634\u0637 "; // نشط
						 break;
				case 5:  this.statusAsString = "\u0645\u0631\u0641\u0648\u0636 \u0645\u0646 \u0642\u0628\u0644 \u0644\u062C\u0646\u0629 \u0627\u0644\u0628\u062D\u062B "; // مرفوض من اللجنة
						 break;
				case 6:  this.statusAsString = "\u0645\u0631\u0641\u0648\u0636 "; // مرفوض
						 break;
				case 7:  this.statusAsString = "\u063A\u064A\u0631 \u0646\u0634\u0637 "; // غير نشط
						 break;
				case 8:  this.statusAsString = "\u0645\u0633\u062A\u0641\u064A\u062F \u062A\u0627\u0628\u0639"; // مستفيد تابع
						 break;
				case 9:  this.statusAsString = "\u064A\u0648\u062C\u062F \u0646\u0648\u0627\u0642\u0635 ";
						 break;
				case 10: this.statusAsString = "\u062C\u062F\u064A\u062F \u0628\u0625\u0646\u062A\u0638\u0627\u0631 \u0627\u0643\u0645\u0627\u0644 \u0627\u0644\u0628\u064A\u0627\u0646\u0627\u062A \u0645\u0646 \u0627\u0644\u0645\u0633\u062A\u0641\u064A\u062F";
					break;
				case 11: this.statusAsString = "\u0628\u0625\u0646\u062A\u0638\u0627\u0631 \u0627\u0644\u062A\u062D\u062F\u064A\u062B \u0645\u0646 \u0642\u0628\u0644 \u0627\u0644\u0645\u0633\u062A\u0641\u064A\u062F";
					break;
				case 12: this.statusAsString = "\u0628\u0625\u0646\u062A\u0638\u0627\u0631 \u0642\u0628\u0648\u0644 \u0627\u0644\u062A\u062D\u062F\u064A\u062B \u0645\u0646 \u0642\u0628\u0644 \u0627\u0644\u062C\u0645\u0639\u064A\u0629";
					break;
				case 20: this.statusAsString = "\u0645\u062d\u0630\u0648\u0641";
					break;

				default: this.statusAsString = "*****-****";

			}
		}
		return statusAsString;
	}

	/**
	 * A value set here survives only while status is null. Once status is set, the next get
	 * replaces it.
	 */
	public void setStatusAsString(String statusAsString) {
		this.statusAsString = statusAsString;
	}
}
