/*
 * Carries an integer action code taken from the nested ACTION constants, plus a flag for whether
 * an EU coupon is present. Both setters return this, so the event can be built in one chain.
 */
package com.eltatro.base.model.event;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 首页 优惠券 事件
 *
 */
public class TPIndexCouponEvent {
    /**
     * 事件类型
     */
    public static class ACTION {
        /**
         * 登录
         */
        public static final int LOGIN = 1;

        /**
         * 退出登录
         */
        public static final int LOGOUT = 2;

        /**
         * 登录 初始化 或 领取失败
         * 直接查询优惠券 is show 打点抵用券图标
         */
        public static final int INIT_CHECK = 3;

        /**
         * 领取成功 提示气泡
         */
        public static final int RECEIVE_COUPON = 4;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 事件类型
     */
    private int action;

    public int getAction() {
        return action;
    }

    public TPIndexCouponEvent setAction(int action) {
        this.action = action;
        return this;
    }

    /**
     * Defaults to false, and action defaults to 0, which matches none of the ACTION codes.
     */
    private boolean isHasEUCoupon;

    public boolean isHasEUCoupon() {
        return isHasEUCoupon;
    }

    public TPIndexCouponEvent setHasEUCoupon(boolean hasEUCoupon) {
        isHasEUCoupon = hasEUCoupon;
        return this;
    }
}
