/*
 * The beneficiary's JWT login and every /api/bn_micro endpoint, each on the caller's own
 * rows only.
 */
package com.jalrobex.app;

import static org.assertj.core.api.Assertions.assertThat;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

class BenefMicroControllerTest extends AppTest {

    /**
     * Suppresses the warning from reading the raw Map that call returns for Map.class.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> get(String path, String tenant, String token) {
        return call(HttpMethod.GET, "/api/bn_micro/" + path, tenant, token, null, Map.class).getBody();
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> send(HttpMethod method, String path, String tenant, String token, Object body) {
        return call(method, "/api/bn_micro/" + path, tenant, token, body, Map.class).getBody();
    }

    /**
     * Reads the row id in the tenant's database. Endpoints identify the beneficiary by token,
     * while the tables refer to it by this id.
     */
    private Integer benefId(String tenant, String idNo) {
        return inTenant(tenant, () -> jdbc.queryForObject("select id from beneficiary where idNo=?", Integer.class, idNo));
    }

    @Test
    void loginGivesATokenOnlyForTheRightPasswordAtTheRightCharity() {
        String idNo = newIdNo();
        register(CHARITY_301, idNo, "right", "0501111111");
        assertThat(login(CHARITY_301, idNo, "right")).isNotBlank();
        // A wrong password, an unknown idNo and the right password at another charity all give no
        // token.
        assertThat(login(CHARITY_301, idNo, "wrong")).isNull();
        assertThat(login(CHARITY_301, newIdNo(), "right")).isNull();
        assertThat(login(CHARITY_302, idNo, "right")).as("registered at 301 only").isNull();
        // With no token, the entry point answers 401.
        assertThat(call(HttpMethod.GET, "/api/bn_micro/classHealth", CHARITY_301, null, null, String.class).getStatusCode())
                .isEqualTo(HttpStatus.UNAUTHORIZED);
        // The filter drops a malformed token, so the request stays anonymous and also gets 401.
        assertThat(call(HttpMethod.GET, "/api/bn_micro/classHealth", CHARITY_301, "not.a.token", null, String.class).getStatusCode())
                .isEqualTo(HttpStatus.UNAUTHORIZED);
    }

    @Test
    void dependentsAreAddedAndRemovedUnlessSponsored() {
        String idNo = newIdNo();
        String token = newBeneficiary(CHARITY_301, idNo);
        String child = newIdNo();
        // Copied into a HashMap because Map.of is immutable and idNo is changed below.
        Map<String, Object> dependent = new HashMap<>(Map.of("idNo", child, "name", "ابن", "relationId", 1, "profession", 2,
                "studentOrNot", true, "sexType", 1, "dob1", "01/01/1430"));
        assertThat(send(HttpMethod.POST, "addDependent", CHARITY_301, token, dependent).get("status")).isEqualTo(true);
        // benefId must be the id of the beneficiary that the token names.
        Map<String, Object> row = inTenant(CHARITY_301, () -> jdbc.queryForMap("select * from dependent_benef where idNo=?", child));
        Integer id = benefId(CHARITY_301, idNo);
        assertThat(row.get("benefId")).isEqualTo(id);
        // The dob1 text must be stored in dob as the asserted calendar day, read back as
        // LocalDateTime, which checks the conversion between the two forms.
        assertThat(((LocalDateTime) row.get("dob")).toLocalDate()).isEqualTo(LocalDate.of(2008, 12, 29));

        Map<?, ?> again = send(HttpMethod.POST, "addDependent", CHARITY_301, token, dependent);
        // A second add of the same idNo is refused, with the message that the dependent already
        // exists at the charity.
        assertThat(again.get("msg")).isEqualTo("التابع موجود مسبقا بالجمعية ");
        dependent.put("idNo", idNo);
        // A beneficiary's own idNo cannot be added as a dependent.
        assertThat(send(HttpMethod.POST, "addDependent", CHARITY_301, token, dependent).get("status")).as("a beneficiary's idNo").isEqualTo(false);

        String other = newBeneficiary(CHARITY_301, newIdNo());
        // Another beneficiary of the same charity cannot remove a dependent that is not theirs.
        assertThat(send(HttpMethod.DELETE, "removeDepend/" + child, CHARITY_301, other, null).get("status")).as("not their dependent").isEqualTo(false);

        String sponsored = newIdNo();
        dependent.put("idNo", sponsored);
        send(HttpMethod.POST, "addDependent", CHARITY_301, token, dependent);
        // A yateem_kafala row naming this dependent and beneficiary makes the removal fail.
        inTenant(CHARITY_301, () -> jdbc.update("insert into yateem_kafala(depenIdNo, depenBenefId) values(?, ?)", sponsored, id));
        Map<?, ?> refused = send(HttpMethod.DELETE, "removeDepend/" + sponsored, CHARITY_301, token, null);
        // The refusal message says nothing was deleted and the dependent may be tied to a
        // sponsorship.
        assertThat(refused.get("msg")).isEqualTo(" لم تتم عملية الحذف - قد يكون التابع مرتبط بكفالة ");

        assertThat(send(HttpMethod.DELETE, "removeDepend/" + child, CHARITY_301, token, null).get("status")).isEqualTo(true);
        // After the unsponsored child is removed, only the sponsored dependent remains.
        assertThat(inTenant(CHARITY_301, () -> jdbc.queryForList("select idNo from dependent_benef where benefId=?", String.class, id)))
                .containsExactly(sponsored);
    }

