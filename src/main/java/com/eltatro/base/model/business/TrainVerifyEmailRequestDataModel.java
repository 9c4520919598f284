/*
 * Request payload with an email address, a verification token and a verification type as plain
 * strings; none are checked or normalised, and unset fields stay null.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainVerifyEmailRequestDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String Email;
    /**
     * Same name and type as the token in TrainVerifyCodeResponseDataModel, though nothing here
     * copies one into the other.
     */
    private String VerifyToken;
    private String VerifyType;

    public String getEmail() {
        return Email;
    }

    public String getVerifyToken() {
        return VerifyToken;
    }

    public String getVerifyType() {
        return VerifyType;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setVerifyToken(String verifyToken) {
        VerifyToken = verifyToken;
    }

    public void setVerifyType(String verifyType) {
        VerifyType = verifyType;
    }
}
