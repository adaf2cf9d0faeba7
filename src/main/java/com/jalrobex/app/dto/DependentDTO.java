/*
 * Describes one dependent of a beneficiary: name, idNo, birth date, relation as text and as a
 * numeric id, profession, the owning beneficiary id, a student flag, sex and education codes, and
 * dob1, a birth date held as a String. The four-argument constructor sets only name, idNo, dob and
 * relation, so every other field stays null until its setter runs.
 */
package com.jalrobex.app.dto;

import java.io.Serializable;
import java.sql.Timestamp;

public class DependentDTO implements Serializable {

    private String    name;
    private String    idNo;
    /**
     * dob and dob1 are independent fields; setting one never updates the other.
     */
    private Timestamp dob;
    private String    relation;
    /**
     * relation and relationId are stored separately, and this class does not keep them in step.
     */
    private Integer   relationId;
    private Integer   profession;
    private Integer   benefId;
    private Boolean   studentOrNot;
    /**
     * Sex is an Integer here, whereas CertificationBenefDTO holds it as a Boolean, so values must
     * be converted when copying between the two.
     */
    private Integer   sexType;
    private Integer   eduStage;
    private String    dob1;

    public DependentDTO() {
    }

    public DependentDTO(String name, String idNo, Timestamp dob, String relation) {
        this.name = name;
        this.idNo = idNo;
        this.dob = dob;
        this.relation = relation;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public Timestamp getDob() {
        return dob;
    }

    public void setDob(Timestamp dob) {
        this.dob = dob;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public Integer getRelationId() {
        return relationId;
    }

    public void setRelationId(Integer relationId) {
        this.relationId = relationId;
    }

    public Integer getProfession() {
        return profession;
    }

    public void setProfession(Integer profession) {
        this.profession = profession;
    }

    public Integer getBenefId() {
        return benefId;
    }

    public void setBenefId(Integer benefId) {
        this.benefId = benefId;
    }

    public Boolean getStudentOrNot() {
        return studentOrNot;
    }

    public void setStudentOrNot(Boolean studentOrNot) {
        this.studentOrNot = studentOrNot;
    }

    public Integer getSexType() {
        return sexType;
    }

    public void setSexType(Integer sexType) {
        this.sexType = sexType;
    }

    public Integer getEduStage() {
        return eduStage;
    }

    public void setEduStage(Integer eduStage) {
        this.eduStage = eduStage;
    }

    public String getDob1() {
        return dob1;
    }

    public void setDob1(String dob1) {
        this.dob1 = dob1;
    }
}
