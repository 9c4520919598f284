/*
 * Holds a response status as five plain values: an acknowledgement, a return code and message, a
 * timestamp and a list of errors, all kept as strings or string lists with no parsing.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TrainPalResponseStatusModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String Ack;
    /**
     * Held by reference and null when never set, so callers that iterate it need a null check.
     */
    private List<String> Errors;
    private String RetCode;
    private String RetMessage;
    private String Timestamp;

    public String getAck() {
        return Ack;
    }

    public List<String> getErrors() {
        return Errors;
    }

    public String getRetCode() {
        return RetCode;
    }

    public String getRetMessage() {
        return RetMessage;
    }

    public String getTimestamp() {
        return Timestamp;
    }

    public void setAck(String str) {
        this.Ack = str;
    }

    public void setErrors(List<String> list) {
        this.Errors = list;
    }

    public void setRetCode(String str) {
        this.RetCode = str;
    }

    public void setRetMessage(String str) {
        this.RetMessage = str;
    }

    public void setTimestamp(String str) {
        this.Timestamp = str;
    }
}
