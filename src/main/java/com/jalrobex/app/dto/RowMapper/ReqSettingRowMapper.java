/*
 * Reads one settings row into a ReqSettingDTO by copying nine columns whose names match the DTO's
 * properties. The DTO's totalActiveRequest, reqType and totalActiveRequestByReqType fields are not
 * read here and stay null.
 */
package com.jalrobex.app.dto.RowMapper;

import com.jalrobex.app.dto.ReqSettingDTO;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class ReqSettingRowMapper implements RowMapper<ReqSettingDTO>{

	@Override
	public ReqSettingDTO mapRow(ResultSet rs, int rowNum) throws SQLException {
		ReqSettingDTO obj=new ReqSettingDTO();
		
		// getBoolean returns false for SQL NULL, so an absent flag counts as off.
		obj.setRejectNewOrderFBenefWStatusRejected(rs.getBoolean("rejectNewOrderFBenefWStatusRejected"));
		obj.setDisableNewOrderFromBenefWhenNofinalActionToPrev(rs.getBoolean("disableNewOrderFromBenefWhenNofinalActionToPrev"));
		// A NULL config type becomes 0.
		obj.setBenefReqConfigType(rs.getInt("benefReqConfigType"));
		obj.setEnableBenefRegistration(rs.getBoolean("enableBenefRegistration"));
		obj.setShowHideBenefBankAccBenefPortal(rs.getBoolean("showHideBenefBankAccBenefPortal"));
		// Text column, so a NULL value stays null.
		obj.setExtraBenefRegistrationFieldName(rs.getString("extraBenefRegistrationFieldName"));
		obj.setEnableBenefCertificationReqPrint(rs.getBoolean("enableBenefCertificationReqPrint"));
		obj.setNeedCharityApproveForBenefCertReq(rs.getBoolean("needCharityApproveForBenefCertReq"));
		obj.setNotAcceptRequestFromSameRequestTypeOnly(rs.getBoolean("notAcceptRequestFromSameRequestTypeOnly"));
		
		return obj;
	}

	
	
	
}
