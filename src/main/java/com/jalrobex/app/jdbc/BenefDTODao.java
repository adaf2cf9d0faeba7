/*
 * Reads and writes beneficiary rows and their related rows (dependents, bank account, address,
 * income and expense lists, attachments and certificate print requests) through one injected
 * JdbcTemplate, always with positional parameters. Single-row lookups that may find nothing query
 * into a list and return its first element or null. findById and getBenefStatistic instead use
 * queryForObject, so they throw when no row matches. Count queries act as existence checks that
 * pair with an update-or-insert choice, such as checkIfIncomeThere before updateIncomeValue or
 * addIncome. Writes return the affected row count, except addBenef, which returns the new row's
 * generated key.
 */
package com.jalrobex.app.jdbc;

import com.jalrobex.app.dto.BenefAttachmentDTO;
import com.jalrobex.app.dto.BenefBankAccDTO;
import com.jalrobex.app.dto.BenefDTO;
import com.jalrobex.app.dto.BenefHouseDetailDTO;
import com.jalrobex.app.dto.BenefIncomeDTO;
import com.jalrobex.app.dto.BenefMasroofDTO;
import com.jalrobex.app.dto.BenefMicroDTO;
import com.jalrobex.app.dto.BenefNeedUpdateRequestDTO;
import com.jalrobex.app.dto.BenefStatisticDTO;
import com.jalrobex.app.dto.BenefV2DTO;
import com.jalrobex.app.dto.CertificationBenefDTO;
import com.jalrobex.app.dto.CertificationReqTransDTO;
import com.jalrobex.app.dto.ClassHealthDTO;
import com.jalrobex.app.dto.DependentDTO;
import com.jalrobex.app.dto.RowMapper.BenefIncomeRowMapper;
import com.jalrobex.app.dto.RowMapper.BenefMasroofRowMapper;
import com.jalrobex.app.dto.RowMapper.BenefStatisticDTORowMapper;
import com.jalrobex.app.dto.RowMapper.DependentRowMapper;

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
public class BenefDTODao {
	/**
	 * Field-injected by Spring and used by every method; the class holds no other state, so each
	 * call stands alone.
	 */
	@Autowired

	JdbcTemplate jdbcTemplate;
	
	public int checkIfDependInKafala(String idNo, Integer depId) {
		// The result counts rows matching both the dependent's id number and the beneficiary id,
		// so zero means no match and any positive value means at least one.
		return jdbcTemplate.queryForObject("SELECT count(*) FROM yateem_kafala where depenIdNo=? and depenBenefId=?;", new Object[] { idNo, depId }, Integer.class);

	}
	
	public int deleteBeneDepend(Integer benefId, String idNo) {
		// Both conditions must match, so the same idNo under another beneficiary is left alone;
		// the returned count is 0 when nothing matched.
		String q = "delete from dependent_benef where benefId=? and idNo=? ";
		return jdbcTemplate.update(q, new Object[] { benefId, idNo });
	}

	public int checkIfCertReqExist(String idNo, Integer certType) {
		// Only rows with certStatus equal to 1 are counted, so requests of the same type in any
		// other status do not make this return a positive value.
		return jdbcTemplate.queryForObject("SELECT count(*) FROM cert_certification_req_trans where idNo=? and certType=?  and certStatus=1; ", new Object[] { idNo, certType }, Integer.class);

	}

	public CertificationReqTransDTO getCertReqTrans(String transId) {

		// The id is the primary text key that addBenefCertPrintRequest writes; an unknown id gives
		// an empty list and so a null result.
		List<CertificationReqTransDTO> oList = jdbcTemplate.query("select a.*  from cert_certification_req_trans a   where a.id=?  ",
				new Object[] { transId }, new BeanPropertyRowMapper(CertificationReqTransDTO.class));
		if (oList.isEmpty())
			return null;
		return oList.get(0);

	}

	public CertificationBenefDTO getCertReqDetail(String transId) {

		// The limit of 1 means that if several detail rows share the transId, only one comes back,
		// in whatever order the database returns them.
		List<CertificationBenefDTO> oList = jdbcTemplate.query("select a.*  from cert_benef_certification a   where a.transId=?  limit 1; ",
				new Object[] { transId }, new BeanPropertyRowMapper(CertificationBenefDTO.class));
		if (oList.isEmpty())
			return null;
		return oList.get(0);

	}

