/*
 * The open endpoints of CharityController and CommonController on a charity's data.
 */
package com.jalrobex.app;

import static org.assertj.core.api.Assertions.assertThat;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.security.crypto.password.PasswordEncoder;

class CharityControllerTest extends AppTest {

    /**
     * The stored password is an encoded form, so it is checked with encoder.matches against the
     * plain text rather than compared for equality.
     */
    @Autowired
    private PasswordEncoder encoder;

    @Test
    void registerStoresHijriBirthDateEncodedPasswordAndNewStatus() {
        String idNo = newIdNo();
        // Before registration, the check through the plain template, with no tenant given, reports
        // status false for the new idNo.
        assertThat(rest.getForObject("/api/charity/benef/check/" + idNo, Map.class).get("status")).isEqualTo(false);
        Map<?, ?> reply = register(CHARITY_301, idNo, "first-pass", "0501111111");
        assertThat(reply.get("status")).isEqualTo(true);
        // The row is read back directly from charity 301's data, so the test checks what was
        // stored, not only what the reply says.
        Map<String, Object> row = inTenant(CHARITY_301, () -> jdbc.queryForMap("select * from beneficiary where idNo=?", idNo));
        // The dob column comes back as LocalDateTime, and only its date part is compared with
        // 1990-01-13.
        assertThat(((LocalDateTime) row.get("dob")).toLocalDate()).isEqualTo(LocalDate.of(1990, 1, 13));
        // A newly registered row must carry status 10.
        assertThat(row.get("status")).isEqualTo(10);
        assertThat(encoder.matches("first-pass", (String) row.get("passwrd"))).isTrue();
        Map<?, ?> check = call(HttpMethod.GET, "/api/charity/benef/check/" + idNo, CHARITY_301, null, null, Map.class).getBody();
        assertThat(check.get("status")).isEqualTo(true);
        // The same idNo checked under charity 302 gives false, so the check only looks at the
        // given tenant's beneficiaries.
        assertThat(call(HttpMethod.GET, "/api/charity/benef/check/" + idNo, CHARITY_302, null, null, Map.class).getBody().get("status"))
                .as("registered at the other charity only").isEqualTo(false);
    }

    @Test
    void registerRefusesAnIdNoKnownAsBeneficiaryOrDependent() {
        String idNo = newIdNo();
        register(CHARITY_302, idNo, "p", "0502222222");
        // A second registration of the same idNo at the same charity is refused with this exact
        // message, trailing space included.
        Map<?, ?> again = register(CHARITY_302, idNo, "p", "0502222222");
        assertThat(again.get("status")).isEqualTo(false);
        assertThat(again.get("msg")).isEqualTo("المستفيد موجود مسبقا بالجمعية ");

        String dependent = newIdNo();
        // This idNo exists only as a dependent row, linked to benefId 1, and registering it is
        // refused as well; the count then shows that no beneficiary row was written for it.
        inTenant(CHARITY_302, () -> jdbc.update("insert into dependent_benef(idNo, name, benefId) values(?, 'تابع', 1)", dependent));
        assertThat(register(CHARITY_302, dependent, "p", "0502222222").get("status")).isEqualTo(false);
        assertThat(inTenant(CHARITY_302, () -> jdbc.queryForObject("select count(*) from beneficiary where idNo=?", Integer.class, dependent))).isZero();
    }

    @Test
    void registerWithAMalformedBirthDateStoresNothing() {
        String idNo = newIdNo();
        // The dob is given in year-month-day form, and the reply is status false with no msg and
        // no stored row.
        Map<String, Object> benef = new HashMap<>(Map.of("idNo", idNo, "name", "x", "dob", "1410-06-15", "pass", "p"));
        Map<?, ?> reply = call(HttpMethod.POST, "/api/charity/addBeneficiary", CHARITY_301, null, benef, Map.class).getBody();
        assertThat(reply.get("status")).isEqualTo(false);
        assertThat(reply.get("msg")).isNull();
        assertThat(inTenant(CHARITY_301, () -> jdbc.queryForObject("select count(*) from beneficiary where idNo=?", Integer.class, idNo))).isZero();
    }

    @Test
    void hashingPassEncodesPlainPasswordsOfEveryCharity() {
        String in301 = newIdNo();
        String in302 = newIdNo();
        // Rows with plain-text passwords are inserted directly into both tenants, bypassing
        // registration.
        inTenant(CHARITY_301, () -> jdbc.update("insert into beneficiary(idNo, passwrd) values(?, 'plain301')", in301));
        inTenant(CHARITY_302, () -> jdbc.update("insert into beneficiary(idNo, passwrd) values(?, 'plain302')", in302));
        // A single call to the test endpoint with no tenant given, and its response is not
        // checked; afterward both tenants' plain passwords match their stored values, so that one
        // call reaches every charity.
        rest.getForEntity("/api/charity/test", Void.class);
        assertThat(encoder.matches("plain301", inTenant(CHARITY_301,
                () -> jdbc.queryForObject("select passwrd from beneficiary where idNo=?", String.class, in301)))).isTrue();
        assertThat(encoder.matches("plain302", inTenant(CHARITY_302,
                () -> jdbc.queryForObject("select passwrd from beneficiary where idNo=?", String.class, in302)))).isTrue();
    }

