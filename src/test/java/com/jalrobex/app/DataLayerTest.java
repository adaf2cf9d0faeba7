/*
 * The data calls that no handler reaches, run on a charity's database on rows made here.
 */
package com.jalrobex.app;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.jalrobex.app.dto.BenefDTO;
import com.jalrobex.app.dto.BenefStatisticDTO;
import com.jalrobex.app.dto.BeneficiaryWebServiceObjDTO;
import com.jalrobex.app.dto.CertificationBenefDTO;
import com.jalrobex.app.dto.RequestDTO;
import com.jalrobex.app.dto.RequestReplyBenefDTO;
import com.jalrobex.app.jdbc.BenefDTODao;
import com.jalrobex.app.jdbc.BeneficiaryJdbcDao;
import com.jalrobex.app.jdbc.CharityJdbcDao;
import com.jalrobex.app.jdbc.CommonJdbc;
import com.jalrobex.app.jdbc.RequestJdbcDao;
import com.jalrobex.app.model.RequestAttachment;
import com.jalrobex.app.tenant.ThreadTenantStorage;

import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.data.domain.PageRequest;
import org.springframework.http.HttpMethod;

class DataLayerTest extends AppTest {

    /**
     * The DAOs are called directly, so these checks run without a controller in between.
     */
    @Autowired
    private RequestJdbcDao requests;
    @Autowired
    private BenefDTODao benefDto;
    @Autowired
    private BeneficiaryJdbcDao beneficiaries;
    @Autowired
    private CommonJdbc common;
    @Autowired
    private CharityJdbcDao charity;

    /**
     * A fresh beneficiary is made for each test, and benefId is its generated row id.
     */
    private String idNo;
    private Integer benefId;

    /**
     * Registers through the helper, then sets the tenant on this thread so the jdbc and DAO calls
     * below run on charity 301's data.
     */
    @BeforeEach
    void beneficiaryAt301() {
        idNo = newIdNo();
        register(CHARITY_301, idNo, "pw", "0500000001");
        ThreadTenantStorage.setTenantId(CHARITY_301);
        benefId = jdbc.queryForObject("select id from beneficiary where idNo=?", Integer.class, idNo);
    }

    /**
     * Clears the thread's tenant so it does not carry over into whatever runs next on this thread.
     */
    @AfterEach
    void clearTenant() {
        ThreadTenantStorage.clear();
    }

    /**
     * Builds a request with only the beneficiary, type and subject, and returns the id that
     * addRequest generates.
     */
    private Long newRequest(int type, String subject) {
        RequestDTO request = new RequestDTO();
        request.setBenefId(benefId);
        request.setReqType(type);
        request.setSubject(subject);
        return requests.addRequest(request);
    }

