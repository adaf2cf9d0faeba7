/*
 * Maps a request row into a RequestDTO; benefId and nawaqesReason are not read and stay null.
 */
package com.jalrobex.app.dto.RowMapper;

import com.jalrobex.app.dto.RequestDTO;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class RequestRowMapper implements RowMapper<RequestDTO> {

	@Override
	public RequestDTO mapRow(ResultSet rs, int rowNum) throws SQLException {
		RequestDTO obj=new RequestDTO();
		// getInt turns a NULL id, type or status into 0.
		obj.setId(rs.getInt("id"));
		obj.setReqType(rs.getInt("reqType"));
		obj.setSubject(rs.getString("subject"));
		obj.setReqDate(rs.getTimestamp("reqDate"));
		obj.setStatus(rs.getInt("status"));
		// The attachment location comes from column url, and approvedType below comes from
		// approvedTypeName.
		obj.setAttUrl(rs.getString("url"));
		obj.setReqName(rs.getString("reqName"));
		
		obj.setApprovedNote(rs.getString("approvedNote"));
		obj.setApprovedType(rs.getString("approvedTypeName"));
		return obj;
	}

}
