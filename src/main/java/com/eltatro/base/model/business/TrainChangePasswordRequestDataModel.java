/*
 * Request payload for the password change: an email, a verification token and type, and two
 * strings, P1 and P2. Each field is stored and returned unchanged. Nothing here compares P1 with
 * P2 or checks that any field is set, so any such check has to happen in the caller.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 火车票更换密码请求
 */
public class TrainChangePasswordRequestDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String Email;
    private String VerifyToken;
    private String VerifyType;
    private String P1;
    private String P2;

    public String getEmail() {
        return this.Email;
    }

    public String getP1() {
        return this.P1;
    }

    public String getP2() {
        return this.P2;
    }

    public String getVerifyToken() {
        return this.VerifyToken;
    }

    public String getVerifyType() {
        return this.VerifyType;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public void setP1(String P1) {
        this.P1 = P1;
    }

    public void setP2(String P2) {
        this.P2 = P2;
    }

    public void setVerifyToken(String VerifyToken) {
        this.VerifyToken = VerifyToken;
    }

    public void setVerifyType(String VerifyType) {
        this.VerifyType = VerifyType;
    }
}