    @Test
    void bankAccountIsInsertedThenUpdated() {
        String idNo = newIdNo();
        String token = newBeneficiary(CHARITY_302, idNo);
        String other = newBeneficiary(CHARITY_302, newIdNo());
        send(HttpMethod.PUT, "updateBank", CHARITY_302, token, Map.of("ipan", "SA01", "holderName", "أ", "bankId", 1));
        // The second call changes the existing row instead of adding one, as the count of 1 below
        // proves.
        send(HttpMethod.PUT, "updateBank", CHARITY_302, token, Map.of("ipan", "SA02", "holderName", "ب", "bankId", 3));
        assertThat(get("benefBankAccInfo", CHARITY_302, token)).containsEntry("ipan", "SA02").containsEntry("bankId", 3);
        Integer id = benefId(CHARITY_302, idNo);
        assertThat(inTenant(CHARITY_302, () -> jdbc.queryForObject("select count(*) from beneficiary_bank_acct where benfId=?", Integer.class, id)))
                .isEqualTo(1);
        // A beneficiary with no account gets a null body.
        assertThat(get("benefBankAccInfo", CHARITY_302, other)).isNull();
    }

    @Test
    void classHealthAndHouse() {
        String token = newBeneficiary(CHARITY_301, newIdNo());
        String other = newBeneficiary(CHARITY_301, newIdNo());
        assertThat(send(HttpMethod.PUT, "updateClassHealth", CHARITY_301, token, Map.of("classId", 2, "healthStatus", 1)).get("status")).isEqualTo(true);
        assertThat(get("classHealth", CHARITY_301, token)).containsEntry("classId", 2).containsEntry("healthStatus", 1);
        // The other beneficiary's reply has no classId, so values are not shared between
        // beneficiaries.
        assertThat(get("classHealth", CHARITY_301, other).get("classId")).isNull();

        // A HashMap because two fields are changed before the second call.
        Map<String, Object> house = new HashMap<>(Map.of("housingType", 1, "houseRentAmount", 1500, "houseClass", 3, "houseStatus", 1,
                "area", 1, "electricityNo", "E1", "waterNo", "W1", "lat", 24.7, "lng", 46.7));
        send(HttpMethod.PUT, "updateHouseInfo", CHARITY_301, token, house);
        house.put("area", 2);
        house.put("electricityNo", "E2");
        // The second call updates area and electricityNo, and fields sent again unchanged keep
        // their values.
        assertThat(send(HttpMethod.PUT, "updateHouseInfo", CHARITY_301, token, house).get("status")).isEqualTo(true);
        Map<String, Object> read = get("houseInfo", CHARITY_301, token);
        // lat comes back as the double 24.7.
        assertThat(read).containsEntry("area", 2).containsEntry("electricityNo", "E2").containsEntry("houseClass", 3).containsEntry("lat", 24.7);
        assertThat(get("houseInfo", CHARITY_301, other).get("area")).isNull();
    }

