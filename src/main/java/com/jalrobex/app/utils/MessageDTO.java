/*
 * Serializable carrier for one outgoing message: the charity id, two integer type codes, the text,
 * the sender's name, the send time and the list of recipients.
 */
package com.jalrobex.app.utils;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.List;

public class MessageDTO implements Serializable {
    private Integer charityId;
    private Integer msgType;
    private Integer receiverType;
    private String msg;
    private String senderEmpName;

    /**
     * Jackson writes this field with this pattern and expects input in the same shape: seconds
     * precision, no fraction and no zone.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime sendDateTime;

    /**
     * Holds one MessageDetailDTO per recipient and stays null until set.
     */
    private List<MessageDetailDTO> receiverDetail;

    public Integer getCharityId() {
        return charityId;
    }

    public void setCharityId(Integer charityId) {
        this.charityId = charityId;
    }

    public Integer getMsgType() {
        return msgType;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public Integer getReceiverType() {
        return receiverType;
    }

    public void setReceiverType(Integer receiverType) {
        this.receiverType = receiverType;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSenderEmpName() {
        return senderEmpName;
    }

    public void setSenderEmpName(String senderEmpName) {
        this.senderEmpName = senderEmpName;
    }

    public LocalDateTime getSendDateTime() {
        return sendDateTime;
    }

    public void setSendDateTime(LocalDateTime sendDateTime) {
        this.sendDateTime = sendDateTime;
    }

    public List<MessageDetailDTO> getReceiverDetail() {
        return receiverDetail;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show here.
     */
    public void setReceiverDetail(List<MessageDetailDTO> receiverDetail) {
        this.receiverDetail = receiverDetail;
    }
}
