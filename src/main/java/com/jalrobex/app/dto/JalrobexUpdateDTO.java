/*
 * A notice of an update to the users, shown while active and not expired.
 */
package com.jalrobex.app.dto;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Bean of one notice; the class itself does not check whether a notice is active or expired, it
 * only carries the values.
 */
public class JalrobexUpdateDTO implements Serializable {

    private Integer id;
    private Timestamp addedDate;
    private String updateMsg;
    /**
     * Property name is expirayDate, as spelled, so mapped columns or JSON keys must match that
     * spelling exactly.
     */
    private Timestamp expirayDate;
    /**
     * Integer status code; the class attaches no meaning to its values.
     */
    private Integer status;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Timestamp of when the notice was added; no default is filled in.
     */
    public Timestamp getAddedDate() {
        return addedDate;
    }

    public void setAddedDate(Timestamp addedDate) {
        this.addedDate = addedDate;
    }

    public String getUpdateMsg() {
        return updateMsg;
    }

    public void setUpdateMsg(String updateMsg) {
        this.updateMsg = updateMsg;
    }

    public Timestamp getExpirayDate() {
        return expirayDate;
    }

    public void setExpirayDate(Timestamp expirayDate) {
        this.expirayDate = expirayDate;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
