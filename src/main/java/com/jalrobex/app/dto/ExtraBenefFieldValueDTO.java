/*
 * Wraps a single string value, extraBenefRegistrationFieldValue, with one getter and one setter;
 * only the default constructor exists, so the value is null until set.
 */
package com.jalrobex.app.dto;

import java.io.Serializable;

public class ExtraBenefFieldValueDTO implements Serializable {

  private String extraBenefRegistrationFieldValue;

  public String getExtraBenefRegistrationFieldValue() {
    return extraBenefRegistrationFieldValue;
  }

  public void setExtraBenefRegistrationFieldValue(String extraBenefRegistrationFieldValue) {
    this.extraBenefRegistrationFieldValue = extraBenefRegistrationFieldValue;
  }
}
