/*
 * Request payload with an email address, a verification code and a verification type, all plain
 * strings with no format checks; unset fields stay null.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainVerifyCodeRequestDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String Email;
    private String VerifyCode;
    /**
     * A free string, so any set of allowed values lives with the callers.
     */
    private String VerifyType;

    public String getEmail() {
        return Email;
    }

    public String getVerifyCode() {
        return VerifyCode;
    }

    public String getVerifyType() {
        return VerifyType;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setVerifyCode(String verifyCode) {
        VerifyCode = verifyCode;
    }

    public void setVerifyType(String verifyType) {
        VerifyType = verifyType;
    }
}
