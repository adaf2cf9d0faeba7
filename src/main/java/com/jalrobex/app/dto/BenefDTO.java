/*
 * Holds one beneficiary's summary: identity, contact details, status, housing, income, iban, file
 * expiry and a list of dependents. Values come from the sixteen-argument constructor or from
 * setters, and no setter or the constructor checks them. The only logic is getStatusName, which
 * derives a label from the numeric status and writes it back into the statusName field, so status
 * decides the label whenever status is non-null.
 */
package com.jalrobex.app.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

public class BenefDTO implements Serializable {

  private Integer    id;
  private String     name;
  private String     idNo;
  private Timestamp  dob;
  private String     mobile;
  /**
   * Numeric status code that getStatusName maps to a label; the recognised codes are 1 to 8 and 10
   * to 12.
   */
  private Integer    status;
  /**
   * Overwritten by getStatusName whenever status is non-null, so a value given to the constructor
   * or to setStatusName is only returned while status is null.
   */
  private String     statusName;
  private String     classType;
  private String     houseType;
  /**
   * BigDecimal keeps the income exact; null means it was not supplied.
   */
  private BigDecimal totalIncome;
  private String     iban;
  private Timestamp  fileExpireDate;
  /**
   * Neither constructor sets this list, so it stays null until setDepList is called and readers
   * must handle null as well as empty.
   */
  private List<DependentDTO> depList;
  private String area;
  private String esthqaqType;
  private String healthStatus;
  private String socialStatus;



  //constructores
  public BenefDTO() {
  }

  /**
   * Takes every field except depList, in declared field order; the statusName argument is replaced
   * on the next getStatusName call when status is non-null.
   */
  public BenefDTO(Integer id, String name, String idNo, Timestamp dob, String mobile, Integer status, String statusName, String classType, String houseType, BigDecimal totalIncome, String iban, Timestamp fileExpireDate, String area, String esthqaqType, String healthStatus, String socialStatus) {
    this.id = id;
    this.name = name;
    this.idNo = idNo;
    this.dob = dob;
    this.mobile = mobile;
    this.status = status;
    this.statusName = statusName;
    this.classType = classType;
    this.houseType = houseType;
    this.totalIncome = totalIncome;
    this.iban = iban;
    this.fileExpireDate = fileExpireDate;
    this.area = area;
    this.esthqaqType = esthqaqType;
    this.healthStatus = healthStatus;
    this.socialStatus = socialStatus;
  }

  //genertare getters and setters
  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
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

  public String getStatusName() {
    // A null status skips the switch and returns the stored statusName unchanged, and that value
    // may itself be null.
    if (status != null) {
      // Switching on an Integer unboxes it, and the null check above keeps this from throwing
      // NullPointerException.
      switch (status) {
        case 1:
          statusName = "بإنتظار موافقة المدير ";
          break;
        case 2:
          statusName = "تم التحويل للباحث ";
          break;
        case 3:
          statusName = "بإنتظار موافقة لجنة البحث ";
          break;
        case 4:
          statusName = "نشط ";
          break;
        case 5:
          statusName = "مرفوض من قبل لجنة البحث ";
          break;
        case 6:
          statusName = "مرفوض ";
          break;
        case 7:
          statusName = "غير نشط ";
          break;
        case 8:
          statusName = "يوجد نواقص ";
          break;
        // Code 9 has no case, so, like any unlisted value, it falls to the default. For example,
        // status 4 yields its own case label, while status 9 yields the placeholder.
        case 10:
          statusName = "جديد بإنتظار إكمال البيانات";
          break;
        case 11:
          statusName = "بإنتظار التحديث من قبل المستفيد";
          break;
        case 12:
          statusName = "بإنتظار قبول التحديث من قبل الجمعية";
          break;
        default:
          // Every unlisted code, including 9, 0 and negative values, gets this same fixed
          // placeholder text.
          statusName = ("*****-****");
      }
    }
    // The getter changes the object as well as reading it, because it assigns the field before
    // returning it; a later setStatusName is replaced again on the next read while status stays
    // non-null.
    return statusName;
  }

  public void setStatusName(String statusName) {
    this.statusName = statusName;
  }

  public List<DependentDTO> getDepList() {
    return depList;
  }

  public void setDepList(List<DependentDTO> depList) {
    this.depList = depList;
  }

  public String getClassType() {
    return classType;
  }

  public void setClassType(String classType) {
    this.classType = classType;
  }

  public String getHouseType() {
    return houseType;
  }

  public void setHouseType(String houseType) {
    this.houseType = houseType;
  }

  public BigDecimal getTotalIncome() {
    return totalIncome;
  }

  public void setTotalIncome(BigDecimal totalIncome) {
    this.totalIncome = totalIncome;
  }

  public String getIban() {
    return iban;
  }

  public void setIban(String iban) {
    this.iban = iban;
  }

  public Timestamp getFileExpireDate() {
    return fileExpireDate;
  }

  public void setFileExpireDate(Timestamp fileExpireDate) {
    this.fileExpireDate = fileExpireDate;
  }

  public String getEsthqaqType() {
    return esthqaqType;
  }

  public void setEsthqaqType(String esthqaqType) {
    this.esthqaqType = esthqaqType;
  }

  public String getArea() {
    return area;
  }

  public void setArea(String area) {
    this.area = area;
  }

  public String getHealthStatus() {
    return healthStatus;
  }

  public void setHealthStatus(String healthStatus) {
    this.healthStatus = healthStatus;
  }

  public String getSocialStatus() {
    return socialStatus;
  }

  public void setSocialStatus(String socialStatus) {
    this.socialStatus = socialStatus;
  }
}
