/*
 * The charity's general settings: its number and name, the certificate print rules, and the report
 * header (English and Arabic lines, logo) with the manager's name.
 */
package com.jalrobex.app.dto;

import java.io.Serializable;

/**
 * Flat bean of one settings record; every field is a wrapper or a String, so each may be null
 * until its setter runs.
 */
public class GeneralSettingDTO implements Serializable {

    private Integer charityNo;
    private String charityName;
    /**
     * Boolean wrapper has three states, null, true and false; a null here is neither enabled nor
     * disabled until a caller decides.
     */
    private Boolean enableBenefCertificationReqPrint;
    /**
     * Same three-state Boolean; unboxing a null, as in if
     * (dto.getNeedCharityApproveForBenefCertReq()), throws NullPointerException.
     */
    private Boolean needCharityApproveForBenefCertReq;
    /**
     * Header text is a fixed five lines per language, each a separate field; a sixth line would
     * need a new field with its own getter and setter.
     */
    private String enLine1;
    private String enLine2;
    private String enLine3;
    private String enLine4;
    private String enLine5;
    /**
     * Arabic lines mirror the English ones by number, arLine1 beside enLine1, but nothing here
     * ties a pair together or requires both to be set.
     */
    private String arLine1;
    private String arLine2;
    private String arLine3;
    private String arLine4;
    private String arLine5;
    /**
     * Held as a String; this class does not read or check its format.
     */
    private String logo;
    /**
     * Manager's name for the report header, free text.
     */
    private String rptManagerName;

    public Integer getCharityNo() {
        return charityNo;
    }

    public void setCharityNo(Integer charityNo) {
        this.charityNo = charityNo;
    }

    public String getCharityName() {
        return charityName;
    }

    public void setCharityName(String charityName) {
        this.charityName = charityName;
    }

    /**
     * Returns the wrapper, not a primitive, so callers must check for null before using it as a
     * condition.
     */
    public Boolean getEnableBenefCertificationReqPrint() {
        return enableBenefCertificationReqPrint;
    }

    public void setEnableBenefCertificationReqPrint(Boolean enableBenefCertificationReqPrint) {
        this.enableBenefCertificationReqPrint = enableBenefCertificationReqPrint;
    }

    /**
     * Also returns the wrapper; treat null explicitly, for example with
     * Boolean.TRUE.equals(value), to avoid an unboxing error.
     */
    public Boolean getNeedCharityApproveForBenefCertReq() {
        return needCharityApproveForBenefCertReq;
    }

    public void setNeedCharityApproveForBenefCertReq(Boolean needCharityApproveForBenefCertReq) {
        this.needCharityApproveForBenefCertReq = needCharityApproveForBenefCertReq;
    }

    public String getEnLine1() {
        return enLine1;
    }

    public void setEnLine1(String enLine1) {
        this.enLine1 = enLine1;
    }

    public String getEnLine2() {
        return enLine2;
    }

    public void setEnLine2(String enLine2) {
        this.enLine2 = enLine2;
    }

    public String getEnLine3() {
        return enLine3;
    }

    public void setEnLine3(String enLine3) {
        this.enLine3 = enLine3;
    }

    public String getEnLine4() {
        return enLine4;
    }

    public void setEnLine4(String enLine4) {
        this.enLine4 = enLine4;
    }

    public String getEnLine5() {
        return enLine5;
    }

    public void setEnLine5(String enLine5) {
        this.enLine5 = enLine5;
    }

    public String getArLine1() {
        return arLine1;
    }

    public void setArLine1(String arLine1) {
        this.arLine1 = arLine1;
    }

    public String getArLine2() {
        return arLine2;
    }

    public void setArLine2(String arLine2) {
        this.arLine2 = arLine2;
    }

    public String getArLine3() {
        return arLine3;
    }

    public void setArLine3(String arLine3) {
        this.arLine3 = arLine3;
    }

    public String getArLine4() {
        return arLine4;
    }

    public void setArLine4(String arLine4) {
        this.arLine4 = arLine4;
    }

    public String getArLine5() {
        return arLine5;
    }

    public void setArLine5(String arLine5) {
        this.arLine5 = arLine5;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getRptManagerName() {
        return rptManagerName;
    }

    public void setRptManagerName(String rptManagerName) {
        this.rptManagerName = rptManagerName;
    }
}
