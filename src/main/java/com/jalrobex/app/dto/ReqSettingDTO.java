/*
 * Carries request-policy settings as a mutable bean: flags that decide whether new requests are
 * accepted, options for beneficiary registration and certificate printing, and counts of active
 * requests. ReqSettingRowMapper fills the flag, config-type and text fields from one result row.
 * totalActiveRequest, reqType and totalActiveRequestByReqType are left for other code to set
 * through their setters. All fields are boxed types, so any field that was never set stays null
 * rather than false or zero.
 */
package com.jalrobex.app.dto;

import java.io.Serializable;

public class ReqSettingDTO implements Serializable {
	
	/**
	 * Flags that pass through ReqSettingRowMapper come from ResultSet.getBoolean, so a SQL NULL
	 * arrives here as false, never as null.
	 */
	private Boolean rejectNewOrderFBenefWStatusRejected;
	private Boolean disableNewOrderFromBenefWhenNofinalActionToPrev;
	
	/**
	 * ReqSettingRowMapper does not fill this, so it stays null until a caller sets it.
	 */
	private Integer totalActiveRequest;
	/**
	 * Mapped with getInt, so a NULL column becomes 0 here.
	 */
	private Integer benefReqConfigType;
	
	
	private Boolean enableBenefRegistration;
	private Boolean showHideBenefBankAccBenefPortal;
	/**
	 * The only text setting; unlike the flags, a NULL column maps to null here.
	 */
	private String extraBenefRegistrationFieldName;
	private Boolean enableBenefCertificationReqPrint;
	private Boolean needCharityApproveForBenefCertReq;
	private Boolean notAcceptRequestFromSameRequestTypeOnly;
	
	
	/**
	 * This value and the count below are not read from the settings row, so they stay null unless
	 * a caller sets them.
	 */
	private Integer reqType;
	private Integer totalActiveRequestByReqType;
	
	
	
	/**
	 * Leaves every field null; the row mapper relies on this no-argument constructor and then
	 * fills fields one by one through the setters.
	 */
	public ReqSettingDTO() {
		super();
	}

	public Boolean getRejectNewOrderFBenefWStatusRejected() {
		return rejectNewOrderFBenefWStatusRejected;
	}

	public void setRejectNewOrderFBenefWStatusRejected(Boolean rejectNewOrderFBenefWStatusRejected) {
		this.rejectNewOrderFBenefWStatusRejected = rejectNewOrderFBenefWStatusRejected;
	}

	public Boolean getDisableNewOrderFromBenefWhenNofinalActionToPrev() {
		return disableNewOrderFromBenefWhenNofinalActionToPrev;
	}

	public void setDisableNewOrderFromBenefWhenNofinalActionToPrev(
			Boolean disableNewOrderFromBenefWhenNofinalActionToPrev) {
		this.disableNewOrderFromBenefWhenNofinalActionToPrev = disableNewOrderFromBenefWhenNofinalActionToPrev;
	}

	public Integer getTotalActiveRequest() {
		return totalActiveRequest;
	}

	public void setTotalActiveRequest(Integer totalActiveRequest) {
		this.totalActiveRequest = totalActiveRequest;
	}

	public Integer getBenefReqConfigType() {
		return benefReqConfigType;
	}

	public void setBenefReqConfigType(Integer benefReqConfigType) {
		this.benefReqConfigType = benefReqConfigType;
	}
	
	

	public Boolean getEnableBenefRegistration() {
		return enableBenefRegistration;
	}

	public void setEnableBenefRegistration(Boolean enableBenefRegistration) {
		this.enableBenefRegistration = enableBenefRegistration;
	}

	public Boolean getShowHideBenefBankAccBenefPortal() {
		return showHideBenefBankAccBenefPortal;
	}

	public void setShowHideBenefBankAccBenefPortal(Boolean showHideBenefBankAccBenefPortal) {
		this.showHideBenefBankAccBenefPortal = showHideBenefBankAccBenefPortal;
	}

	public String getExtraBenefRegistrationFieldName() {
		return extraBenefRegistrationFieldName;
	}

	public void setExtraBenefRegistrationFieldName(String extraBenefRegistrationFieldName) {
		this.extraBenefRegistrationFieldName = extraBenefRegistrationFieldName;
	}

	public Boolean getEnableBenefCertificationReqPrint() {
		return enableBenefCertificationReqPrint;
	}

	public void setEnableBenefCertificationReqPrint(Boolean enableBenefCertificationReqPrint) {
		this.enableBenefCertificationReqPrint = enableBenefCertificationReqPrint;
	}

	public Boolean getNeedCharityApproveForBenefCertReq() {
		return needCharityApproveForBenefCertReq;
	}

	public void setNeedCharityApproveForBenefCertReq(Boolean needCharityApproveForBenefCertReq) {
		this.needCharityApproveForBenefCertReq = needCharityApproveForBenefCertReq;
	}

	public Boolean getNotAcceptRequestFromSameRequestTypeOnly() {
		return notAcceptRequestFromSameRequestTypeOnly;
	}

	public void setNotAcceptRequestFromSameRequestTypeOnly(Boolean notAcceptRequestFromSameRequestTypeOnly) {
		this.notAcceptRequestFromSameRequestTypeOnly = notAcceptRequestFromSameRequestTypeOnly;
	}

	public Integer getReqType() {
		return reqType;
	}

	public void setReqType(Integer reqType) {
		this.reqType = reqType;
	}

	public Integer getTotalActiveRequestByReqType() {
		return totalActiveRequestByReqType;
	}

	public void setTotalActiveRequestByReqType(Integer totalActiveRequestByReqType) {
		this.totalActiveRequestByReqType = totalActiveRequestByReqType;
	}
	
	
	
	
}
