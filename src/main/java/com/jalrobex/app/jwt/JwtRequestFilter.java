/*
 * Puts the request's tenant on the thread for the whole request, then authenticates a request
 * that carries "Authorization: Bearer <token>" as the beneficiary the token names, loaded from
 * that tenant's database.
 */
package com.jalrobex.app.jwt;

import com.jalrobex.app.tenant.HeaderTenantInterceptor;
import com.jalrobex.app.tenant.ThreadTenantStorage;

import io.jsonwebtoken.JwtException;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.web.filter.OncePerRequestFilter;

/**
 * WebSecurityConfig.filterChain builds this filter with new and places it before
 * UsernamePasswordAuthenticationFilter, so the bearer user is set before the authorization rules
 * run.
 */
public class JwtRequestFilter extends OncePerRequestFilter {

    private final JwtUserDetailsService userDetailsService;
    private final JwtTokenUtil jwtTokenUtil;

    public JwtRequestFilter(JwtUserDetailsService userDetailsService, JwtTokenUtil jwtTokenUtil) {
        this.userDetailsService = userDetailsService;
        this.jwtTokenUtil = jwtTokenUtil;
    }

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws ServletException, IOException {
        // Set before the token is read, so the user lookup below runs against this tenant; a
        // request with no tenant header stores null.
        ThreadTenantStorage.setTenantId(request.getHeader(HeaderTenantInterceptor.TENANT_HEADER));
        try {
            String header = request.getHeader("Authorization");
            if (header != null && header.startsWith("Bearer ")) {
                try {
                    // substring(7) drops the seven characters of "Bearer "; the token's subject,
                    // the idNo, is then loaded as a user of the current tenant.
                    UserDetails user = userDetailsService.loadUserByUsername(jwtTokenUtil.getUsernameFromToken(header.substring(7)));
                    // The credentials are null because the token has already been checked; the
                    // authorities come from the loaded user.
                    SecurityContextHolder.getContext().setAuthentication(
                            new UsernamePasswordAuthenticationToken(user, null, user.getAuthorities()));
                } catch (JwtException | IllegalArgumentException | UsernameNotFoundException | EmptyResultDataAccessException e) {
                    // A malformed, expired or wrongly signed token, or an idNo with no row, is
                    // only logged. The request goes on with no authentication, so a protected path
                    // gets 401 and an open one still works, as BenefMicroControllerTest checks
                    // with "not.a.token".
                    logger.debug("Bearer token refused", e);
                }
            }
            chain.doFilter(request, response);
        } finally {
            // Runs after the whole chain, even when a later filter throws, so a pooled thread
            // never carries this tenant into its next request.
            ThreadTenantStorage.clear();
        }
    }
}
