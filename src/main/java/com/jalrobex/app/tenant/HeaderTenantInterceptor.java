/*
 * Takes the tenant id of a request from its tenant header and keeps it on the thread for that
 * request only: the thread holds no tenant once the request is done.
 */
package com.jalrobex.app.tenant;

import org.springframework.stereotype.Component;
import org.springframework.ui.ModelMap;
import org.springframework.web.context.request.WebRequest;
import org.springframework.web.context.request.WebRequestInterceptor;

@Component
public class HeaderTenantInterceptor implements WebRequestInterceptor {

    public static final String TENANT_HEADER = "X-TenantID";

    @Override
    public void preHandle(WebRequest request) {
        ThreadTenantStorage.setTenantId(request.getHeader(TENANT_HEADER));
    }

    @Override
    public void postHandle(WebRequest request, ModelMap model) {
    }

    @Override
    public void afterCompletion(WebRequest request, Exception ex) {
        ThreadTenantStorage.clear();
    }
}
