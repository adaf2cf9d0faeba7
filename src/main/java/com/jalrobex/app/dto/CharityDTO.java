/*
 * Pairs a name with an hCode string, filled by the two-argument constructor or by setters.
 */
package com.jalrobex.app.dto;

import java.io.Serializable;

public class CharityDTO implements Serializable {

  /**
   * Pinned serialization version; keep it unchanged for as long as serialized instances must stay
   * readable.
   */
  private static final long serialVersionUID = -1809851557808442455L;

  private String name;
  private String hCode;

  public CharityDTO() {
  }

  public CharityDTO(String name,
                    String hCode) {
    this.name = name;
    this.hCode = hCode;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * The accessor names keep the lowercase h, as gethCode and sethCode.
   */
  public String gethCode() {
    return hCode;
  }

  public void sethCode(String hCode) {
    this.hCode = hCode;
  }
}