	public int getBenefCertReqCount(String idNo) {
		// Counts every request for the id number regardless of type or status, unlike
		// checkIfCertReqExist.
		return jdbcTemplate.queryForObject("SELECT count(*) FROM cert_certification_req_trans where idNo=? ", new Object[] { idNo }, Integer.class);
	}

	public List<CertificationReqTransDTO> getAllBenefCertPrintRequests(String idNo, Pageable page) {
		// Newest transDate first; LIMIT takes the page size and OFFSET the Pageable offset, so
		// zero-based page 2 of size 10 gives LIMIT 10 OFFSET 20.
		return jdbcTemplate.query(
				"select cert.* from cert_certification_req_trans cert  where cert.idNo=?   order by cert.transDate desc LIMIT ? OFFSET ?",
				new Object[] { idNo, page.getPageSize(), page.getOffset() },
				new BeanPropertyRowMapper(CertificationReqTransDTO.class));
	}

	/**
	 * Writes a request row and then its detail row, linked by the request id stored as transId;
	 * the returned count is that of the second insert only.
	 */
	public int addBenefCertPrintRequest(CertificationReqTransDTO obj,CertificationBenefDTO obj2) {
		String q = "insert into cert_certification_req_trans(id,idNo,transDate,certType,certStatus,toOrgName)  values(?,?,?,?,?,?)";
		jdbcTemplate.update(new PreparedStatementCreator() {
			public PreparedStatement createPreparedStatement(Connection connection) throws SQLException {
				PreparedStatement ps = connection.prepareStatement(q);
				ps.setString(1, obj.getId());
				ps.setString(2, obj.getIdNo());
				ps.setTimestamp(3, obj.getTransDate());

				// These getters are unboxed by setInt, so a null certType or certStatus throws
				// NullPointerException before anything is written.
				ps.setInt(4, obj.getCertType());
				ps.setInt(5, obj.getCertStatus());

				ps.setString(6, obj.getToOrgName());

				return ps;
			}
		});
		
		String q2 = "insert into cert_benef_certification(transId,idNo,benefName,sexType,mobile,status,bnClassType,bnClassType2,houseRentAmount,nagdeeAyneeType,expirayDate,email)  values(?,?,?,?,?,?,?,?,?,?,?,?)";
		return jdbcTemplate.update(new PreparedStatementCreator() {
			public PreparedStatement createPreparedStatement(Connection connection) throws SQLException {
				PreparedStatement ps = connection.prepareStatement(q2);
				
				// The detail row's transId comes from the request object, not from obj2, which is
				// how getCertReqDetail finds it later by the same id.
				ps.setString(1, obj.getId());
				
				ps.setString(2, obj2.getIdNo());
				ps.setString(3, obj2.getBenefName());
				// sexType here is written as a boolean, while addDepend and addBenef write sexType
				// as an int.
				ps.setBoolean(4, obj2.getSexType());
				ps.setString(5, obj2.getMobile());
				ps.setInt(6, obj2.getStatus());

				ps.setString(7, obj2.getBnClassType());
				ps.setString(8, obj2.getBnClassType2());
				ps.setBigDecimal(9, obj2.getHouseRentAmount());
				ps.setInt(10, obj2.getNagdeeAyneeType());
				ps.setTimestamp(11, obj2.getExpirayDate());
				ps.setString(12, obj2.getEmail());

				return ps;
			}
		});
	}

	public BenefNeedUpdateRequestDTO getLastUpdateRequest(Integer benefId) {

		// Ordering by reqId descending and taking one row picks the request with the highest
		// reqId, treated here as the latest; no rows gives null.
		List<BenefNeedUpdateRequestDTO> oList = jdbcTemplate.query(
				"select acc.reqId , acc.reqDate , acc.benefId ,acc.notes , acc.requestByUser  from beneficiary_needupdate_request acc   where acc.benefId=? order by acc.reqId desc limit 1; ",
				new Object[] { benefId }, new BeanPropertyRowMapper(BenefNeedUpdateRequestDTO.class));
		if (oList.isEmpty())
			return null;
		return oList.get(0);

	}