    @Test
    void requestJdbcDao() {
        Long first = newRequest(1, "إيجار");
        Long second = newRequest(2, "سلة");
        Long third = newRequest(1, "فاتورة");
        // Ids grow in insert order, which the newest-first paging check below depends on.
        assertThat(second).isGreaterThan(first);

        RequestAttachment attachment = new RequestAttachment();
        attachment.setDateAdded(new Timestamp(System.currentTimeMillis()));
        attachment.setUrl("http://files/contract.pdf");
        attachment.setName("contract.pdf");
        attachment.setExtension("pdf");
        attachment.setRequestId(first);
        // Both add calls return the affected row count, 1.
        assertThat(requests.addRequestAttachment(attachment)).isEqualTo(1);
        assertThat(requests.getRequestAttachment(first)).singleElement()
                .satisfies(a -> assertThat(a.getUrl()).isEqualTo("http://files/contract.pdf"));

        // Two transactions of type 3, on the 1st and 2nd of the month; getReqNawaqesReason returns
        // the note of the later one, "نقص 2".
        for (int day = 1; day <= 2; day++) {
            RequestReplyBenefDTO trans = new RequestReplyBenefDTO();
            trans.setReqId(first);
            trans.setTransDate(Timestamp.valueOf(LocalDateTime.of(2026, 1, day, 9, 0)));
            trans.setTransType(3);
            trans.setNote("نقص " + day);
            trans.setWhoDoTransUser(7);
            assertThat(requests.addRequestTrans(trans)).isEqualTo(1);
        }
        assertThat(requests.getReqNawaqesReason(first.intValue())).isEqualTo("نقص 2");
        // A request with no such transaction throws EmptyResultDataAccessException rather than
        // returning null.
        assertThatThrownBy(() -> requests.getReqNawaqesReason(second.intValue())).isInstanceOf(EmptyResultDataAccessException.class);

        // Statuses become 6 for second and 5 for third; first keeps status 1 and gets its approval
        // fields set by a direct update.
        assertThat(requests.upateReqStatus(second, 6)).isEqualTo(1);
        assertThat(requests.upateReqStatus(third, 5)).isEqualTo(1);
        jdbc.update("update beneficiary_requests set approvedType=1, approvedNote='موافق' where id=?", first);

        // getReqDetail brings together the type name, the label of approvedType 1, the note and
        // the attachment url in one DTO.
        RequestDTO detail = requests.getReqDetail(first.intValue());
        assertThat(detail.getReqName()).isEqualTo("مساعدة مالية");
        assertThat(detail.getApprovedType()).isEqualTo("نقدي");
        assertThat(detail.getApprovedNote()).isEqualTo("موافق");
        assertThat(detail.getAttUrl()).isEqualTo("http://files/contract.pdf");
        assertThat(detail.getStatus()).isEqualTo(1);

        assertThat(requests.getAllRequest(benefId)).extracting(RequestDTO::getSubject).containsExactlyInAnyOrder("إيجار", "سلة", "فاتورة");
        // Paging is newest first: page 0 of size 2 gives third then second, and page 1 gives first
        // alone.
        assertThat(requests.getAllRequestV2(benefId, PageRequest.of(0, 2))).extracting(RequestDTO::getId)
                .containsExactly(third.intValue(), second.intValue());
        assertThat(requests.getAllRequestV2(benefId, PageRequest.of(1, 2))).extracting(RequestDTO::getId).containsExactly(first.intValue());
        assertThat(requests.getReqCount(benefId)).isEqualTo(3);
        // With statuses 1, 6 and 5, only the status-1 request counts as active, so type 1 has one
        // active request and type 2, whose only request has status 6, has none.
        assertThat(requests.getActiveReqCount(benefId)).isEqualTo(1);
        assertThat(requests.getActiveReqForSpecificTypeCount(benefId, 1)).isEqualTo(1);
        assertThat(requests.getActiveReqForSpecificTypeCount(benefId, 2)).isZero();
        // Settings and request types are read from charity 301's configuration, which has two
        // types.
        assertThat(requests.getReqSetting().getExtraBenefRegistrationFieldName()).isEqualTo("رقم الضمان");
        assertThat(requests.getReqTypes()).hasSize(2);
    }

