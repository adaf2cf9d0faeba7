/*
 * Converts one row per call into a BenefMasroofDTO, reading the className and amount columns.
 */
package com.jalrobex.app.dto.RowMapper;

import com.jalrobex.app.dto.BenefMasroofDTO;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class BenefMasroofRowMapper implements RowMapper<BenefMasroofDTO> {

	@Override
	public BenefMasroofDTO mapRow(ResultSet rs, int rowNum) throws SQLException {
		BenefMasroofDTO obj=new BenefMasroofDTO();
		obj.setClassName(rs.getString("className"));
		// getBigDecimal keeps a NULL amount as null.
		obj.setAmount(rs.getBigDecimal("amount"));
		return obj;
	}

}
