/*
 * Spring Security user lookup that treats the login name as a beneficiary's ID number and turns
 * the matching beneficiary into a UserLogin carrying its stored password and id.
 */
package com.jalrobex.app.jwt;

import com.jalrobex.app.jdbc.BeneficiaryJdbcDao;
import com.jalrobex.app.model.Beneficiary;
import com.jalrobex.app.model.UserLogin;

import java.util.Collections;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.stereotype.Service;

@Service
public class JwtUserDetailsService implements UserDetailsService {
	@Autowired
	private BeneficiaryJdbcDao bnJdbc;

	@Override
	public UserDetails loadUserByUsername(String username) throws UsernameNotFoundException {
		Beneficiary bn = bnJdbc.findbenefByIdNo(username);
		// A null result is the only not-found case checked here. Spring Security expects
		// UsernameNotFoundException for a missing user, not a null return.
		if (bn == null) {
			throw new UsernameNotFoundException(username);
		} else {
			// Grants no authorities. The beneficiary id travels on the principal and can be read
			// back through getBenefId.
			return new UserLogin(bn.getIdNo(), bn.getPasswrd(), Collections.emptyList(), bn.getId());
		}
	}
}