	public BenefBankAccDTO getBenefBankAcc(Integer benefId) {

		// The column is benfId in this table, not benefId; with several rows for one beneficiary
		// only the first returned is used.
		List<BenefBankAccDTO> oList = jdbcTemplate.query(
				"select acc.ipan as ipan , acc.holderName as holderName, acc.bankId as bankId  from beneficiary_bank_acct acc  where acc.benfId=?; ", new Object[] { benefId },
				new BeanPropertyRowMapper(BenefBankAccDTO.class));
		if (oList.isEmpty())
			return null;
		return oList.get(0);

	}
	
	public List<BenefAttachmentDTO> getBenefAttach(Integer benefId) {

		// Returns every attachment of the beneficiary, or an empty list when there are none; it
		// never returns null.
		return jdbcTemplate.query(
				"select b.id as id , b.dateAdded as dateAdded, b.url as url, b.name as name,b.extension as extension  from beneficiary_attachments b where b.beneficiaryId=?; ", new Object[] { benefId },
				new BeanPropertyRowMapper(BenefAttachmentDTO.class));

	}

	public ClassHealthDTO getClassHealth(Integer benefId) {

		// Aliases map bnClassType to classId and health_status to healthStatus so
		// BeanPropertyRowMapper can fill ClassHealthDTO by property name.
		List<ClassHealthDTO> oList = jdbcTemplate.query(
				"select bn.bnClassType as  classId, bn.health_status as healthStatus  from beneficiary bn  where bn.id=?; ", new Object[] { benefId },
				new BeanPropertyRowMapper(ClassHealthDTO.class));
		if (oList.isEmpty())
			return null;
		return oList.get(0);

	}

	

	/**
	 * Returns 0 when no beneficiary has that id, which the caller can use to detect a missing row.
	 */
	public int updateBenefStatus(Integer status, Integer benefId) {
		String q = "update beneficiary set status=? where id=?";
		return jdbcTemplate.update(q, new Object[] { status, benefId });
	}

	
	public int updateBenefExtraFieldValue(String value, Integer benefId) {
		String q = "update beneficiary set extraBenefRegistrationFieldValue=? where id=?";
		return jdbcTemplate.update(q, new Object[] { value, benefId });
	}
	
/**
 * beneficiaryId is unboxed with intValue, so it must be non-null; the id column is left for the
 * database to assign.
 */
public int addBenefAttachment(BenefAttachmentDTO obj) {
		
		String q = "insert into beneficiary_attachments(dateAdded,url,name,extension,beneficiaryId)  values(?,?,?,?,?)";
		return jdbcTemplate.update(new PreparedStatementCreator() {
			public PreparedStatement createPreparedStatement(Connection connection) throws SQLException {
				PreparedStatement ps = connection.prepareStatement(q);
				ps.setTimestamp(1, obj.getDateAdded());
				ps.setString(2, obj.getUrl());
				ps.setString(3, obj.getName());
				ps.setString(4, obj.getExtension());
				

				ps.setInt(5, obj.getBeneficiaryId().intValue());

				return ps;
			}
		});

	}
	
	public int updateBenefBank(BenefBankAccDTO obj, Integer benefId) {
		// Updates every bank row of the beneficiary; a result of 0 means no row exists yet and
		// addBenefBankAcc is the matching insert.
		String q = "update beneficiary_bank_acct set ipan=?, holderName=?, bankId=? where benfId=?";
		return jdbcTemplate.update(q, new Object[] { obj.getIpan(), obj.getHolderName(), obj.getBankId(), benefId });
	}

