/*
 * Builds one DependentDTO per row from the idNo, name, dob and relationName columns.
 */
package com.jalrobex.app.dto.RowMapper;

import com.jalrobex.app.dto.DependentDTO;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class DependentRowMapper implements RowMapper<DependentDTO>{

	@Override
	public DependentDTO mapRow(ResultSet rs, int rowNum) throws SQLException {
		DependentDTO obj=new DependentDTO();
		obj.setIdNo(rs.getString("idNo"));
		obj.setName(rs.getString("name"));
		obj.setDob(rs.getTimestamp("dob"));
		// The relation is taken from the relationName column; a NULL dob above is returned as
		// null.
		obj.setRelation(rs.getString("relationName"));
		return obj;
	}

}
