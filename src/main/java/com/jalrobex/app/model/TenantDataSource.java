/*
 * Serializable value object pairing a charity id with a database name, a username and
 * charityHCode. It can be built all at once through the four-argument constructor, or field by
 * field after the no-argument one. No field is checked or derived.
 */
package com.jalrobex.app.model;

import java.io.Serializable;

public class TenantDataSource implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
	 * class.
	 */
	private static final long serialVersionUID = 3952769844821663703L;

	private Integer charityId;

	private String dbName;

	private String username;

	private String charityHCode;
		
	public TenantDataSource(Integer charityId, String dbName, String username, String charityHCode) {
		this.charityId = charityId;
		this.dbName = dbName;
		this.username = username;
		this.charityHCode = charityHCode;
	}
	
	/**
	 * Leaves every field null so an instance can be filled through setters alone.
	 */
	public TenantDataSource() {

	}

	public Integer getCharityId() {
		return charityId;
	}

	public void setCharityId(Integer charityId) {
		this.charityId = charityId;
	}

	public String getDbName() {
		return dbName;
	}

	public void setDbName(String dbName) {
		this.dbName = dbName;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getCharityHCode() {
		return charityHCode;
	}

	public void setCharityHCode(String charityHCode) {
		this.charityHCode = charityHCode;
	}
}