    @Test
    void incomeAndExpenseOfTheSameClassAreUpdatedNotAdded() {
        String idNo = newIdNo();
        String token = newBeneficiary(CHARITY_301, idNo);
        send(HttpMethod.POST, "addIncome", CHARITY_301, token, Map.of("incomeClassId", 1, "amount", 3000));
        send(HttpMethod.POST, "addIncome", CHARITY_301, token, Map.of("incomeClassId", 2, "amount", 500));
        // A second income of class 1 replaces the earlier amount, and the reply says the income
        // was updated.
        assertThat(send(HttpMethod.POST, "addIncome", CHARITY_301, token, Map.of("incomeClassId", 1, "amount", 3500)).get("msg"))
                .isEqualTo(" تمت عملية تحديث الدخل المادي بنجاح");
        send(HttpMethod.POST, "addMasroof", CHARITY_301, token, Map.of("masroofId", 1, "amount", 1200));
        // The second masroof of id 1 replaces the first, leaving 1300.
        send(HttpMethod.POST, "addMasroof", CHARITY_301, token, Map.of("masroofId", 1, "amount", 1300));
        Integer id = benefId(CHARITY_301, idNo);
        // Ordered by incomeClassId, class 1 then class 2 give 3500.00 and 500.00; BigDecimal
        // equality compares the scale too, so the values carry two decimals.
        assertThat(inTenant(CHARITY_301, () -> jdbc.queryForList("select amount from beneficiary_income_list where benefId=? order by incomeClassId",
                BigDecimal.class, id))).containsExactly(new BigDecimal("3500.00"), new BigDecimal("500.00"));
        assertThat(inTenant(CHARITY_301, () -> jdbc.queryForList("select amount from beneficiary_masroofat_list where benefId=?",
                BigDecimal.class, id))).containsExactly(new BigDecimal("1300.00"));
    }

    @Test
    void statusExtraFieldAndLastUpdateRequest() {
        String idNo = newIdNo();
        String token = newBeneficiary(CHARITY_302, idNo);
        String other = newBeneficiary(CHARITY_302, newIdNo());
        Integer id = benefId(CHARITY_302, idNo);
        // newStatus 12 is written to the status column.
        assertThat(send(HttpMethod.PUT, "updateStatus", CHARITY_302, token, Map.of("newStatus", 12)).get("status")).isEqualTo(true);
        assertThat(send(HttpMethod.PUT, "updateExtraBenefField", CHARITY_302, token,
                Map.of("extraBenefRegistrationFieldValue", "F-77")).get("status")).isEqualTo(true);
        Map<String, Object> row = inTenant(CHARITY_302, () -> jdbc.queryForMap("select status, extraBenefRegistrationFieldValue from beneficiary where id=?", id));
        assertThat(row).containsEntry("status", 12).containsEntry("extraBenefRegistrationFieldValue", "F-77");

        // Both rows get their reqDate from now() in one statement; the reply must be the second
        // row, with requestByUser 6.
        inTenant(CHARITY_302, () -> jdbc.update("insert into beneficiary_needupdate_request(reqDate, benefId, notes, requestByUser) values(now(), ?, 'أولا', 5), (now(), ?, 'حدث العنوان', 6)", id, id));
        assertThat(get("lastUpdateRequest", CHARITY_302, token)).containsEntry("notes", "حدث العنوان").containsEntry("requestByUser", 6);
        // A beneficiary with no such request gets a null body.
        assertThat(get("lastUpdateRequest", CHARITY_302, other)).isNull();
    }

