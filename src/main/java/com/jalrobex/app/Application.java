/*
 * Starts the service. Its DataSource routes each connection to the database of the thread's
 * tenant; until ApplicationStartup installs the tenants, and for a thread without one, it uses the
 * common database configured under spring.datasource.
 */
package com.jalrobex.app;

import com.jalrobex.app.tenant.TenantRoutingDataSource;

import java.util.HashMap;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.jdbc.DataSourceProperties;
import org.springframework.context.annotation.Bean;

@SpringBootApplication
public class Application {

    public static void main(String[] args) {
        SpringApplication.run(Application.class, args);
    }

    @Bean
    public TenantRoutingDataSource dataSource(DataSourceProperties properties) {
        TenantRoutingDataSource dataSource = new TenantRoutingDataSource();
        dataSource.setDefaultTargetDataSource(properties.initializeDataSourceBuilder().build());
        dataSource.setTargetDataSources(new HashMap<>());
        return dataSource;
    }
}
