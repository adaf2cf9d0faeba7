/*
 * Pairs a class id with a health status code, both boxed Integers that stay null until set by the
 * two-argument constructor or by setters.
 */
package com.jalrobex.app.dto;

import java.io.Serializable;

public class ClassHealthDTO implements Serializable {

  private Integer classId;
  private Integer healthStatus;

  public ClassHealthDTO() {
  }

  public ClassHealthDTO(Integer classId,
                        Integer healthStatus) {
    this.classId = classId;
    this.healthStatus = healthStatus;
  }

  public Integer getClassId() {
    return classId;
  }

  public void setClassId(Integer classId) {
    this.classId = classId;
  }

  public Integer getHealthStatus() {
    return healthStatus;
  }

  public void setHealthStatus(Integer healthStatus) {
    this.healthStatus = healthStatus;
  }
}
