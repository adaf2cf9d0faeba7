/*
 * A beneficiary's registration: identity, Hijri date of birth as entered (dob, dd/MM/yyyy) and as
 * converted (dob1), contact, classification and the password chosen.
 */
package com.jalrobex.app.dto;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Mutable registration bean whose fields all start as null; the class validates none of them and
 * keeps no link between them.
 */
public class BenefV2DTO implements Serializable {

    private String idNo;
    private String name;
    private String dob;
    /**
     * Nothing here keeps dob1 in step with dob; code that converts the entered text must set both,
     * or they can disagree.
     */
    private Timestamp dob1;
    /**
     * Nationality, identity type, city and sex are Integer codes, so an unselected value is null
     * rather than 0.
     */
    private Integer nationality;
    private Integer idType;
    private Integer city;
    private Integer sexType;
    private String mobile;
    private Integer status;
    /**
     * Held as text, so a file number with leading zeros or letters keeps its exact form.
     */
    private String oldFileNo;
    /**
     * Property name is pass; the class stores it unchanged.
     */
    private String pass;
    /**
     * Timestamp of registration; the setter takes whatever is given and no default time is filled
     * in.
     */
    private Timestamp registrationDate;
    /**
     * Who registered the record, kept as free text rather than a user id.
     */
    private String registerBy;
    /**
     * Integer code of the social status; null when not chosen.
     */
    private Integer socialStatus;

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

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public Timestamp getDob1() {
        return dob1;
    }

    public void setDob1(Timestamp dob1) {
        this.dob1 = dob1;
    }

    public Integer getNationality() {
        return nationality;
    }

    public void setNationality(Integer nationality) {
        this.nationality = nationality;
    }

    public Integer getIdType() {
        return idType;
    }

    public void setIdType(Integer idType) {
        this.idType = idType;
    }

    public Integer getCity() {
        return city;
    }

    public void setCity(Integer city) {
        this.city = city;
    }

    public Integer getSexType() {
        return sexType;
    }

    public void setSexType(Integer sexType) {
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

    public String getOldFileNo() {
        return oldFileNo;
    }

    public void setOldFileNo(String oldFileNo) {
        this.oldFileNo = oldFileNo;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public Timestamp getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(Timestamp registrationDate) {
        this.registrationDate = registrationDate;
    }

    public String getRegisterBy() {
        return registerBy;
    }

    public void setRegisterBy(String registerBy) {
        this.registerBy = registerBy;
    }

    public Integer getSocialStatus() {
        return socialStatus;
    }

    public void setSocialStatus(Integer socialStatus) {
        this.socialStatus = socialStatus;
    }
}
