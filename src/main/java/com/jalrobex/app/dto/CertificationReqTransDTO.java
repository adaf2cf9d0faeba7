/*
 * Describes one transaction on a certificate request: a string id, the holder's idNo, a time, type
 * and status codes, and a target organisation name. The only logic is getCertTypeAsString, which
 * turns the type code into a label and stores that label in the object.
 */
package com.jalrobex.app.dto;

import java.io.Serializable;
import java.sql.Timestamp;

public class CertificationReqTransDTO implements Serializable {
	
	/**
	 * Fixed version id that Java serialization checks; changing it makes instances serialized
	 * earlier fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -2581740672446202361L;
	//members
	private String    id;
	private String    idNo;
	private Timestamp transDate;
	private Integer   certType;
	private Integer   certStatus;
	private String    toOrgName;
	
	private String certTypeAsString;
	
	// getters and setters
	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public Timestamp getTransDate() {
		return transDate;
	}

	public void setTransDate(Timestamp transDate) {
		this.transDate = transDate;
	}

	public Integer getCertType() {
		return certType;
	}

	public void setCertType(Integer certType) {
		this.certType = certType;
	}

	public Integer getCertStatus() {
		return certStatus;
	}

	public void setCertStatus(Integer certStatus) {
		this.certStatus = certStatus;
	}

	public String getToOrgName() {
		return toOrgName;
	}

	public void setToOrgName(String toOrgName) {
		this.toOrgName = toOrgName;
	}

	public String getCertTypeAsString() {
		// Only code 1 has a label; any other code, and null, leave the field empty.
		certTypeAsString = null;
		if (certType != null) {
			switch (certType) {
			case 1:
				certTypeAsString = "طلب طباعة مشهد";
				break;
			}
		}
		return certTypeAsString;
	}

	public void setCertTypeAsString(String certTypeAsString) {
		this.certTypeAsString = certTypeAsString;
	}	
}
