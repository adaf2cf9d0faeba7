/*
 * The SMS provider's answer to a balance query: the credits left.
 */
package com.jalrobex.app.utils;

public class OurSmsCredit {

    private Integer credits;

    public Integer getCredits() {
        return credits;
    }

    public void setCredits(Integer credits) {
        this.credits = credits;
    }
}
