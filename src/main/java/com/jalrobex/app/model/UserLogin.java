/*
 * Spring Security User extended with the beneficiary's id, so an authenticated principal carries
 * the beneficiary it belongs to alongside its username, password and authorities.
 */
package com.jalrobex.app.model;

import java.util.Collection;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.User;

public class UserLogin extends User{
	private static final long serialVersionUID = -1477947047428662912L;
	private Integer benefId;
    public UserLogin(String username, String password, Collection<? extends GrantedAuthority> authorities, Integer benefId) {
        // The three-argument User constructor marks the account as enabled, unexpired and
        // unlocked.
        super(username, password, authorities);
        this.benefId=benefId;
    }
	public Integer getBenefId() {
		return benefId;
	}
	public void setBenefId(Integer benefId) {
		this.benefId = benefId;
	}
}