    @Test
    void certificateRequestsFollowTheCharitysRules() {
        String idNo = newIdNo();
        String token = newBeneficiary(CHARITY_301, idNo);
        Map<String, Object> request = new HashMap<>(Map.of("idNo", idNo, "certType", 1, "toOrgName", "وزارة الموارد البشرية"));
        Map<String, Object> forOther = new HashMap<>(request);
        forOther.put("idNo", newIdNo());
        // A request for an idNo other than the caller's is refused with the error for adding a new
        // request.
        assertThat(send(HttpMethod.POST, "addBenefCertReq", CHARITY_301, token, forOther).get("msg")).isEqualTo("خطأ في اضافة طلب جديد");
        assertThat(send(HttpMethod.POST, "addBenefCertReq", CHARITY_301, token, request).get("status")).isEqualTo(true);
        assertThat(send(HttpMethod.POST, "addBenefCertReq", CHARITY_301, token, request).get("msg"))
                .as("one of that type pending").isEqualTo("لايمكن اضافة الطلب لوجود طلب سابق لم يتم البت فيه من قبل الجمعية");
        // At charity 301 the request stays at certStatus 1, waiting for the charity to decide.
        assertThat(inTenant(CHARITY_301, () -> jdbc.queryForObject("select certStatus from cert_certification_req_trans where idNo=?", Integer.class, idNo)))
                .as("charity 301 approves requests itself").isEqualTo(1);

        String idNo302 = newIdNo();
        String token302 = newBeneficiary(CHARITY_302, idNo302);
        request.put("idNo", idNo302);
        // At charity 302 each request is approved at once, so none stays pending and three in a
        // row all succeed.
        for (int i = 0; i < 3; i++) {
            assertThat(send(HttpMethod.POST, "addBenefCertReq", CHARITY_302, token302, request).get("status")).as("approved at once, none pending").isEqualTo(true);
        }
        // Pages start at 0. Page 1 of size 2 over 3 rows holds the 1 row left, and totalPages is 3
        // / 2 rounded up, which is 2.
        Map<String, Object> page = get("getBenefCertificationReq?page=1&size=2", CHARITY_302, token302);
        assertThat(page).containsEntry("totalElements", 3).containsEntry("totalPages", 2);
        assertThat((List<?>) page.get("content")).hasSize(1);
        List<Map<String, Object>> first = (List<Map<String, Object>>) get("getBenefCertificationReq?page=0&size=2", CHARITY_302, token302).get("content");
        // Every row on page 0 carries certStatus 2 and the caller's idNo.
        assertThat(first).allSatisfy(r -> assertThat(r).containsEntry("certStatus", 2).containsEntry("idNo", idNo302));
        // Newest first: the transDate strings of the first page are in descending order.
        assertThat((String) first.get(0).get("transDate")).isGreaterThanOrEqualTo((String) first.get(1).get("transDate"));
        // With no page parameters, a beneficiary with no requests gets a page with 0 total
        // elements.
        assertThat(get("getBenefCertificationReq", CHARITY_302, newBeneficiary(CHARITY_302, newIdNo()))).containsEntry("totalElements", 0);

        // Turns the print request setting off for the whole tenant, and finally turns it back on
        // so other tests under CHARITY_302 still find it enabled.
        inTenant(CHARITY_302, () -> jdbc.update("update general_setting set enableBenefCertificationReqPrint=0"));
        try {
            // With the setting off, the reply says the charity has not enabled print requests.
            assertThat(send(HttpMethod.POST, "addBenefCertReq", CHARITY_302, token302, request).get("msg")).isEqualTo("طلب الطباعة غير مفعل من الجمعية");
        } finally {
            inTenant(CHARITY_302, () -> jdbc.update("update general_setting set enableBenefCertificationReqPrint=1"));
        }
    }
}
