/*
 * Logs a beneficiary in: checks idNo and password against the tenant's database and answers a
 * signed token, or 401.
 */
package com.jalrobex.app.jwt;

import java.util.Collections;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@CrossOrigin
public class JwtAuthenticationController {

    /**
     * Both collaborators are final and set once through the constructor, so the controller holds
     * no changing state between requests.
     */
    private final AuthenticationManager authenticationManager;
    private final JwtTokenUtil jwtTokenUtil;

    public JwtAuthenticationController(AuthenticationManager authenticationManager, JwtTokenUtil jwtTokenUtil) {
        this.authenticationManager = authenticationManager;
        this.jwtTokenUtil = jwtTokenUtil;
    }

    /**
     * Takes a JSON body with idNo and password; the token comes back in the body, not in a header.
     */
    @PostMapping("/authenticate")
    public ResponseEntity<?> createAuthenticationToken(@RequestBody JwtRequest login) {
        try {
            // Passes idNo as the principal name; the manager throws an AuthenticationException
            // when the credentials fail.
            Authentication auth = authenticationManager.authenticate(
                    new UsernamePasswordAuthenticationToken(login.getIdNo(), login.getPassword()));
            // The cast requires the configured provider to return a UserDetails principal; the
            // token is built from that principal.
            String token = jwtTokenUtil.generateToken((UserDetails) auth.getPrincipal());
            // Body is a one-entry JSON object such as {"token": "..."}.
            return ResponseEntity.ok(Collections.singletonMap("token", token));
        } catch (AuthenticationException e) {
            // Only authentication failures become 401, with an empty body; any other exception
            // leaves this method unhandled.
            return new ResponseEntity<>(HttpStatus.UNAUTHORIZED);
        }
    }
}
