/*
 * Base of the tests: the whole application on a random port against the MariaDB databases that
 * src/main/resources/db/setup.sql loads, with helpers to call it as a charity's user would.
 */
package com.jalrobex.app;

import com.jalrobex.app.tenant.HeaderTenantInterceptor;
import com.jalrobex.app.tenant.ThreadTenantStorage;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Supplier;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * A random port avoids clashing with any server on a fixed port; TestRestTemplate is wired to that
 * port.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class AppTest {

    /**
     * Each of these values picks one database when sent in the tenant header.
     */
    protected static final String COMMON = "14EE22EABA297944C96AFDBE5B16C65B";
    protected static final String CHARITY_301 = "A3C5E7F9B1D3F5A7C9E1B3D5F7A9C301";
    protected static final String CHARITY_302 = "B4D6F8A0C2E4A6B8D0F2C4E6A8B0D302";
    /**
     * Seeded with the current time in milliseconds, so new idNos differ from those of earlier runs
     * against the same databases; incrementAndGet keeps them distinct across threads.
     */
    private static final AtomicLong idNos = new AtomicLong(System.currentTimeMillis());

    @Autowired
    protected TestRestTemplate rest;
    @Autowired
    protected JdbcTemplate jdbc;

    protected static String newIdNo() {
        return String.valueOf(idNos.incrementAndGet());
    }

    /**
     * A null tenant or token leaves that header out, and type is the body class to read. An error
     * status comes back inside the ResponseEntity instead of being thrown.
     */
    protected <T> ResponseEntity<T> call(HttpMethod method, String url, String tenant, String token, Object body, Class<T> type) {
        HttpHeaders headers = new HttpHeaders();
        if (tenant != null) {
            headers.set(HeaderTenantInterceptor.TENANT_HEADER, tenant);
        }
        if (token != null) {
            // setBearerAuth writes "Authorization: Bearer <token>", the exact form
            // JwtRequestFilter accepts.
            headers.setBearerAuth(token);
        }
        return rest.exchange(url, method, new HttpEntity<>(body, headers), type);
    }

    /** Registers a beneficiary through the registration endpoint and returns its reply. */
    protected Map<?, ?> register(String tenant, String idNo, String password, String mobile) {
        Map<String, Object> benef = new HashMap<>();
        benef.put("idNo", idNo);
        // The name is built from the idNo, so each registered row can be told apart.
        benef.put("name", "مستفيد " + idNo);
        benef.put("dob", "15/06/1410");
        benef.put("nationality", 1);
        benef.put("idType", 1);
        benef.put("city", 1);
        benef.put("sexType", 1);
        benef.put("mobile", mobile);
        benef.put("pass", password);
        benef.put("socialStatus", 1);
        // Only the body is returned and the status goes unchecked, so a refused registration shows
        // up later as a failed login.
        return call(HttpMethod.POST, "/api/charity/addBeneficiary", tenant, null, benef, Map.class).getBody();
    }

    /** The token of a login, or null when it is refused. */
    protected String login(String tenant, String idNo, String password) {
        ResponseEntity<Map> reply = call(HttpMethod.POST, "/authenticate", tenant, null,
                Map.of("idNo", idNo, "password", password), Map.class);
        // Any non-2xx status gives null, which tests use to assert a refused login.
        return reply.getStatusCode().is2xxSuccessful() ? (String) reply.getBody().get("token") : null;
    }

    /** A registered, logged in beneficiary's token. */
    protected String newBeneficiary(String tenant, String idNo) {
        // The password is derived from the idNo, so idNo 123 gets "pw-123"; every beneficiary made
        // here shares the mobile 0500000000.
        register(tenant, idNo, "pw-" + idNo, "0500000000");
        return login(tenant, idNo, "pw-" + idNo);
    }

    /** Runs work on this thread against the tenant's database. */
    protected <T> T inTenant(String tenant, Supplier<T> work) {
        // The test thread is no request thread, so the tenant is set here for the JdbcTemplate
        // calls in work. It is removed in finally, so later calls on this thread run with no
        // tenant.
        ThreadTenantStorage.setTenantId(tenant);
        try {
            return work.get();
        } finally {
            ThreadTenantStorage.clear();
        }
    }
}
