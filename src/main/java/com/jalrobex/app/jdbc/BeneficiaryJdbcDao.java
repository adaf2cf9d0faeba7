/*
 * Reads beneficiary rows through the injected JdbcTemplate by id, by idNo, or by idNo together
 * with passwrd, and maps each row onto Beneficiary or BeneficiaryV2 by column name. Every lookup
 * uses queryForObject, so a caller gets one mapped object or an exception, never null.
 */
package com.jalrobex.app.jdbc;

import com.jalrobex.app.model.Beneficiary;
import com.jalrobex.app.model.BeneficiaryV2;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class BeneficiaryJdbcDao {

    @Autowired
    JdbcTemplate jdbcTemplate;

    /**
     * queryForObject throws EmptyResultDataAccessException when no row matches the idNo and
     * passwrd pair, and IncorrectResultSizeDataAccessException when several do, since this query
     * has no limit.
     */
    public Beneficiary getBenefByIdNoPass(String idNo, String pass) {

        return jdbcTemplate.queryForObject(
                "select * from beneficiary where idNo=? and passwrd=?",
                new Object[] { idNo, pass },
                new BeanPropertyRowMapper<Beneficiary>(Beneficiary.class));

    }

    public Beneficiary findById(int id) {
        return jdbcTemplate.queryForObject("select * from beneficiary where id=?", new Object[] { id },
                new BeanPropertyRowMapper<Beneficiary>(Beneficiary.class));
    }


    /**
     * The aliases put the joined lookup names into bnClassType and bnClassType2, so
     * BeanPropertyRowMapper fills those properties with names, not ids; the left joins keep the
     * beneficiary row and leave a field null when its class id has no lookup match.
     */
    public BeneficiaryV2 findBenefV2(String idNo) {
        return jdbcTemplate.queryForObject("select bn.idNo as idNo, bn.name as Name , bn.sexType as sexType, bn.mobile as mobile, bn.status as status," +
                "classType.name as bnClassType,  classType2.name as bnClassType2, bn.houseRentAmount as houseRentAmount, bn.nagdeeAyneeType as nagdeeAyneeType, bn.expirayDate as  expirayDate, bn.email as email  , bn.dob as dob from beneficiary bn  left join lk_beneficiaryclass classType"
                + " ON classType.id = bn.bnClassType  left join lk_beneficiaryclass2 classType2 ON classType2.id = bn.bnClassType2  where idNo=? limit 1", new Object[] { idNo },
                new BeanPropertyRowMapper<BeneficiaryV2>(BeneficiaryV2.class));
    }


    public Beneficiary doCheckBenefCredential(String idNo, String pass) {
        return jdbcTemplate.queryForObject("select * from beneficiary where idNo=? and passwrd=?", new Object[] { idNo, pass },
                new BeanPropertyRowMapper<Beneficiary>(Beneficiary.class));

    }

    /**
     * limit 1 stops a duplicated idNo from raising a size error, but an unknown idNo still throws.
     */
    public Beneficiary findbenefByIdNo(String idNo) {
        return jdbcTemplate.queryForObject("select * from beneficiary where idNo=? limit 1", new Object[] { idNo },
                new BeanPropertyRowMapper<Beneficiary>(Beneficiary.class));
    }
}