	/**
	 * benefId and getBankId are unboxed by setInt, so both must be non-null.
	 */
	public int addBenefBankAcc(BenefBankAccDTO obj, Integer benefId) {
		String q = "insert into beneficiary_bank_acct(benfId,ipan,holderName,bankId)  values(?,?,?,?)";
		return jdbcTemplate.update(new PreparedStatementCreator() {
			public PreparedStatement createPreparedStatement(Connection connection) throws SQLException {
				PreparedStatement ps = connection.prepareStatement(q);
				ps.setInt(1, benefId);
				ps.setString(2, obj.getIpan());
				ps.setString(3, obj.getHolderName());
				ps.setInt(4, obj.getBankId());

				return ps;
			}
		});

	}

	public int updateBenefClassHealth(ClassHealthDTO obj, Integer benefId) {
		// Writes the same two columns that getClassHealth reads, so one can round-trip the other.
		String q = "update beneficiary set bnClassType=?, health_status=? where id=?";
		return jdbcTemplate.update(q, new Object[] { obj.getClassId(), obj.getHealthStatus(), benefId });
	}

	

	public int checkIfIncomeThere(Integer incomeId, Integer benefId) {
		// The array is benefId then incomeId to match the SQL placeholders, the reverse of the
		// method's parameter order.
		return jdbcTemplate.queryForObject("SELECT count(*) FROM beneficiary_income_list where benefId=? and incomeClassId=?;", new Object[] { benefId, incomeId },
				Integer.class);
	}

	public int updateIncomeValue(BenefIncomeDTO obj, Integer benefId) {
		// Only the amount changes; the pair of benefId and incomeClassId picks the row, as in
		// checkIfIncomeThere.
		String q = "update beneficiary_income_list set amount=? where benefId=? and incomeClassId=?";
		return jdbcTemplate.update(q, new Object[] { obj.getAmount(), benefId, obj.getIncomeClassId() });
	}

	/**
	 * Inserts a new income line; calling it when checkIfIncomeThere already returns a positive
	 * count would add a second row for the same class.
	 */
	public int addIncome(BenefIncomeDTO obj, Integer benefId) {
		String q = "insert into beneficiary_income_list(benefId,incomeClassId,amount)  values(?,?,?)";
		return jdbcTemplate.update(new PreparedStatementCreator() {
			public PreparedStatement createPreparedStatement(Connection connection) throws SQLException {
				PreparedStatement ps = connection.prepareStatement(q);
				ps.setInt(1, benefId);
				ps.setInt(2, obj.getIncomeClassId());
				ps.setBigDecimal(3, obj.getAmount());

				return ps;
			}
		});

	}

	public int checkIfMasroofThere(Integer masroofId, Integer benefId) {
		// As with income, the array puts benefId before masroofId to follow the placeholder order,
		// not the parameter order.
		return jdbcTemplate.queryForObject("SELECT count(*) FROM beneficiary_masroofat_list where benefId=? and masroofId=?;",
				new Object[] { benefId, masroofId }, Integer.class);
	}

	/**
	 * Selects rows by the benefId and masroofId pair and changes only the amount.
	 */
	public int updateMasroofValue(BenefMasroofDTO obj, Integer benefId) {
		String q = "update beneficiary_masroofat_list set amount=? where benefId=? and masroofId=?";
		return jdbcTemplate.update(q, new Object[] { obj.getAmount(), benefId, obj.getMasroofId() });
	}

	/**
	 * The insert counterpart of updateMasroofValue; masroofId and benefId must be non-null for
	 * setInt.
	 */
	public int addMasroof(BenefMasroofDTO obj, Integer benefId) {
		String q = "insert into beneficiary_masroofat_list(benefId,masroofId,amount)  values(?,?,?)";
		return jdbcTemplate.update(new PreparedStatementCreator() {
			public PreparedStatement createPreparedStatement(Connection connection) throws SQLException {
				PreparedStatement ps = connection.prepareStatement(q);
				ps.setInt(1, benefId);
				ps.setInt(2, obj.getMasroofId());
				ps.setBigDecimal(3, obj.getAmount());

				return ps;
			}
		});

	}

	public int updateBenefHouse(BenefHouseDetailDTO obj, Integer benefId) {
		// These house columns live on the beneficiary row itself, while area, meter numbers and
		// coordinates are in beneficiary_address.
		String q = "update beneficiary set housingType=?, houseRentAmount=?, houseClass=?,houseStatus=? where id=?";
		return jdbcTemplate.update(q, new Object[] { obj.getHousingType(), obj.getHouseRentAmount(), obj.getHouseClass(), obj.getHouseStatus(), benefId });
	}

