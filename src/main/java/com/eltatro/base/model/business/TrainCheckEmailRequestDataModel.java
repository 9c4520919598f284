/*
 * Request payload for the email check, holding one email string that is stored and returned
 * unchanged.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 火车票验证邮箱请求DATA
 */
public class TrainCheckEmailRequestDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String Email;

    public String getEmail() {
        return Email;
    }
    public void setEmail(String email) {
        Email = email;
    }
}
