/*
 * Signs and reads the beneficiaries' login tokens: the subject is the idNo, signed with HMAC
 * under the configured secret and valid for the configured number of seconds.
 */
package com.jalrobex.app.jwt;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.util.Date;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.stereotype.Component;

@Component
public class JwtTokenUtil {

    private final Key key;
    private final long validitySeconds;

    public JwtTokenUtil(@Value("${jwt.secret}") String secret, @Value("${jwt.validity-seconds}") long validitySeconds) {
        this.key = Keys.hmacShaKeyFor(secret.getBytes(StandardCharsets.UTF_8));
        this.validitySeconds = validitySeconds;
    }

    public String generateToken(UserDetails user) {
        long now = System.currentTimeMillis();
        return Jwts.builder()
                .setSubject(user.getUsername())
                .setIssuedAt(new Date(now))
                .setExpiration(new Date(now + validitySeconds * 1000))
                .signWith(key)
                .compact();
    }

    /**
     * The idNo of a well signed, unexpired token; any other token throws a JwtException.
     */
    public String getUsernameFromToken(String token) {
        return Jwts.parserBuilder().setSigningKey(key).build().parseClaimsJws(token).getBody().getSubject();
    }
}
