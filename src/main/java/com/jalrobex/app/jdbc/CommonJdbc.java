/*
 * Serves shared reference data and cross-charity lookups from one JdbcTemplate. It covers the
 * beneficiary web-service table, which records an idNo across charities; the login_auth and
 * charity join that yields each charity's dataSource; the request settings in general_setting; and
 * a set of lk_ lookup tables read as id and name pairs. The lookup readers differ only in table
 * and DTO, and each maps rows by alias with BeanPropertyRowMapper. Readers built on query() give
 * empty lists or null when there is no data, while getSetting uses queryForObject and throws.
 */
package com.jalrobex.app.jdbc;

import com.jalrobex.app.dto.AreaDTO;
import com.jalrobex.app.dto.BankDTO;
import com.jalrobex.app.dto.BenefClassDTO;
import com.jalrobex.app.dto.BeneficiaryWebServiceObjDTO;
import com.jalrobex.app.dto.CityDTO;
import com.jalrobex.app.dto.EducationLevelDTO;
import com.jalrobex.app.dto.IdTypeDTO;
import com.jalrobex.app.dto.IncomeClassDTO;
import com.jalrobex.app.dto.JalrobexFaqsDTO;
import com.jalrobex.app.dto.MasroofClassDTO;
import com.jalrobex.app.dto.NationalityDTO;
import com.jalrobex.app.dto.ProfessionDTO;
import com.jalrobex.app.dto.RelationDTO;
import com.jalrobex.app.dto.ReqSettingDTO;
import com.jalrobex.app.dto.RowMapper.ReqSettingRowMapper;
import com.jalrobex.app.dto.SocialStatusDTO;
import com.jalrobex.app.model.CharityWTL;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.PreparedStatementCreator;
import org.springframework.stereotype.Repository;

@Repository
public class CommonJdbc {
    @Autowired
    JdbcTemplate jdbcTemplate;


    /**
     * The PreparedStatementCreator binds each parameter by position, so setter indexes one to
     * eight must stay aligned with the column order in q. The id comes from the caller and is not
     * generated. Returns the update count.
     */
    public int addBeneficiaryToBeneficiaryWebServiceTbl(BeneficiaryWebServiceObjDTO obj) {
      String q ="insert into beneficiary_webserve_latest(id,idNo,added_date,name,mobile,status,charityNo,charityName)"
              + "  values(?,?,?,?,?,?,?,?)"  ;
        return jdbcTemplate.update(new PreparedStatementCreator() {
            @Override
            public PreparedStatement createPreparedStatement(Connection connection) throws SQLException {
                PreparedStatement ps = connection.prepareStatement(q);
                ps.setLong(1, obj.getId());
                ps.setString(2, obj.getIdNo());
                ps.setTimestamp(3, obj.getAddedDate());
                ps.setString(4, obj.getName());
                ps.setString(5, obj.getMobile());
                ps.setInt(6, obj.getStatus());
                ps.setInt(7, obj.getCharityNo());
                ps.setString(8, obj.getCharityName());
                return ps;
            }
        });
    }




    /**
     * Finds rows with the same idNo registered under any charity other than charityNo. A null
     * charityNo makes the != comparison unknown in SQL, so no rows come back.
     */
    public List<BeneficiaryWebServiceObjDTO> getBeneficiaryRecordsInWebServiceTbl(String idNo, Integer charityNo) {
        return jdbcTemplate.query("select * from beneficiary_webserve_latest b where   "
                + " b.idNo=? and b.charityNo!=? ", 
                new Object[] {idNo, charityNo}, new BeanPropertyRowMapper<BeneficiaryWebServiceObjDTO>(BeneficiaryWebServiceObjDTO.class));
    }



    /**
     * No ORDER BY is given, so rows arrive in whatever order the database yields.
     */
    public List<SocialStatusDTO> getSocialStatusList() {
        return jdbcTemplate.query("select id as id, name as name" + " from lk_social_status; ",
                new BeanPropertyRowMapper<SocialStatusDTO>(SocialStatusDTO.class));
    }

    public List<JalrobexFaqsDTO> getJalrobexFagsByTagsAndModuel(Integer moduleNo, String tagsPart) {
    	return jdbcTemplate.query("select * from jalrobex_faqs ",
    	 new BeanPropertyRowMapper<JalrobexFaqsDTO>(JalrobexFaqsDTO.class));

    }




	/**
	 * The comma join acts as an inner join, so a charityId without both a login_auth row and a
	 * charity row gives null. When several login_auth rows match, only the first mapped one is
	 * returned.
	 */
	public CharityWTL getCharityWTL(Integer charityNo) {
		List<CharityWTL> oList = jdbcTemplate.query(
				"select   auth.dataSource as dataSource, ch.name as charityName, ch.charityNo as charityNo from login_auth auth, charity ch  where auth.charityId=ch.charityNo and auth.charityId=? ",
				new Object[] { charityNo }, new BeanPropertyRowMapper<CharityWTL>(CharityWTL.class));

		if (oList.isEmpty()) {
			return null;
		} else {
			return oList.get(0);
		}
	}