    @Test
    void benefDtoDao() {
        String token = login(CHARITY_301, idNo, "pw");
        // Incomes, an expense, bank details, a dependent and a certificate request are added
        // through the API, so the DAO reads rows as the application writes them.
        call(HttpMethod.POST, "/api/bn_micro/addIncome", CHARITY_301, token, Map.of("incomeClassId", 1, "amount", 2000), Map.class);
        call(HttpMethod.POST, "/api/bn_micro/addIncome", CHARITY_301, token, Map.of("incomeClassId", 2, "amount", 750), Map.class);
        call(HttpMethod.POST, "/api/bn_micro/addMasroof", CHARITY_301, token, Map.of("masroofId", 2, "amount", 300), Map.class);
        call(HttpMethod.PUT, "/api/bn_micro/updateBank", CHARITY_301, token, Map.of("ipan", "SA44", "holderName", "x", "bankId", 1), Map.class);
        call(HttpMethod.POST, "/api/bn_micro/addDependent", CHARITY_301, token, Map.of("idNo", newIdNo(), "name", "بنت", "relationId", 2,
                "profession", 2, "studentOrNot", true, "sexType", 0, "dob1", "01/01/1435"), Map.class);
        call(HttpMethod.POST, "/api/bn_micro/addBenefCertReq", CHARITY_301, token, Map.of("idNo", idNo, "certType", 1, "toOrgName", "جهة"), Map.class);
        // The tenant is set again so the direct updates below are sure to run on charity 301's
        // data.
        ThreadTenantStorage.setTenantId(CHARITY_301);
        // Raw codes are set directly, and findById turns them into the labels checked below.
        jdbc.update("update beneficiary set houseClass=2, nagdeeAyneeType=1, health_status=1, bnClassType=1, social_status=2 where id=?", benefId);
        // Three requests with statuses 1, 6 and 2, which give reqCount 3 and one each of new,
        // rejected and active.
        jdbc.update("insert into beneficiary_requests(benefId, status) values(?, 1), (?, 6), (?, 2)", benefId, benefId, benefId);
        jdbc.update("insert into beneficiary_need(benef_id) values(?)", benefId);

        BenefDTO profile = benefDto.findById(benefId);
        // The total is 2000 + 750 = 2750, compared by value so the decimal scale does not matter.
        assertThat(profile.getTotalIncome()).isEqualByComparingTo("2750");
        assertThat(profile.getHouseType()).isEqualTo("فلة");
        assertThat(profile.getEsthqaqType()).isEqualTo("عيني");
        assertThat(profile.getHealthStatus()).isEqualTo("سليم");
        assertThat(profile.getClassType()).isEqualTo("أيتام");
        assertThat(profile.getSocialStatus()).isEqualTo("أرملة");
        assertThat(profile.getIban()).isEqualTo("SA44");
        assertThat(profile.getStatusName()).isEqualTo("جديد بإنتظار إكمال البيانات");

        assertThat(benefDto.getAllDependent(benefId)).singleElement().satisfies(d -> assertThat(d.getRelation()).isEqualTo("ابنة"));
        BenefStatisticDTO statistic = benefDto.getBenefStatistic(benefId);
        // The order is dependents 1, requests 3, new 1, needs 1, rejected 1, active 1, all as
        // Long.
        assertThat(List.of(statistic.getDependCount(), statistic.getReqCount(), statistic.getNewReqCount(), statistic.getNeeeds(),
                statistic.getRejectedReq(), statistic.getActiveReq())).containsExactly(1L, 3L, 1L, 1L, 1L, 1L);
        // Amounts come back with two decimals, so 2000 reads as "2000.00".
        assertThat(benefDto.getBenefIncomList(benefId)).extracting(i -> i.getClassName() + "=" + i.getAmount())
                .containsExactlyInAnyOrder("راتب=2000.00", "ضمان اجتماعي=750.00");
        assertThat(benefDto.getBenefMasroofList(benefId)).singleElement()
                .satisfies(m -> assertThat(m.getClassName() + "=" + m.getAmount()).isEqualTo("كهرباء=300.00"));

        // The certificate request id is read by idNo from the trans table; an unknown id gives
        // null here rather than an exception.
        String transId = jdbc.queryForObject("select id from cert_certification_req_trans where idNo=?", String.class, idNo);
        CertificationBenefDTO certified = benefDto.getCertReqDetail(transId);
        assertThat(certified.getIdNo()).isEqualTo(idNo);
        assertThat(certified.getBenefName()).isEqualTo("مستفيد " + idNo);
        assertThat(benefDto.getCertReqDetail("none")).isNull();
    }

    @Test
    void beneficiaryJdbcDao() {
        String stored = jdbc.queryForObject("select passwrd from beneficiary where id=?", String.class, benefId);
        // The lookups take the stored encoded value, so the plain password "pw" finds no row and
        // throws.
        assertThat(beneficiaries.getBenefByIdNoPass(idNo, stored).getId()).isEqualTo(benefId);
        assertThat(beneficiaries.doCheckBenefCredential(idNo, stored).getIdNo()).isEqualTo(idNo);
        assertThatThrownBy(() -> beneficiaries.doCheckBenefCredential(idNo, "pw")).isInstanceOf(EmptyResultDataAccessException.class);
        assertThat(beneficiaries.findById(benefId).getPasswrd()).isEqualTo(stored);
    }

    @Test
    void sharedBeneficiaryListAndLogo() {
        BeneficiaryWebServiceObjDTO shared = new BeneficiaryWebServiceObjDTO();
        shared.setId(benefId.longValue());
        shared.setIdNo(idNo);
        shared.setAddedDate(new Timestamp(System.currentTimeMillis()));
        shared.setName("مستفيد");
        shared.setMobile("0500000001");
        shared.setStatus(4);
        shared.setCharityNo(301);
        shared.setCharityName("جمعية البر الخيرية");
        // The add writes one row, and a lookup made on behalf of 302 returns this 301 record.
        assertThat(common.addBeneficiaryToBeneficiaryWebServiceTbl(shared)).isEqualTo(1);
        assertThat(common.getBeneficiaryRecordsInWebServiceTbl(idNo, 302)).singleElement()
                .satisfies(r -> assertThat(r.getCharityName()).isEqualTo("جمعية البر الخيرية"));
        // The logo path read under tenant 301 is that charity's own image.
        assertThat(charity.getLogo().getLogo()).isEqualTo("report/logo301.png");
    }
}
