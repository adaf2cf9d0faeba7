/*
 * One frequently asked question of a module, with its search tags.
 */
package com.jalrobex.app.dto;

import java.io.Serializable;

/**
 * Mutable bean of one question; nothing links moduleNo to a module table here, and no field is
 * required.
 */
public class JalrobexFaqsDTO implements Serializable {

    private Integer id;
    /**
     * Integer module number used to group questions; null when not set.
     */
    private Integer moduleNo;
    /**
     * All tags are held in one String; this class does not split or normalise them.
     */
    private String tags;
    private String question;
    /**
     * Answer text returned as given.
     */
    private String answer;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getModuleNo() {
        return moduleNo;
    }

    public void setModuleNo(Integer moduleNo) {
        this.moduleNo = moduleNo;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
