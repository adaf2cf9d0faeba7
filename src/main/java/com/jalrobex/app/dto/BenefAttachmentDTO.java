/*
 * One file attached to a beneficiary's record: where it is stored, its name, extension and date added.
 */
package com.jalrobex.app.dto;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Declares Serializable without a serialVersionUID, so the runtime derives one from the class
 * shape; adding or removing a field changes it for any copies serialized earlier.
 */
public class BenefAttachmentDTO implements Serializable {

    private Integer id;
    /**
     * java.sql.Timestamp keeps fractions down to nanoseconds and maps straight to a SQL TIMESTAMP
     * value.
     */
    private Timestamp dateAdded;
    private String url;
    private String name;
    private String extension;
    /**
     * Wrapper type, so an attachment not yet linked to a beneficiary holds null instead of 0.
     */
    private Integer beneficiaryId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Timestamp getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(Timestamp dateAdded) {
        this.dateAdded = dateAdded;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public Integer getBeneficiaryId() {
        return beneficiaryId;
    }

    public void setBeneficiaryId(Integer beneficiaryId) {
        this.beneficiaryId = beneficiaryId;
    }
}
