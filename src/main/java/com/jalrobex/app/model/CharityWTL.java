/*
 * Plain serializable bean carrying a charity's name and number together with a data-source string.
 * It has no logic beyond its getters and setters, and every field starts null.
 */
package com.jalrobex.app.model;

import java.io.Serializable;

public class CharityWTL implements Serializable {
    private String charityName ;
    /**
     * Held as free text; nothing in this class validates or interprets it.
     */
    private String dataSource ;
    private Integer charityNo ;

    public String getCharityName() {
        return charityName;
    }

    public void setCharityName(String charityName) {
        this.charityName = charityName;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public Integer getCharityNo() {
        return charityNo;
    }

    public void setCharityNo(Integer charityNo) {
        this.charityNo = charityNo;
    }

}
