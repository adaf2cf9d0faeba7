/*
 * Carries a beneficiary's housing details: housing type, class, status and area as Integer codes,
 * a rent amount, utility account numbers, and a latitude and longitude pair. It is a plain holder
 * with a nine-argument constructor and accessors, and nothing is computed or validated.
 */
package com.jalrobex.app.dto;

import java.io.Serializable;
import java.math.BigDecimal;

public class BenefHouseDetailDTO implements Serializable {

  private Integer     housingType;
  /**
   * BigDecimal keeps the rent exact; no check ties it to housingType or requires it to be
   * non-negative.
   */
  private BigDecimal  houseRentAmount;
  private Integer     houseClass;
  private Integer     houseStatus;
  private Integer     area;
  /**
   * Held as a String, so leading zeros and non-digit characters are kept as given.
   */
  private String      electricityNo;
  private String      waterNo;
  /**
   * Boxed Double, so a missing coordinate is null rather than 0.0, which would be a real point;
   * lat and lng are set separately, so one can be null while the other is not.
   */
  private Double      lat;
  private Double      lng;

  public BenefHouseDetailDTO() {
  }

  /**
   * The argument order differs from the accessor order; houseRentAmount comes second here.
   */
  public BenefHouseDetailDTO(Integer housingType, BigDecimal houseRentAmount, Integer houseClass, Integer houseStatus, Integer area, String electricityNo, String waterNo, Double lat, Double lng) {
    this.housingType = housingType;
    this.houseRentAmount = houseRentAmount;
    this.houseClass = houseClass;
    this.houseStatus = houseStatus;
    this.area = area;
    this.electricityNo = electricityNo;
    this.waterNo = waterNo;
    this.lat = lat;
    this.lng = lng;
  }

  public Integer getHousingType() {
    return housingType;
  }

  public void setHousingType(Integer housingType) {
    this.housingType = housingType;
  }

  public Integer getHouseClass() {
    return houseClass;
  }

  public void setHouseClass(Integer houseClass) {
    this.houseClass = houseClass;
  }

  public Integer getHouseStatus() {
    return houseStatus;
  }

  public void setHouseStatus(Integer houseStatus) {
    this.houseStatus = houseStatus;
  }

  public Integer getArea() {
    return area;
  }

  public void setArea(Integer area) {
    this.area = area;
  }

  public String getElectricityNo() {
    return electricityNo;
  }

  public void setElectricityNo(String electricityNo) {
    this.electricityNo = electricityNo;
  }

  public String getWaterNo() {
    return waterNo;
  }

  public void setWaterNo(String waterNo) {
    this.waterNo = waterNo;
  }

  public Double getLat() {
    return lat;
  }

  public void setLat(Double lat) {
    this.lat = lat;
  }

  public Double getLng() {
    return lng;
  }

  public void setLng(Double lng) {
    this.lng = lng;
  }

  public BigDecimal getHouseRentAmount() {
    return houseRentAmount;
  }

  public void setHouseRentAmount(BigDecimal houseRentAmount) {
    this.houseRentAmount = houseRentAmount;
  }
}
