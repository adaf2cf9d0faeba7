/*
 * One file attached to a beneficiary's request.
 */
package com.jalrobex.app.dto;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Same shape as the beneficiary attachment bean, but both id and the parent link are Long rather
 * than Integer.
 */
public class ReqAttachDTO implements Serializable {

    /**
     * Long id, so values above 2,147,483,647 fit.
     */
    private Long id;
    private Timestamp dateAdded;
    private String url;
    private String name;
    private String extension;
    /**
     * Long, matching reqId in the request transaction bean, so both can refer to the same request
     * without narrowing.
     */
    private Long requestId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Timestamp the file was added; null until set.
     */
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

    public Long getRequestId() {
        return requestId;
    }

    public void setRequestId(Long requestId) {
        this.requestId = requestId;
    }
}
