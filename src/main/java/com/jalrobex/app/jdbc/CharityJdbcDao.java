/*
 * Reads charity-level settings and lookups from small tables and appends login and update-seen
 * records, all through one injected JdbcTemplate. Most single-result readers run query() and
 * return the first mapped row, or null when the list is empty, so a missing row yields null
 * instead of an exception. getChCode and getLogo use queryForObject and throw when no row exists.
 * Inserts return the affected-row count reported by JdbcTemplate.update.
 */
package com.jalrobex.app.jdbc;

import com.jalrobex.app.dto.CharityDTO;
import com.jalrobex.app.dto.CharityLogoDTO;
import com.jalrobex.app.dto.GeneralSettingDTO;
import com.jalrobex.app.dto.JalrobexUpdateDTO;
import com.jalrobex.app.dto.JalrobexUpdateDetailDTO;
import com.jalrobex.app.dto.LoginJalrobexBenefDTO;
import com.jalrobex.app.dto.LoginJalrobexDTO;
import com.jalrobex.app.dto.ReportSettingDTO;
import com.jalrobex.app.dto.SMSSettingDTO;

import java.sql.Timestamp;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class CharityJdbcDao {
  @Autowired
  JdbcTemplate jdbcTemplate;



public ReportSettingDTO getReportSetting() {
	List<ReportSettingDTO> oList = jdbcTemplate.query("select g.charityNo as charityNo, g.chStamp as chStamp from report_setting g limit 1 ",
	 new BeanPropertyRowMapper<ReportSettingDTO>(ReportSettingDTO.class));
	
	if(oList.isEmpty()) {
        return null;
    } else {
        return  oList.get(0);
    }
}



public GeneralSettingDTO getGeneralSetting() {
	// The left join keeps the setting row when no charity_account has its charityNo, leaving
	// charityName null; the g.* columns map onto GeneralSettingDTO properties by name.
	List<GeneralSettingDTO> oList = jdbcTemplate.query("select g.*, c.name as charityName from general_setting g left join charity_account c ON c.charityNo = g.charityNo limit 1 ",
	 new BeanPropertyRowMapper<GeneralSettingDTO>(GeneralSettingDTO.class));
	
	if(oList.isEmpty()) {
        return null;
    } else {
        return  oList.get(0);
    }
}

/**
 * Values are bound by position, so their order must follow the column list in q.
 */
public int addJalrobexUpdateDetailRcd(JalrobexUpdateDetailDTO obj) {
	 String q="insert into jalrobex_update_detail (username,updateId ,charityNo,empName,mobile,seenDate) VALUES(?,?,?,?,?,?)" ;
 return jdbcTemplate.update(q, new Object[] { obj.getUsername() , obj.getUpdateId(), obj.getCharityNo() ,obj.getEmpName(), obj.getMobile(), obj.getSeenDate()});
	
	
}

/**
 * count(*) folds all matches into one row, so limit 1 does not cap the total: the result is the
 * number of detail rows for this username and charity, and 0 means there are none.
 */
public Integer checkUserSeeUpdate(String username, Integer charityNo) {
    return jdbcTemplate.queryForObject("select count(*)   from  jalrobex_update_detail where username=? and charityNo=?"
    		+ "  limit 1", new Object[] { username, charityNo }, Integer.class);
}







/**
 * Returns one active (status=1) update whose expirayDate is still after currentDate; with no ORDER
 * BY, which row comes first when several qualify is left to the database.
 */
public JalrobexUpdateDTO getJalrobexUpdateById(Timestamp currentDate) {
	List<JalrobexUpdateDTO> oList = jdbcTemplate.query("select id as id ,addedDate as addedDate, updateMsg as updateMsg,"
			+ " expirayDate as expirayDate,status as status"
			+ " from jalrobex_update where status=1 and expirayDate > ? ",
			 new Object[] { currentDate }, new BeanPropertyRowMapper<JalrobexUpdateDTO>(JalrobexUpdateDTO.class));
	
	if(oList.isEmpty()) {
        return null;
    } else {
        return  oList.get(0);
    }
}






public List<CharityDTO> getAllCharityList() {
	return jdbcTemplate.query("select ch.name as name ,comm.charityHCode as hCode "
			+ "from charity ch , common_db_spring_final comm  where ch.charityNo = comm.charityId "
			+ " and comm.charityId!=100000 ",
	 new BeanPropertyRowMapper<CharityDTO>(CharityDTO.class));
}




/**
 * Uses the same join as getAllCharityList, limited to one charityId, and returns null when that id
 * has no matching pair of charity and common rows.
 */
public CharityDTO getAllCharityByChNo(Integer chNo) {
	
	List<CharityDTO> oList = jdbcTemplate.query("select ch.name as name ,comm.charityHCode as hCode "
			+ "from charity ch , common_db_spring_final comm  where ch.charityNo = comm.charityId "
			+ " and comm.charityId=? ",new Object[] {chNo},
			 new BeanPropertyRowMapper<CharityDTO>(CharityDTO.class));
	
	if(oList.isEmpty()) {
        return null;
    } else {
        return  oList.get(0);
    }
}





public SMSSettingDTO getSMSSetting() {
	List<SMSSettingDTO> oList = jdbcTemplate.query("select smsProvider , smsUsername, smsPass,smsSenderName,smsToken,smsWhatsappActive,is_whatsapp_activated,whatsapp_expiray_date from sms_setting limit 1 ",
	 new BeanPropertyRowMapper<SMSSettingDTO>(SMSSettingDTO.class));
	
	if(oList.isEmpty()) {
        return null;
    } else {
        return  oList.get(0);
    }
}


/**
 * queryForObject throws when charity_account is empty; limit 1 avoids a size error when it holds
 * several rows.
 */
public Integer getChCode() {
    return jdbcTemplate.queryForObject("select charityNo   from  charity_account limit 1", Integer.class);


}

/**
 * With no limit, this throws unless general_setting holds exactly one row; only the logo column is
 * mapped.
 */
public CharityLogoDTO getLogo() {
    return jdbcTemplate.queryForObject("select g.logo from general_setting g",
    		 new BeanPropertyRowMapper<CharityLogoDTO>(CharityLogoDTO.class));
}



/**
 * Argument order must match the column list: username, empName, charityId, charityName, loginDate,
 * ip.
 */
public int addLoginKhier(LoginJalrobexDTO obj) {
	 String q="insert into common_jalrobex_login (username,empName ,charityId,charityName,loginDate,ip) VALUES(?,?,?,?,?,?)" ;
 return jdbcTemplate.update(q, new Object[] { obj.getUsername() , obj.getEmpName(), obj.getCharityId() ,obj.getCharityName(),
		 obj.getLoginDate(), obj.getIp()});
	
	
}



/**
 * Same positional binding as addLoginKhier, with idNo and benefName in the first two columns.
 */
public int addLoginBenefKhier(LoginJalrobexBenefDTO obj) {
	 String q="insert into common_jalrobex_benef_login (idNo,benefName ,charityId,charityName,loginDate,ip) VALUES(?,?,?,?,?,?)" ;
 return jdbcTemplate.update(q, new Object[] { obj.getIdNo() , obj.getBenefName(), obj.getCharityId() ,obj.getCharityName(),
		 obj.getLoginDate(), obj.getIp()});
	
	
}




}
