/*
 * Bundles messaging-provider settings: a provider code, login name, password, sender name and
 * token, plus WhatsApp state flags and an expiry timestamp. Two constructors cover the cases with
 * and without the WhatsApp fields, and the setters let each value be changed afterwards. Values
 * are stored exactly as given, with no checks, so empty or null credentials pass through
 * unchanged.
 */
package com.jalrobex.app.dto;

import java.io.Serializable;
import java.sql.Timestamp;

public class SMSSettingDTO implements Serializable {
	
	
	/**
	 * Fixed version id for Java serialization of this class.
	 */
	private static final long serialVersionUID = 2494516913139860148L;
	private Integer smsProvider;
	private String smsUsername;
	private String smsPass;
	private String smsSenderName;
	private String smsToken;
	
	
	/**
	 * smsWhatsappActive and is_whatsapp_activated are separate values; they are set only by the
	 * eight-argument constructor or by their own setters.
	 */
	private Boolean smsWhatsappActive;
	private Boolean is_whatsapp_activated;
	/**
	 * Stays null when the object is built with the five-argument constructor.
	 */
	private java.sql.Timestamp whatsAppExpirayDate; 
	   
	
	
	public SMSSettingDTO() {
		super();
	}
	
	
	/**
	 * Leaves both WhatsApp flags and the expiry date null.
	 */
	public SMSSettingDTO(Integer smsProvider, String smsUsername, String smsPass, String smsSenderName,
			String smsToken) {
		super();
		this.smsProvider = smsProvider;
		this.smsUsername = smsUsername;
		this.smsPass = smsPass;
		this.smsSenderName = smsSenderName;
		this.smsToken = smsToken;
	}



	/**
	 * Sets every field as given; a null argument stays null, since nothing here fills in a
	 * default.
	 */
	public SMSSettingDTO(Integer smsProvider, String smsUsername, String smsPass, String smsSenderName,
			String smsToken, Boolean smsWhatsappActive, Boolean is_whatsapp_activated, Timestamp whatsAppExpirayDate) {
		super();
		this.smsProvider = smsProvider;
		this.smsUsername = smsUsername;
		this.smsPass = smsPass;
		this.smsSenderName = smsSenderName;
		this.smsToken = smsToken;
		this.smsWhatsappActive = smsWhatsappActive;
		this.is_whatsapp_activated = is_whatsapp_activated;
		this.whatsAppExpirayDate = whatsAppExpirayDate;
	}

	

	public Integer getSmsProvider() {
		return smsProvider;
	}

	public void setSmsProvider(Integer smsProvider) {
		this.smsProvider = smsProvider;
	}

	public String getSmsUsername() {
		return smsUsername;
	}

	public void setSmsUsername(String smsUsername) {
		this.smsUsername = smsUsername;
	}

	public String getSmsPass() {
		return smsPass;
	}

	public void setSmsPass(String smsPass) {
		this.smsPass = smsPass;
	}

	public String getSmsSenderName() {
		return smsSenderName;
	}

	public void setSmsSenderName(String smsSenderName) {
		this.smsSenderName = smsSenderName;
	}

	public String getSmsToken() {
		return smsToken;
	}

	public void setSmsToken(String smsToken) {
		this.smsToken = smsToken;
	}

	public Boolean getSmsWhatsappActive() {
		return smsWhatsappActive;
	}

	public void setSmsWhatsappActive(Boolean smsWhatsappActive) {
		this.smsWhatsappActive = smsWhatsappActive;
	}


	public Boolean getIs_whatsapp_activated() {
		return is_whatsapp_activated;
	}


	public void setIs_whatsapp_activated(Boolean is_whatsapp_activated) {
		this.is_whatsapp_activated = is_whatsapp_activated;
	}


	public Timestamp getWhatsAppExpirayDate() {
		return whatsAppExpirayDate;
	}


	public void setWhatsAppExpirayDate(Timestamp whatsAppExpirayDate) {
		this.whatsAppExpirayDate = whatsAppExpirayDate;
	}
	
	
	
	
}
