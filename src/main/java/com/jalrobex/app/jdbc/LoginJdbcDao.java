/*
 * Reads tenant data-source rows from common_db_spring_final and rewrites beneficiary passwrd
 * values in bulk. getAllBeneficiary selects the rows whose passwrd is shorter than 15 characters,
 * and updateBeneficiaryPass writes new values back, keyed by id, in one JDBC batch.
 */
package com.jalrobex.app.jdbc;

import com.jalrobex.app.dto.BenefTemp;
import com.jalrobex.app.model.TenantDataSource;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BatchPreparedStatementSetter;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class LoginJdbcDao {

    @Autowired
    JdbcTemplate jdbcTemplate;

    /**
     * queryForObject throws when no row has this fixed charityId or when several do.
     */
    public String justTest() {
        return jdbcTemplate.queryForObject("select dbName from common_db_spring_final where charityId=301", String.class);
    }

    public List<TenantDataSource> getAllDS() {
        return jdbcTemplate.query(
                "select * from common_db_spring_final ",
                new BeanPropertyRowMapper<TenantDataSource>(TenantDataSource.class));
    }

    public List<BenefTemp> getAllBeneficiary() {
        return jdbcTemplate.query(
                "select id, passwrd from beneficiary where CHAR_LENGTH(passwrd)<15 ",
                new BeanPropertyRowMapper<BenefTemp>(BenefTemp.class));
    }





    /**
     * The setter binds element i of bnList for the i-th statement, and getBatchSize fixes the
     * count at bnList.size(). The returned array therefore holds one update count per list
     * element, in list order.
     */
    public  int[] updateBeneficiaryPass(final List<BenefTemp> bnList){
        String sql= "update beneficiary set passwrd = ? where id = ?";

        return jdbcTemplate.batchUpdate(sql, new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                ps.setString(1, bnList.get(i).getPasswrd());
                ps.setInt(2, bnList.get(i).getId());
            }

            @Override
            public int getBatchSize() {
                return bnList.size();
            }
        });

    }
}