	public int updateBenefAddress(BenefHouseDetailDTO obj, Integer benefId) {
		// Updates the separate address row; a result of 0 means the beneficiary has no address row
		// and addBenefAddress is needed.
		String q = "update beneficiary_address set areaId=?, electricityNo=?, waterNo=?, latCoordinate=?, longCoordinate=? where benefId=?";
		return jdbcTemplate.update(q, new Object[] { obj.getArea(), obj.getElectricityNo(), obj.getWaterNo(), obj.getLat(), obj.getLng(), benefId });
	}

	/**
	 * area, lat and lng are unboxed for setInt and setDouble, so null values throw instead of
	 * storing NULL.
	 */
	public int addBenefAddress(BenefHouseDetailDTO obj, Integer benefId) {
		String q = "insert into beneficiary_address(benefId,areaId,electricityNo,waterNo,latCoordinate,longCoordinate)  values(?,?,?,?,?,?)";
		return jdbcTemplate.update(new PreparedStatementCreator() {
			public PreparedStatement createPreparedStatement(Connection connection) throws SQLException {
				PreparedStatement ps = connection.prepareStatement(q);
				ps.setInt(1, benefId);
				ps.setInt(2, obj.getArea());
				ps.setString(3, obj.getElectricityNo());
				ps.setString(4, obj.getWaterNo());
				ps.setDouble(5, obj.getLat());
				ps.setDouble(6, obj.getLng());

				return ps;
			}
		});

	}

	public BenefHouseDetailDTO getBenefHouseInf(Integer benefId) {

		// The left join keeps the beneficiary even with no address, so the address fields then
		// come back null; only an unknown beneficiary id gives null.
		List<BenefHouseDetailDTO> oList = jdbcTemplate.query(
				"select bn.housingType as housingType , bn.houseRentAmount as houseRentAmount,bn.houseClass as houseClass  , bn.houseStatus as houseStatus , address.areaId as area ,address.electricityNo as electricityNo  ,address.waterNo as waterNo, address.latCoordinate as lat , address.longCoordinate as lng from beneficiary bn  left  join   beneficiary_address address on address.benefId=bn.id where bn.id=?; ",
				new Object[] { benefId }, new BeanPropertyRowMapper(BenefHouseDetailDTO.class));
		if (oList.isEmpty())
			return null;
		return oList.get(0);

	}

	/**
	 * Writes one dependent row linked to its beneficiary by benefId; eduStage is the only field
	 * here allowed to be null.
	 */
	public int addDepend(DependentDTO obj) {
		String q = "insert into dependent_benef(idNo,name,relationship,dob,profession,benefId,studentOrNot,sexType,eduStage)  values(?,?,?,?,?,?,?,?,?)";
		return jdbcTemplate.update(new PreparedStatementCreator() {
			public PreparedStatement createPreparedStatement(Connection connection) throws SQLException {
				PreparedStatement ps = connection.prepareStatement(q);

				ps.setString(1, obj.getIdNo());
				ps.setString(2, obj.getName());
				ps.setInt(3, obj.getRelationId());
				ps.setTimestamp(4, obj.getDob());
				ps.setInt(5, obj.getProfession());
				ps.setInt(6, obj.getBenefId());
				ps.setBoolean(7, obj.getStudentOrNot());
				ps.setInt(8, obj.getSexType());
				// A null eduStage is stored as SQL NULL, because setInt cannot take null and
				// unboxing it would throw.
				if (obj.getEduStage() == null)
					ps.setNull(9, java.sql.Types.INTEGER);
				else
					ps.setInt(9, obj.getEduStage());
				return ps;
			}
		});

	}

