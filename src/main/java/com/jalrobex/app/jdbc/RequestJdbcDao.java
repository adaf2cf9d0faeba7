/*
 * Persists and reads beneficiary requests through Spring's JdbcTemplate. New requests, their
 * attachments and their transaction records are inserted, and a request's status is updated by id.
 * The read queries join each request to its attachment URL, request-type name and approved-type
 * name. Request ids come out of addRequest and go back into the attachment, transaction and status
 * methods, so a request row must exist before those calls refer to it. The class keeps no state
 * besides the injected template, so each method runs as a separate statement.
 */
package com.jalrobex.app.jdbc;

import com.jalrobex.app.dto.ReqAttachDTO;
import com.jalrobex.app.dto.ReqSettingDTO;
import com.jalrobex.app.dto.RequestDTO;
import com.jalrobex.app.dto.RequestReplyBenefDTO;
import com.jalrobex.app.dto.RequestTypeDTO;
import com.jalrobex.app.dto.RowMapper.ReqSettingRowMapper;
import com.jalrobex.app.dto.RowMapper.RequestRowMapper;
import com.jalrobex.app.model.RequestAttachment;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.PreparedStatementCreator;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;
import org.springframework.stereotype.Repository;

@Repository
public class RequestJdbcDao {
	@Autowired
	JdbcTemplate jdbcTemplate;

	/**
	 * Inserts a new request and returns the id the database generated. Only benefId, reqType and
	 * subject come from the DTO. reqDate is the database's current date, status, helpType and
	 * itemMoneyDone are fixed at 1, and the remaining columns start as NULL.
	 */
	public Long addRequest(RequestDTO obj) {
		 // Receives the key produced because the statement is prepared with RETURN_GENERATED_KEYS.
		 // The return line unwraps it with longValue, so the insert must yield a key.
		 KeyHolder holder = new GeneratedKeyHolder();
		// Each "--" comment runs to the end of its line, so the "\r\n" after it is what keeps the
		// next column or value from being commented out of the SQL.
		String q = "insert into beneficiary_requests (\r\n" + 
				"  \r\n" + 
				"  benefId\r\n" + 
				"  ,reqType\r\n" + 
				"  ,subject\r\n" + 
				"  ,reqDate\r\n" + 
				"  ,status\r\n" + 
				"  ,userWorkOn\r\n" + 
				"  ,approveDate\r\n" + 
				"  ,rejectedDate\r\n" + 
				"  ,rejecteReason\r\n" + 
				"  ,helpType\r\n" + 
				"  ,itemMoneyDone\r\n" + 
				"  ,stockId\r\n" + 
				") VALUES (\r\n" + 
				"  \r\n" + 
				"  ? -- benefId - IN int(10)\r\n" + 
				"  ,? -- reqType - IN int(3)\r\n" + 
				"  ,? -- subject - IN varchar(200)\r\n" + 
				"  ,CURDATE() -- reqDate - IN datetime\r\n" + 
				"  ,1 -- status - IN int(2)\r\n" + 
				"  ,NULL   -- userWorkOn - IN int(6)\r\n" + 
				"  ,NULL  -- approveDate - IN datetime\r\n" + 
				"  ,NULL  -- rejectedDate - IN datetime\r\n" + 
				"  ,NULL  -- rejecteReason - IN varchar(200)\r\n" + 
				"  ,1 -- helpType - IN int(2)\r\n" + 
				"  ,1 -- itemMoneyDone - IN int(2)\r\n" + 
				"  ,NULL   -- stockId - IN int(6)\r\n" + 
				")";
		 // A PreparedStatementCreator is used instead of the varargs update so the statement can
		 // be prepared with RETURN_GENERATED_KEYS.
		 jdbcTemplate.update(new PreparedStatementCreator() {
	            public PreparedStatement createPreparedStatement(Connection connection) throws SQLException {
	                PreparedStatement ps = connection.prepareStatement(q, Statement.RETURN_GENERATED_KEYS);
	                // Indexes 1 to 3 fill the three ? placeholders in order: benefId, reqType,
	                // subject. A null benefId throws NullPointerException at intValue before the
	                // statement runs.
	                ps.setLong(1, obj.getBenefId().intValue());
	                ps.setInt(2, obj.getReqType());
	                ps.setString(3, obj.getSubject());
	                return ps;
	            }
	        }, holder);
		 return holder.getKey().longValue();
	}
	
