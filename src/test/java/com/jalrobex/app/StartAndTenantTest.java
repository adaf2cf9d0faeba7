/*
 * The service starts against the common database, installs the charities' databases and
 * answers each request from the database of the tenant in its header.
 */
package com.jalrobex.app;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

/**
 * Drives the running service over HTTP through the inherited rest client and call helper, naming a
 * tenant on each call or none. Checks that requests with no tenant and requests naming COMMON
 * reach the same common database. Checks that the charity registry lists exactly the two
 * charities, and that each lookup route returns different, non-empty data for each charity.
 */
class StartAndTenantTest extends AppTest {

    @Test
    void helloAndCommonDatabaseChecks() {
        assertThat(rest.getForObject("/hello", String.class)).startsWith("Hello");
        assertThat(rest.getForObject("/api/login/check", String.class)).isEqualTo("charity_301");
    }

    @Test
    void charityListAndInfo() {
        List<Map<String, String>> list = rest.getForObject("/api/charity/charityList", List.class);
        assertThat(list).extracting(c -> c.get("hCode")).containsExactlyInAnyOrder(CHARITY_301, CHARITY_302);
        Map<?, ?> info = rest.getForObject("/api/charity/charityInfo/302", Map.class);
        assertThat(info.get("hCode")).isEqualTo(CHARITY_302);
        assertThat(info.get("name")).isEqualTo("جمعية الإحسان الخيرية");
        // A charity code that is not registered must give 404.
        assertThat(rest.getForEntity("/api/charity/charityInfo/999", String.class).getStatusCode()).isEqualTo(HttpStatus.NOT_FOUND);
    }

    @Test
    void everyLookupAnswersFromTheTenantsDatabase() {
        for (String lookup : List.of("cities", "idtypes", "nationalites", "profList", "relation", "eduLevel", "area",
                "incomeClass", "masroofClass", "benefClass", "bankList", "socialStatusList")) {
            List<?> first = call(HttpMethod.GET, "/common/" + lookup, CHARITY_301, null, null, List.class).getBody();
            List<?> second = call(HttpMethod.GET, "/common/" + lookup, CHARITY_302, null, null, List.class).getBody();
            assertThat(first).as(lookup).isNotEmpty();
            // The inequality shows that the two charities read separate data rather than one
            // shared set.
            assertThat(second).as(lookup).isNotEmpty().isNotEqualTo(first);
        }
        Map<?, ?> first = call(HttpMethod.GET, "/common/gSetting", CHARITY_301, null, null, Map.class).getBody();
        Map<?, ?> second = call(HttpMethod.GET, "/common/gSetting", CHARITY_302, null, null, Map.class).getBody();
        // The same settings field holds a different text in each charity's database, so the tenant
        // decides which row is read.
        assertThat(first.get("extraBenefRegistrationFieldName")).isEqualTo("رقم الضمان");
        assertThat(second.get("extraBenefRegistrationFieldName")).isEqualTo("رقم الملف القديم");
    }

    @Test
    void noTenantIsKeptFromAnEarlierRequest() {
        for (int i = 0; i < 20; i++) {
            call(HttpMethod.GET, "/common/cities", CHARITY_301, null, null, List.class);
            // The request with no tenant must reach the common database, whose cities list is
            // empty; twenty rounds give a tenant left over from the earlier request many chances
            // to show.
            assertThat(rest.getForObject("/common/cities", List.class)).as("common database has no cities").isEmpty();
        }
    }

    @Test
    void theCommonDatabaseIsATenantToo() {
        // This matches the answer to the request with no tenant in helloAndCommonDatabaseChecks,
        // so naming COMMON reaches the same database.
        assertThat(call(HttpMethod.GET, "/api/login/check", COMMON, null, null, String.class).getBody()).isEqualTo("charity_301");
    }
}
