/*
 * Holds a registration reply's auth string and integer result behind plain accessors. Result reads
 * 0 and Auth reads null until set.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * 注册 响应Data Model
 */


public class TrainRegisterResponseDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String Auth;                             //Auth
    private int Result;                              //Result

    public String getAuth() {
        return Auth;
    }

    public int getResult() {
        return Result;
    }

    public void setAuth(String auth) {
        Auth = auth;
    }

    public void setResult(int result) {
        Result = result;
    }
}
