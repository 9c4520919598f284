/*
 * Holds an Email string and a VerifyType string, each with a plain getter and setter.
 */
package com.eltatro.base.model.business;

public class TrainSendCodeRequestDataModel extends TrainPalBaseModel {

    private String Email;
    /**
     * VerifyType is free text, not an enum, and it is null when unset.
     */
    private String VerifyType;

    public String getEmail() {
        return Email;
    }

    public String getVerifyType() {
        return VerifyType;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setVerifyType(String verifyType) {
        VerifyType = verifyType;
    }
}
