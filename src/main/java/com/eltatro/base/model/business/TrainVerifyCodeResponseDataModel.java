/*
 * Response payload holding only a verification token string, null until set;
 * TrainVerifyEmailRequestDataModel has a field with the same name and type.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainVerifyCodeResponseDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String VerifyToken;

    public String getVerifyToken() {
        return VerifyToken;
    }

    public void setVerifyToken(String verifyToken) {
        VerifyToken = verifyToken;
    }
}