    @Test
    void staffAndBeneficiaryLoginsAreRecorded() {
        // Prefixing a fresh idNo makes the username unique, so the lookup by username below finds
        // only this row.
        String user = "staff-" + newIdNo();
        Map<String, Object> staff = Map.of("username", user, "empName", "موظف", "charityId", 301, "charityName", "البر", "ip", "10.0.0.1");
        // Both login endpoints answer 201 Created, and their rows are read back through jdbc with
        // no tenant, from the common login tables.
        assertThat(rest.postForEntity("/api/charity/addLogin", staff, Void.class).getStatusCode()).isEqualTo(HttpStatus.CREATED);
        String idNo = newIdNo();
        Map<String, Object> benef = Map.of("idNo", idNo, "benefName", "مستفيد", "charityId", 302, "charityName", "الإحسان");
        assertThat(rest.postForEntity("/api/charity/benefLogin", benef, Void.class).getStatusCode()).isEqualTo(HttpStatus.CREATED);
        assertThat(jdbc.queryForObject("select empName from common_jalrobex_login where username=?", String.class, user)).isEqualTo("موظف");
        assertThat(jdbc.queryForObject("select charityId from common_jalrobex_benef_login where idNo=?", Integer.class, idNo)).isEqualTo(302);
    }

    @Test
    void updateNoticeIsShownUntilTheUserHasSeenIt() {
        // Setting status=0 on every existing notice keeps earlier rows out of this test; the first
        // notice added is active but expired a day ago.
        jdbc.update("update jalrobex_update set status=0");
        jdbc.update("insert into jalrobex_update(addedDate, updateMsg, expirayDate, status) values(now(), 'expired', ?, 1)",
                Timestamp.valueOf(LocalDateTime.now().minusDays(1)));
        // With only the expired notice active, the body is null or empty.
        assertThat(rest.getForObject("/api/charity/jalrobexUpdate/301/nobody", String.class)).as("no active notice").isNullOrEmpty();
        jdbc.update("insert into jalrobex_update(addedDate, updateMsg, expirayDate, status) values(now(), 'new version', ?, 1)",
                Timestamp.valueOf(LocalDateTime.now().plusDays(1)));
        String user = "user-" + newIdNo();
        // A user with no seen record at charity 301 gets the notice that expires tomorrow, and its
        // id is used for the seen record below.
        Map<?, ?> notice = rest.getForObject("/api/charity/jalrobexUpdate/301/" + user, Map.class);
        assertThat(notice.get("updateMsg")).isEqualTo("new version");
        Map<String, Object> seen = Map.of("username", user, "updateId", notice.get("id"), "charityNo", 301, "empName", "موظف");
        assertThat(rest.postForEntity("/api/charity/addJalrobexUpdateRcd", seen, Void.class).getStatusCode()).isEqualTo(HttpStatus.CREATED);
        // After the seen record for charity 301, the same user there gets a reply without
        // updateMsg, while at charity 302 the notice is still shown, because the record is kept
        // per charityNo.
        assertThat(rest.getForObject("/api/charity/jalrobexUpdate/301/" + user, Map.class).get("updateMsg")).isNull();
        assertThat(rest.getForObject("/api/charity/jalrobexUpdate/302/" + user, Map.class).get("updateMsg")).as("seen at 301 only").isEqualTo("new version");
    }

    @Test
    void commonFaqCharitiesAndSharedBeneficiaryRecords() {
        // The FAQ list for path 1/login must hold at least two entries.
        assertThat(rest.getForObject("/common/jalrobexFags/1/login", List.class)).hasSizeGreaterThanOrEqualTo(2);
        Map<String, Object> wtl = rest.getForObject("/common/getCharityWTL/302", Map.class);
        // The WTL record links charity number 302 to its data source name and display name.
        assertThat(wtl).containsEntry("charityNo", 302).containsEntry("dataSource", "charity_302").containsEntry("charityName", "جمعية الإحسان الخيرية");
        // The value all returns every charity record, two in this setup.
        assertThat(rest.getForObject("/common/getCharityWTL/all", List.class)).hasSize(2);

        String idNo = newIdNo();
        // The same idNo is inserted for charities 301, 302 and 303, each with id 1 and status 4.
        for (int charity : new int[] {301, 302, 303}) {
            jdbc.update("insert into beneficiary_webserve_latest(id, idNo, added_date, name, mobile, status, charityNo, charityName) values(1, ?, now(), 'x', '050', 4, ?, 'c')",
                    idNo, charity);
        }
        // Asked for on behalf of 301, the records come back for 302 and 303 only, so the asking
        // charity's own record is left out; added_date maps to addedDate.
        List<Map<String, Object>> records = rest.getForObject("/common/benef/records/" + idNo + "/301", List.class);
        assertThat(records).extracting(r -> r.get("charityNo")).containsExactlyInAnyOrder(302, 303);
        assertThat(records.get(0).get("addedDate")).isNotNull();
    }
}