	/**
	 * Inserts a beneficiary and returns the database-generated id, which callers need to add
	 * related rows such as address, bank account or dependents.
	 */
	public Integer addBenef(BenefV2DTO obj) {
		KeyHolder holder = new GeneratedKeyHolder();
		String q = "insert into beneficiary(idNo,name,dob,nationality,idType,idIssuePlace,sexType,mobile,registerationType,status, oldFileNo,passwrd,registrationDate,registerBy,social_status,firstRegistrationDate) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		jdbcTemplate.update(new PreparedStatementCreator() {
			public PreparedStatement createPreparedStatement(Connection connection) throws SQLException {

				// RETURN_GENERATED_KEYS makes the driver expose the new id, which the holder
				// passed to update collects.
				PreparedStatement ps = connection.prepareStatement(q, Statement.RETURN_GENERATED_KEYS);
				ps.setString(1, obj.getIdNo());
				ps.setString(2, obj.getName());
				ps.setTimestamp(3, obj.getDob1());
				ps.setInt(4, obj.getNationality());
				ps.setInt(5, obj.getIdType());
				// The value from getCity is stored in the idIssuePlace column.
				ps.setInt(6, obj.getCity());
				ps.setInt(7, obj.getSexType());
				ps.setString(8, obj.getMobile());
				// registerationType is always written as false here, whatever the DTO holds.
				ps.setBoolean(9, false);
				ps.setInt(10, obj.getStatus());
				ps.setString(11, obj.getOldFileNo());
				ps.setString(12, obj.getPass());

				ps.setTimestamp(13, obj.getRegistrationDate());
				ps.setString(14, obj.getRegisterBy());
				ps.setInt(15, obj.getSocialStatus());
				// The same registration date fills both registrationDate and
				// firstRegistrationDate, so a new record starts with them equal.
				ps.setTimestamp(16, obj.getRegistrationDate());

				return ps;
			}
		}, holder);
		// getKey expects a single generated key and returns it as a Number, narrowed here to int.
		return holder.getKey().intValue();
	}

	public int checkBenefExist(String idNo) {
		// A count of zero means the id number is not yet registered as a beneficiary;
		// checkDependentExist does the same check for dependents.
		return jdbcTemplate.queryForObject("SELECT count(*) FROM beneficiary where idNo=? ", new Object[] { idNo }, Integer.class);
	}
	
	public int checkDependentExist(String idNo) {
		return jdbcTemplate.queryForObject("SELECT count(*) FROM dependent_benef where idNo=? ", new Object[] { idNo }, Integer.class);
	}

	public int updateBenefPass(Integer id, String newPass) {
		String q = "update beneficiary set passwrd=? where id=?";
		// Stores newPass as given; any transformation of the value happens before this call.
		return jdbcTemplate.update(q, new Object[] { newPass, id });
	}

	public BenefMicroDTO getBenefByIdNo(String idNo) {

		// Returns the stored passwrd along with identity fields; with no matching idNo the result
		// is null.
		List<BenefMicroDTO> oList = jdbcTemplate.query(
				"select bn.id,bn.name,bn.idNo,bn.mobile, bn.passwrd  from beneficiary bn  where bn.idNo=? ", new Object[] { idNo },
				new BeanPropertyRowMapper(BenefMicroDTO.class));
		if (oList.isEmpty())
			return null;
		return oList.get(0);

	}

	public BenefDTO findById(int id) {
		// CASE expressions turn houseClass 1 to 7, nagdeeAyneeType 1 and 2, and health_status 1
		// into fixed text labels, with every other value, NULL included, getting the ELSE label.
		// totalIncome is a SUM subquery, so it is NULL when the beneficiary has no income rows.
		String query = "select bn.id,bn.name,bn.idNo,bn.dob,bn.mobile,bn.status , cls.name as classType,\r\n"
				+ "(case \r\n" + "when bn.houseClass=1 then 'بيت شعبي' \r\n" + "when bn.houseClass=2 then 'فلة'\r\n"
				+ "when bn.houseClass=3 then 'شقة'\r\n" + "when bn.houseClass=4 then 'بيت من الصفيح الزنك' \r\n"
				+ "when bn.houseClass=5 then 'بيت طين'\r\n" + "when bn.houseClass=6 then 'بيت شعر أو خيمة'\r\n"
				+ "when bn.houseClass=7 then 'دور'\r\n" + "ELSE 'لم يتم التحديد' end) as houseType,\r\n"
				+ "(select sum(income.amount ) from beneficiary_income_list income where income.benefId = bn.id) as totalIncome, \r\n"
				+ "bnk.ipan as iban ,\r\n" + "bn.expirayDate as fileExpireDate,area.name as area,\r\n"
				+ "(case when bn.nagdeeAyneeType=1 then 'عيني'\r\n" + "when bn.nagdeeAyneeType=2 then 'نقدي وعيني'\r\n"
				+ "else 'نقدي' end) as esthqaqType,\r\n" + "(case when bn.health_status=1 then 'سليم'\r\n" + "\r\n"
				+ "else 'غير سليم' end) as healthStatus , socialStatus.name as socialStatus from beneficiary bn\r\n"
				+ "left join lk_beneficiaryclass cls ON cls.id = bn.bnClassType \r\n"
				+ "left join beneficiary_bank_acct bnk on bnk.benfId = bn.id\r\n"
				+ "left join beneficiary_address bnaddress on bnaddress.benefId = bn.id\r\n"
				+ "left join lk_social_status socialStatus on socialStatus.id = bn.social_status\r\n"
				+ "left join lk_area area ON area.id = bnaddress.areaId\r\n" + "where bn.id=?";

		// queryForObject needs exactly one row: an unknown id throws, and so does a beneficiary
		// with more than one bank or address row, since the left joins would multiply rows.
		return jdbcTemplate.queryForObject(query, new Object[] { id }, new BeanPropertyRowMapper<BenefDTO>(BenefDTO.class));
	}

	public List<DependentDTO> getAllDependent(Integer benefId) {
		// The left join keeps dependents whose relationship has no lookup row, with relationName
		// then null.
		return jdbcTemplate.query(
				"select dep.*,relation.name as relationName from dependent_benef dep  left join lk_relatedrelationship relation ON relation.id = dep.relationship  where dep.benefId=?",
				new Object[] { benefId }, new DependentRowMapper());
	}

	public BenefStatisticDTO getBenefStatistic(Integer benefId) {
		// One row per beneficiary, with each count from its own correlated subquery; requests are
		// counted three times by status values 1, 6 and 2 next to the total. The mapping to
		// BenefStatisticDTO is done by BenefStatisticDTORowMapper, and an unknown id throws.
		return jdbcTemplate.queryForObject(
				"select '', (select count(*) from dependent_benef dep  where dep.benefId = bn.id ) as dependCount, (select count(*) from beneficiary_requests req where req.benefId=bn.id) as reqCount ,"
						+ " (select count(*) from beneficiary_requests req2 where req2.status =1 and  req2.benefId=bn.id ) as newReqCount ,  "
						+ "(select count(n.id) from beneficiary_need n  where n.benef_id=bn.id) as needs ,"
						+ "(select count(*) from beneficiary_requests req2 where req2.status =6 and  req2.benefId=bn.id) as rejectedReq ,"
						+ "(select count(*) from beneficiary_requests req2 where req2.status =2 and  req2.benefId=bn.id) as activeReq  "
						+ "from beneficiary bn where bn.id=?",
				new Object[] { benefId }, new BenefStatisticDTORowMapper());

	}

	public List<BenefIncomeDTO> getBenefIncomList(Integer benefId) {
		// The comma join is an inner join, so income rows whose incomeClassId has no
		// lk_income_class row are left out of the list.
		return jdbcTemplate.query(
				"select cls.name as className, incom.amount as amount from beneficiary_income_list incom, lk_income_class cls  where incom.incomeClassId = cls.id and incom.benefId=? ",
				new Object[] { benefId }, new BenefIncomeRowMapper());
	}

	public List<BenefMasroofDTO> getBenefMasroofList(Integer benefId) {
		// As with income, the inner join drops expense rows whose masroofId has no
		// lk_benef_masroof row.
		return jdbcTemplate.query(
				"select cls.name as className, msr.amount as amount from  beneficiary_masroofat_list msr, lk_benef_masroof cls  where msr.masroofId = cls.id  and msr.benefId=? ",
				new Object[] { benefId }, new BenefMasroofRowMapper());
	}

}
