/*
 * One beneficiary class lookup row: its id and name.
 */
package com.jalrobex.app.dto;

import java.io.Serializable;

public class BenefClassDTO implements Serializable {

    private Integer id;
    private String name;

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
}
