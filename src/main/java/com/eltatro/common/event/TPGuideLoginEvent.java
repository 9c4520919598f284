/*
 * Holds whether the user is logged in and where the login came from. Both setters return the same
 * instance, so one event can be built in a single chained expression such as new
 * TPGuideLoginEvent().setLogin(true).setLoginSource(source).
 */
package com.eltatro.common.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 *
 * 登录事件
 *
 */

public class TPGuideLoginEvent extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 是否登录
     */
    private boolean isLogin;
    /**
     * 登录来源
     */
    private String  loginSource;

    public String getLoginSource() {
        return loginSource;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public TPGuideLoginEvent setLogin(boolean login) {
        isLogin = login;
        return this;
    }

    public TPGuideLoginEvent setLoginSource(String loginSource) {
        this.loginSource = loginSource;
        return this;
    }
}