	/**
	 * Same join with no filter, giving one entry per matching login_auth and charity pair; the
	 * empty argument array binds nothing.
	 */
	public List<CharityWTL> getCharityWTList() {
		return jdbcTemplate.query(
				"select   auth.dataSource as dataSource, ch.name as charityName, ch.charityNo as charityNo from login_auth auth, charity ch where auth.charityId=ch.charityNo ",
				new Object[] {}, new BeanPropertyRowMapper<CharityWTL>(CharityWTL.class));
	}






	/**
	 * The aliases are the column labels that ReqSettingRowMapper receives, with the snake_case
	 * column renamed to notAcceptRequestFromSameRequestTypeOnly. queryForObject throws unless
	 * general_setting holds exactly one row.
	 */
	public ReqSettingDTO getSetting() {
    	return jdbcTemplate.queryForObject("select gs.rejectNewOrderFBenefWStatusRejected as rejectNewOrderFBenefWStatusRejected,"
				+ "  gs.disableNewOrderFromBenefWhenNofinalActionToPrev as disableNewOrderFromBenefWhenNofinalActionToPrev "
				+ ", gs.benefReqConfigType as benefReqConfigType, gs.enableBenefRegistration as enableBenefRegistration "


				+ " ,gs.showHideBenefBankAccBenefPortal as showHideBenefBankAccBenefPortal "
				+ ", gs.extraBenefRegistrationFieldName  as extraBenefRegistrationFieldName,"
				+ " gs.enableBenefCertificationReqPrint as enableBenefCertificationReqPrint, "
				+ " gs.needCharityApproveForBenefCertReq as needCharityApproveForBenefCertReq"
				+ " , gs.not_accept_request_from_same_req_type_only as notAcceptRequestFromSameRequestTypeOnly"
				+ " from general_setting gs ",
				new Object[]{}, new ReqSettingRowMapper());
    }

    /**
     * Each lookup reader from here on selects id and name from one lk_ table. The aliases match
     * the DTO properties, and an empty table gives an empty list.
     */
    public List<NationalityDTO> getNationalities() {
        return jdbcTemplate.query("select id as id, name as name"
                + " from lk_nationality; ", new BeanPropertyRowMapper<NationalityDTO>(NationalityDTO.class));
    }

    public List<CityDTO> getCityList() {
        return jdbcTemplate.query("select id as id, name as name"
                + " from lk_city; ", new BeanPropertyRowMapper<CityDTO>(CityDTO.class));
    }

    public List<IdTypeDTO> getIdTypes (){
        return jdbcTemplate.query("select id as id, name as name"
                + " from lk_idtype; ", new BeanPropertyRowMapper<IdTypeDTO>(IdTypeDTO.class));
    }

    public List<ProfessionDTO> getProfessionList(){
        return jdbcTemplate.query("select id as id, name as name"
                + " from lk_profession; ", new BeanPropertyRowMapper<ProfessionDTO>(ProfessionDTO.class));
    }


    public List<RelationDTO> getRelation(){
        return jdbcTemplate.query("select id as id, name as name"
                + " from lk_relatedrelationship; ", new BeanPropertyRowMapper<RelationDTO>(RelationDTO.class));
    }



    public List<EducationLevelDTO> getEducationLevel(){
        return jdbcTemplate.query("select id as id, name as name"
                + " from lk_edu_stage; ", new BeanPropertyRowMapper<EducationLevelDTO>(EducationLevelDTO.class));
    }


    public List<AreaDTO> getAreaList(){
        return jdbcTemplate.query("select id as id, name as name"
                + " from lk_area; ", new BeanPropertyRowMapper<AreaDTO>(AreaDTO.class));
    }


    public List<IncomeClassDTO> getIncomeClassList() {
        return jdbcTemplate.query("select id as id, name as name  from lk_income_class; ", new BeanPropertyRowMapper<IncomeClassDTO>(IncomeClassDTO.class));
    }

    public List<MasroofClassDTO> getMsroofClassList() {
        return jdbcTemplate.query("select id as id, name as name  from lk_benef_masroof; ", new BeanPropertyRowMapper<MasroofClassDTO>(MasroofClassDTO.class));
    }


    /**
     * Reads the same lk_beneficiaryclass table that BeneficiaryJdbcDao.findBenefV2 joins to
     * resolve bnClassType names.
     */
    public List<BenefClassDTO> getClassList() {
        return jdbcTemplate.query("select id as id, name as name  from lk_beneficiaryclass; ", new BeanPropertyRowMapper<BenefClassDTO>(BenefClassDTO.class));
    } // end of getclassList func

      

      public List<BankDTO> getBankList() {
        return jdbcTemplate.query("select id as id, name as name  from lk_banks; ", new BeanPropertyRowMapper<BankDTO>(BankDTO.class));
    }


 



}
