/*
 * The charity's logo, as general_setting holds it.
 */
package com.jalrobex.app.dto;

import java.io.Serializable;

public class CharityLogoDTO implements Serializable {

    private String logo;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
