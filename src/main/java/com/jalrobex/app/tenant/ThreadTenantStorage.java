/*
 * Holds the tenant id, a charity's charityHCode, of the current thread. TenantRoutingDataSource
 * reads it to pick the charity's database; with none set, the common database is used.
 */
package com.jalrobex.app.tenant;

public class ThreadTenantStorage {

    private static final ThreadLocal<String> currentTenant = new ThreadLocal<>();

    public static void setTenantId(String tenantId) {
        currentTenant.set(tenantId);
    }

    public static String getTenantId() {
        return currentTenant.get();
    }

    public static void clear() {
        currentTenant.remove();
    }
}