	/**
	 * Inserts one attachment row and returns the affected-row count, which is 1 on success. All
	 * five values, including dateAdded, come from the caller, and requestId links the row to a
	 * request id such as the one addRequest returns.
	 */
	public int addRequestAttachment(RequestAttachment obj) {
		String q = "insert into beneficiary_request_attach (\r\n" + 
				"  dateAdded\r\n" + 
				"  ,url\r\n" + 
				"  ,name\r\n" + 
				"  ,extension\r\n" + 
				"  ,requestId\r\n" + 
				") VALUES (\r\n" + 
				"  ? -- dateAdded - IN datetime\r\n" + 
				"  ,? -- url - IN varchar(200)\r\n" + 
				"  ,?  -- name - IN varchar(100)\r\n" + 
				"  ,? -- extension - IN varchar(5)\r\n" + 
				"  ,? -- requestId - IN bigint(20)\r\n" + 
				")";
		
		// Values bind by position, so this argument order must match the column list above.
		return jdbcTemplate.update(q, obj.getDateAdded(),obj.getUrl(),obj.getName(),obj.getExtension(),obj.getRequestId());
			
	}
	
	/**
	 * Records one transaction on a request, with date, type, notes and user all supplied by the
	 * caller, and returns the row count. getReqNawaqesReason reads back the notes of rows written
	 * with transType 3.
	 */
	public int addRequestTrans(RequestReplyBenefDTO obj) {
		String q = "insert into beneficiary_requests_trans (\r\n" +
				"  reqId\r\n" + 
				"  ,transDate\r\n" + 
				"  ,transType\r\n" + 
				"  ,notes\r\n" + 
				"  ,whoDoTransUser\r\n" + 
				") VALUES (\r\n" + 
				"  ? \r\n" + 
				"  ,? \r\n" + 
				"  ,? \r\n" + 
				"  ,? \r\n" + 
				"  ,? \r\n" + 
				")";
		return jdbcTemplate.update(q, obj.getReqId(), obj.getTransDate(), obj.getTransType(), obj.getNote(), obj.getWhoDoTransUser());
	}
	
	/**
	 * Sets the status of one request and returns 0 when no row has that id.
	 */
	public int upateReqStatus(Long reqid , Integer status) {
		String q = "update beneficiary_requests set status=? where id=?";
		
		// The status value fills the SET placeholder and reqid fills the WHERE placeholder, so the
		// argument order matters.
		return jdbcTemplate.update(q, status,reqid);
	}
	
	/**
	 * Returns every request of a beneficiary, without paging. Attachments are left-joined without
	 * grouping, so a request with several attachments yields one RequestDTO per attachment. A
	 * request with no attachment still appears once, with a null url.
	 */
	public List<RequestDTO> getAllRequest(Integer benefId){
		return jdbcTemplate.query("select req.*, att.url , rt.name as reqName , brt.name as approvedTypeName  from beneficiary_requests req " + 
				"  left join beneficiary_request_attach att on att.requestId = req.id" + 
				" left join lk_requests_type rt ON rt.id = req.reqType" + 
				" left join lk_benef_request_approved_type brt ON   req.approvedType=brt.id " + 
				" where req.benefId=?" , new Object [] {benefId}, new RequestRowMapper());
	}
	/**
	 * Paged variant. "group by req.id" folds the attachment join to one row per request, so the
	 * page size counts requests, and the highest ids come first. For page number 2 with size 10,
	 * Pageable's offset is 20, which gives LIMIT 10 OFFSET 20 and returns the 21st to 30th
	 * requests.
	 */
	public List<RequestDTO> getAllRequestV2(Integer benefId, Pageable page){
		return jdbcTemplate.query("select req.*, att.url , rt.name as reqName, brt.name as approvedTypeName  from beneficiary_requests req " +
				"  left join beneficiary_request_attach att on att.requestId = req.id" +
				" left join lk_requests_type rt ON rt.id = req.reqType" +
				" left join lk_benef_request_approved_type brt ON   req.approvedType=brt.id " +
				" where req.benefId=? " +
				" group by req.id" +
				" order by req.id desc" +
				" LIMIT ? OFFSET ?"
	, new Object [] {benefId,page.getPageSize(), page.getOffset()}, new RequestRowMapper());
	}

