/*
 * Holds one request record: its type, subject, timestamp, status, owning beneficiary id,
 * attachment location and display name, plus an approval note, an approval type and a
 * nawaqesReason text. RequestRowMapper builds it through the no-argument constructor and setters.
 * The two field constructors let callers build it directly, either with or without an id.
 */
package com.jalrobex.app.dto;

import java.io.Serializable;
import java.sql.Timestamp;

public class RequestDTO implements Serializable {

	/**
	 * Fixed version id for Java serialization; changing it makes instances serialized earlier
	 * unreadable.
	 */
	private static final long serialVersionUID = -3931130968405219981L;

	private Integer id;
	private Integer reqType;
	private String subject;
	private java.sql.Timestamp reqDate;
	private Integer status;
	/**
	 * RequestRowMapper never sets this, so requests mapped from rows there have a null benefId.
	 */
	private Integer benefId;
	private String attUrl;
	private String reqName;
	
	/**
	 * RequestRowMapper does not fill this field; only setNawaqesReason assigns it.
	 */
	private String nawaqesReason;
	private String approvedNote;
	private String approvedType;
	
	
	
	public RequestDTO() {
		super();
	}
	/**
	 * Sets the eight core fields; nawaqesReason, approvedNote and approvedType stay null.
	 */
	public RequestDTO(Integer id, Integer reqType, String subject, Timestamp reqDate, Integer status, Integer benefId,
			String attUrl, String reqName) {
		super();
		this.id = id;
		this.reqType = reqType;
		this.subject = subject;
		this.reqDate = reqDate;
		this.status = status;
		this.benefId = benefId;
		this.attUrl = attUrl;
		this.reqName = reqName;
	}
	/**
	 * Same as the constructor above but leaves id null, so a caller can build a request that has
	 * no id yet.
	 */
	public RequestDTO(Integer reqType, String subject, Timestamp reqDate, Integer status, Integer benefId,
			String attUrl, String reqName) {
		super();
		this.reqType = reqType;
		this.subject = subject;
		this.reqDate = reqDate;
		this.status = status;
		this.benefId = benefId;
		this.attUrl = attUrl;
		this.reqName = reqName;
	}
	public Integer getReqType() {
		return reqType;
	}
	public void setReqType(Integer reqType) {
		this.reqType = reqType;
	}
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public Timestamp getReqDate() {
		return reqDate;
	}
	public void setReqDate(Timestamp reqDate) {
		this.reqDate = reqDate;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public Integer getBenefId() {
		return benefId;
	}
	public void setBenefId(Integer benefId) {
		this.benefId = benefId;
	}
	public String getAttUrl() {
		return attUrl;
	}
	public void setAttUrl(String attUrl) {
		this.attUrl = attUrl;
	}
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getReqName() {
		return reqName;
	}
	public void setReqName(String reqName) {
		this.reqName = reqName;
	}
	public String getNawaqesReason() {
		return nawaqesReason;
	}
	public void setNawaqesReason(String nawaqesReason) {
		this.nawaqesReason = nawaqesReason;
	}
	public String getApprovedNote() {
		return approvedNote;
	}
	public void setApprovedNote(String approvedNote) {
		this.approvedNote = approvedNote;
	}
	public String getApprovedType() {
		return approvedType;
	}
	public void setApprovedType(String approvedType) {
		this.approvedType = approvedType;
	}

	
	
	
}
