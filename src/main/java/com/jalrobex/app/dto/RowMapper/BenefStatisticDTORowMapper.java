/*
 * Maps one row of six count columns into a BenefStatisticDTO; the query must return every column
 * named here, or getLong throws SQLException.
 */
package com.jalrobex.app.dto.RowMapper;

import com.jalrobex.app.dto.BenefStatisticDTO;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class BenefStatisticDTORowMapper implements RowMapper<BenefStatisticDTO> {

	@Override
	public BenefStatisticDTO mapRow(ResultSet rs, int rowNum) throws SQLException {
		BenefStatisticDTO obj=new BenefStatisticDTO();
		// getLong turns a NULL count into 0, so missing counts read as zero.
		obj.setDependCount(rs.getLong("dependCount"));
		obj.setNewReqCount(rs.getLong("newReqCount"));
		obj.setReqCount(rs.getLong("reqCount"));
		obj.setNeeds(rs.getLong("needs"));
		obj.setRejectedReq(rs.getLong("rejectedReq"));
		obj.setActiveReq(rs.getLong("activeReq"));
		return obj;
	}

}