	/**
	 * Counts all of a beneficiary's requests regardless of status, which matches the unfiltered
	 * set that getAllRequestV2 pages through.
	 */
	public int getReqCount(Integer benefId) {
		return jdbcTemplate.queryForObject("SELECT count(*) FROM beneficiary_requests where benefId=? " , new Object [] {benefId}, Integer.class);
	}
	/**
	 * Returns the notes of the newest transType 3 transaction for a request. queryForObject throws
	 * EmptyResultDataAccessException when no such transaction exists, so the caller gets an
	 * exception rather than null.
	 */
	public String getReqNawaqesReason(Integer reqId) {
		return jdbcTemplate.queryForObject("select tr.notes from beneficiary_requests_trans tr " + 
				" where tr.transType=3 and tr.reqId=? order by tr.transDate desc limit 1 ; " , new Object [] {reqId}, String.class);
	}
	/**
	 * Loads one request by id with the same joins as the list queries. "limit 1" keeps a single
	 * row when several attachments match, so url comes from only one of them. An unknown id makes
	 * queryForObject throw EmptyResultDataAccessException.
	 */
	public RequestDTO getReqDetail(Integer regId) {
		return jdbcTemplate.queryForObject("select  req.*, att.url , rt.name as reqName , brt.name as approvedTypeName  from beneficiary_requests req   "
				+ "left join beneficiary_request_attach att on   req.id=att.requestId "
				+ " left join lk_requests_type rt ON   req.reqType=rt.id"
				+ " left join lk_benef_request_approved_type brt ON   req.approvedType=brt.id"
				+ " where req.id=?"
				+ " limit 1", new Object [] {regId}, new RequestRowMapper());
	}
	
	/**
	 * Reads the request-related flags from general_setting. The aliases keep each column's own
	 * name, except not_accept_request_from_same_req_type_only, which is exposed as
	 * notAcceptRequestFromSameRequestTypeOnly.
	 */
	public ReqSettingDTO getReqSetting() {
		 String sql = "select gs.rejectNewOrderFBenefWStatusRejected as rejectNewOrderFBenefWStatusRejected,"
				 	+ "  gs.disableNewOrderFromBenefWhenNofinalActionToPrev as disableNewOrderFromBenefWhenNofinalActionToPrev"
	                + " , gs.benefReqConfigType as benefReqConfigType, gs.enableBenefRegistration as enableBenefRegistration"
	                + " , gs.showHideBenefBankAccBenefPortal as showHideBenefBankAccBenefPortal"
	                + " , gs.extraBenefRegistrationFieldName  as extraBenefRegistrationFieldName, gs.enableBenefCertificationReqPrint as enableBenefCertificationReqPrint"
	                + " , gs.needCharityApproveForBenefCertReq as needCharityApproveForBenefCertReq"
	                + " ,gs.not_accept_request_from_same_req_type_only as notAcceptRequestFromSameRequestTypeOnly "
	                +" from general_setting gs ";
	         
	        // queryForObject needs exactly one settings row: an empty table or more than one row
	        // makes it throw.
	        return jdbcTemplate.queryForObject(sql, new Object[] {}, new ReqSettingRowMapper());
		
	}

	/**
	 * Lists all request types. BeanPropertyRowMapper fills each RequestTypeDTO by matching the id
	 * and name columns to its properties.
	 */
	public List<RequestTypeDTO> getReqTypes() {
		return jdbcTemplate.query("select id as id, name as name from lk_requests_type; ", new BeanPropertyRowMapper<RequestTypeDTO>(RequestTypeDTO.class));
	}

	/**
	 * Lists the attachments of one request, mapping columns to ReqAttachDTO properties by name.
	 * Returns an empty list when the request has none.
	 */
	public List<ReqAttachDTO> getRequestAttachment(Long reqId) {
		return jdbcTemplate.query("select id, dateAdded , url ,name,extension, requestId from beneficiary_request_attach where requestId=?; ", new Object [] {reqId}, new BeanPropertyRowMapper<ReqAttachDTO>(ReqAttachDTO.class));
	}

	/**
	 * Counts a beneficiary's requests whose status is neither 5 nor 6.
	 */
	public int getActiveReqCount(Integer benefId) {
		return jdbcTemplate.queryForObject("SELECT count(*) FROM beneficiary_requests where status not in (5,6) and benefId=? " , new Object [] {benefId},  Integer.class );
	}
	/**
	 * Same count as getActiveReqCount, narrowed to one request type.
	 */
	public int getActiveReqForSpecificTypeCount(Integer benefId,Integer requestType) {
		return jdbcTemplate.queryForObject("SELECT count(*) FROM beneficiary_requests where status not in (5,6) and benefId=?  and reqType=?" , new Object [] {benefId, requestType},  Integer.class );
	}
}
