/*
 * Once Spring Boot reports the application ready, this listener loads every tenant's connection
 * record through LoginJdbcDao. It builds a MySQL DataSource for each record and installs the whole
 * set as the targets of the context's routing DataSource, keyed by charity code. A fixed tenant id
 * is stored in ThreadTenantStorage for the startup thread before any of this runs.
 */
package com.jalrobex.app.tenant;

import com.jalrobex.app.constants.ApplicationConstants;
import com.jalrobex.app.jdbc.LoginJdbcDao;
import com.jalrobex.app.model.TenantDataSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.boot.jdbc.DataSourceBuilder;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationListener;
import org.springframework.core.env.Environment;
import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;
import org.springframework.stereotype.Component;

@Component
public class ApplicationStartup implements ApplicationListener<ApplicationReadyEvent>, ApplicationConstants {

    @Autowired
    private ApplicationContext context;
    @Autowired
    private LoginJdbcDao repository;
    @Autowired
    private Environment env;

    @Override
    public void onApplicationEvent(final ApplicationReadyEvent event) {
        // This will Run on Application startup injecting a default tenant
        ThreadTenantStorage.setTenantId("14EE22EABA297944C96AFDBE5B16C65B");
        // The bean is looked up by its abstract type, so the context must hold exactly one
        // AbstractRoutingDataSource or getBean throws.
        AbstractRoutingDataSource routingDataSource = context.getBean(AbstractRoutingDataSource.class);
        Map<Object, Object> datasourceMap = new HashMap<>();
        List<TenantDataSource> allDS = repository.getAllDS();
        for (TenantDataSource tenantDataSource:allDS) {
            // Keys must equal the values determineCurrentLookupKey returns; a repeated charity
            // code replaces the earlier entry.
            datasourceMap.put(tenantDataSource.getCharityHCode(), convert2(tenantDataSource));
        }
        routingDataSource.setTargetDataSources(datasourceMap);
        // The routing DataSource resolves its target map here, so without this call the new map
        // would not be used.
        routingDataSource.afterPropertiesSet();
    }

    /**
     * The URL joins the db.url host, port 3306 and the tenant's database name; the username comes
     * from the record.
     */
    public DataSource convert2(TenantDataSource source){
        return DataSourceBuilder
                .create()
                .url("jdbc:mysql://"+env.getProperty("db.url")+":3306/"+ source.getDbName()+"?useUnicode=true&characterEncoding=utf8&useSSL=false")
                .driverClassName("com.mysql.cj.jdbc.Driver")
                .username(source.getUsername())
                .password("<db-password>")
                .build();
    }
}
