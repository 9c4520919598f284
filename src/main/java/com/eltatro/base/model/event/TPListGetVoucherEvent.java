/*
 * Describes a list-page voucher event through three strings and a flag: a type from the nested
 * Type constants, a refresh action from RefreshAction naming which list to reload, a login source,
 * and whether login succeeded. Setters return this, so the event can be assembled in one chain.
 * Every field starts as null or false until set.
 */
package com.eltatro.base.model.event;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 列表页面领券事件
 * EUTrain,EUTrainBus,UKTrain,UKBus
 *
 */
public class TPListGetVoucherEvent {

    /**
     * One string key for each list kind, but refreshAction is a plain String, so any value can be
     * stored, not only these.
     */
    public static class RefreshAction {
        public static final String REFRESH_EUTRAIN = "refresh_eutrain";
        public static final String REFRESH_EUTRAIN_BUS = "refresh_eutrain_bus";
        public static final String REFRESH_UKTRAIN = "refresh_uktrain";
        public static final String REFRESH_UKTRAIN_BUS = "refresh_uktrain_bus";
        public static final String REFRESH_BUS = "refresh_bus";
    }

    public static class Type {
        /**
         * 需要从登录页面返回重新刷新
         */
        public static final String Login_Back = "Login_Back";

        /**
         * 刷新 领券 气泡的列表
         */
        public static final String Refresh_List = "Refresh_List";
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 刷新的动作
     */
    private String refreshAction;

    /**
     * 登录的来源
     */
    private String loginSource;

    /**
     * 类型:刷新列表 / 领券失败登录 重新领取
     */
    private String type;

    public String getLoginSource() {
        return loginSource;
    }

    public String getRefreshAction() {
        return refreshAction;
    }

    public String getType() {
        return type;
    }

    /**
     * Reads the isLoginSuccess field declared at the end of the class.
     */
    public boolean isLoginSuccess() {
        return isLoginSuccess;
    }

    public TPListGetVoucherEvent setLoginSource(String loginSource) {
        this.loginSource = loginSource;
        return this;
    }

    public TPListGetVoucherEvent setLoginSuccess(boolean loginSuccess) {
        isLoginSuccess = loginSuccess;
        return this;
    }

    public TPListGetVoucherEvent setRefreshAction(String refreshAction) {
        this.refreshAction = refreshAction;
        return this;
    }

    public TPListGetVoucherEvent setType(String type) {
        this.type = type;
        return this;
    }

    /**
     * 是否登录成功
     */
    private boolean isLoginSuccess;
}
