/*
 * Converts one row per call into a BenefIncomeDTO, reading the className and amount columns.
 */
package com.jalrobex.app.dto.RowMapper;

import com.jalrobex.app.dto.BenefIncomeDTO;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class BenefIncomeRowMapper implements RowMapper<BenefIncomeDTO> {

	@Override
	public BenefIncomeDTO mapRow(ResultSet rs, int rowNum) throws SQLException {
		BenefIncomeDTO obj=new BenefIncomeDTO();
		obj.setClassName(rs.getString("className"));
		// getBigDecimal keeps a NULL amount as null.
		obj.setAmount(rs.getBigDecimal("amount"));
		return obj;
	}

}
