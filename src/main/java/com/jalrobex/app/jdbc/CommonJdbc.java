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


    public int addBeneficiaryToBeneficiaryWebServiceTbl(BeneficiaryWebServiceObjDTO obj) {
      String q ="insert into beneficiary_webserve_latest(id,idNo,added_date,name,mobile,status,charityNo,charityName)"
              + "  values(?,?,?,?,?,?,?,?)"  ;
        int rs2 =  jdbcTemplate.update(new PreparedStatementCreator() {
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
        return rs2;
    }




    public List<BeneficiaryWebServiceObjDTO> getBeneficiaryRecordsInWebServiceTbl(String idNo, Integer charityNo) {
        return jdbcTemplate.query("select * from beneficiary_webserve_latest b where   "
                + " b.idNo=? and b.charityNo!=? ", 
                new Object[] {idNo, charityNo}, new BeanPropertyRowMapper<BeneficiaryWebServiceObjDTO>(BeneficiaryWebServiceObjDTO.class));
    }



    public List<SocialStatusDTO> getSocialStatusList() {
        return jdbcTemplate.query("select id as id, name as name" + " from lk_social_status; ",
                new BeanPropertyRowMapper<SocialStatusDTO>(SocialStatusDTO.class));
    }

    public List<JalrobexFaqsDTO> getJalrobexFagsByTagsAndModuel(Integer moduleNo, String tagsPart) {
    	List<JalrobexFaqsDTO> oList= null;

    	 oList=jdbcTemplate.query("select * from jalrobex_faqs ",
    	 new BeanPropertyRowMapper<JalrobexFaqsDTO>(JalrobexFaqsDTO.class));

    	return oList;

    }




	public CharityWTL getCharityWTL(Integer charityNo) {
		List<CharityWTL> oList = null;
		oList = jdbcTemplate.query(
				"select   auth.dataSource as dataSource, ch.name as charityName, ch.charityNo as charityNo from login_auth auth, charity ch  where auth.charityId=ch.charityNo and auth.charityId=? ",
				new Object[] { charityNo }, new BeanPropertyRowMapper<CharityWTL>(CharityWTL.class));

		if (oList.isEmpty()) {
			return null;
		} else {
			return oList.get(0);
		}
	}

	public List<CharityWTL> getCharityWTList() {
		List<CharityWTL> oList = null;
		oList = jdbcTemplate.query(
				"select   auth.dataSource as dataSource, ch.name as charityName, ch.charityNo as charityNo from login_auth auth, charity ch where auth.charityId=ch.charityNo ",
				new Object[] {}, new BeanPropertyRowMapper<CharityWTL>(CharityWTL.class));

		return oList;
	}






	public ReqSettingDTO getSetting() {
    	ReqSettingDTO oReqSetting = jdbcTemplate.queryForObject("select gs.rejectNewOrderFBenefWStatusRejected as rejectNewOrderFBenefWStatusRejected,"
				+ "  gs.disableNewOrderFromBenefWhenNofinalActionToPrev as disableNewOrderFromBenefWhenNofinalActionToPrev "
				+ ", gs.benefReqConfigType as benefReqConfigType, gs.enableBenefRegistration as enableBenefRegistration "


				+ " ,gs.showHideBenefBankAccBenefPortal as showHideBenefBankAccBenefPortal "
				+ ", gs.extraBenefRegistrationFieldName  as extraBenefRegistrationFieldName,"
				+ " gs.enableBenefCertificationReqPrint as enableBenefCertificationReqPrint, "
				+ " gs.needCharityApproveForBenefCertReq as needCharityApproveForBenefCertReq"
				+ " , gs.not_accept_request_from_same_req_type_only as notAcceptRequestFromSameRequestTypeOnly"
				+ " from general_setting gs ",
				new Object[]{}, new ReqSettingRowMapper());
        return oReqSetting;
    }

    public List<NationalityDTO> getNationalities() {
        List<NationalityDTO> oList = null;
        oList = jdbcTemplate.query("select id as id, name as name"
                + " from lk_nationality; ", new BeanPropertyRowMapper<NationalityDTO>(NationalityDTO.class));
        return oList;
    }

    public List<CityDTO> getCityList() {
        List<CityDTO> oList = null;
        oList = jdbcTemplate.query("select id as id, name as name"
                + " from lk_city; ", new BeanPropertyRowMapper<CityDTO>(CityDTO.class));
        return oList;
    }

    public List<IdTypeDTO> getIdTypes (){
        List<IdTypeDTO> oList = null;
        oList = jdbcTemplate.query("select id as id, name as name"
                + " from lk_idtype; ", new BeanPropertyRowMapper<IdTypeDTO>(IdTypeDTO.class));
        return oList;
    }

    public List<ProfessionDTO> getProfessionList(){
        List<ProfessionDTO> oList = null;
        oList = jdbcTemplate.query("select id as id, name as name"
                + " from lk_profession; ", new BeanPropertyRowMapper<ProfessionDTO>(ProfessionDTO.class));
        return oList;
    }


    public List<RelationDTO> getRelation(){
        List<RelationDTO> oList = null;
        oList = jdbcTemplate.query("select id as id, name as name"
                + " from lk_relatedrelationship; ", new BeanPropertyRowMapper<RelationDTO>(RelationDTO.class));
        return oList;
    }



    public List<EducationLevelDTO> getEducationLevel(){
        List<EducationLevelDTO> oList = null;
        oList = jdbcTemplate.query("select id as id, name as name"
                + " from lk_edu_stage; ", new BeanPropertyRowMapper<EducationLevelDTO>(EducationLevelDTO.class));
        return oList;
    }


    public List<AreaDTO> getAreaList(){
        List<AreaDTO> oList = null;
        oList = jdbcTemplate.query("select id as id, name as name"
                + " from lk_area; ", new BeanPropertyRowMapper<AreaDTO>(AreaDTO.class));
        return oList;
    }


    public List<IncomeClassDTO> getIncomeClassList() {
        List<IncomeClassDTO> oList = null;
        oList = jdbcTemplate.query("select id as id, name as name  from lk_income_class; ", new BeanPropertyRowMapper<IncomeClassDTO>(IncomeClassDTO.class));
        return oList;
    }

    public List<MasroofClassDTO> getMsroofClassList() {
        List<MasroofClassDTO> oList = null;
        oList = jdbcTemplate.query("select id as id, name as name  from lk_benef_masroof; ", new BeanPropertyRowMapper<MasroofClassDTO>(MasroofClassDTO.class));
        return oList;
    }


    public List<BenefClassDTO> getClassList() {
        List<BenefClassDTO> oList = null;
        oList = jdbcTemplate.query("select id as id, name as name  from lk_beneficiaryclass; ", new BeanPropertyRowMapper<BenefClassDTO>(BenefClassDTO.class));
        return oList;
    } // end of getclassList func

      

      public List<BankDTO> getBankList() {
        List<BankDTO> oList = null;
        oList = jdbcTemplate.query("select id as id, name as name  from lk_banks; ", new BeanPropertyRowMapper<BankDTO>(BankDTO.class));
        return oList;
    }


 



}
