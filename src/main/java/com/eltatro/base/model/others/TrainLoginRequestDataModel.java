/*
 * Carries login input (an email, a password, an integer login source and a TPSecurityToken) that
 * TrainLoginRequestModel sends as its data payload. All members are plain accessors with no
 * checks. loginSource reads 0 and the others null until set.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * 登录 请求Data Model
 */


public class TrainLoginRequestDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String email;
    private int loginSource;
    private String password;
    /**
     * The accessors getsData and setsData keep the lowercase s, so bean-style property discovery
     * names this sData.
     */
    private TPSecurityToken sData;

    public String getEmail() {
        return email;
    }

    public int getLoginSource() {
        return loginSource;
    }

    public String getPassword() {
        return password;
    }

    public TPSecurityToken getsData() {
        return sData;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLoginSource(int loginSource) {
        this.loginSource = loginSource;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setsData(TPSecurityToken sData) {
        this.sData = sData;
    }
}
