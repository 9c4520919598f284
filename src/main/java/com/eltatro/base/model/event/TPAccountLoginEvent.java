/*
 * Describes a login-related event as two integer codes, an action and a source, each taken from
 * the nested constant holders. The setters return this, so an event can be built in one chained
 * expression. The is... predicates compare the stored codes against those constants.
 */
package com.eltatro.base.model.event;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 账户登录登出事件
 *
 */
public class TPAccountLoginEvent {

    /**
     * 动作
     */
    public static class ACTION {
        /**
         * 登录
         */
        public static final int LOGIN = 1;

        /**
         * 登出
         */
        public static final int LOGOUT = 2;

        /**
         * 完成实名制申请
         */
        public static final int APPLY_COMPLETED = 3;
    }

    /**
     * 来源
     */
    public static class SOURCE {
        /**
         * 账户popup
         */
        public static final int ACCOUNT_POP = 1;

        /**
         * 搜索/瀑布流页面刷新事件
         */
        public static final int SEARCH_REFRESH_WATERFALL = 2;

        /**
         * 订单header上方IM登录
         */
        public static final int ORDER_TOP_IM = 3;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    private int action;
    private int source;

    public int getAction() {
        return action;
    }

    public int getSource() {
        return source;
    }

    /**
     * Both codes default to 0, which matches no constant, so an event built without setAction
     * returns false from every action predicate.
     */
    public boolean isAction_Login() {
        return ACTION.LOGIN == action;
    }

    public boolean isAction_Logout() {
        return ACTION.LOGOUT == action;
    }

    /**
     * Source codes are independent of action codes: ACCOUNT_POP and LOGIN are both 1 but are
     * compared against different fields.
     */
    public boolean isSource_AccountPop() {
        return SOURCE.ACCOUNT_POP == source;
    }

    public boolean isSource_SearchWatterFall() {
        return SOURCE.SEARCH_REFRESH_WATERFALL == source;
    }

    public boolean isSource_OrderTopIM() {
        return SOURCE.ORDER_TOP_IM == source;
    }

    public TPAccountLoginEvent setAction(int action) {
        this.action = action;
        return this;
    }

    public TPAccountLoginEvent setSource(int source) {
        this.source = source;
        return this;
    }
}
