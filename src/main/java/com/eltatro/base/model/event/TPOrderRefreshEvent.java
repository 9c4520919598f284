/*
 * Holds one flag telling whether the order list's pull-to-refresh has finished, which stays false
 * until setRefreshFinished(true) is called.
 */
package com.eltatro.base.model.event;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 订单列表下拉刷新事件
 *
 */
public class TPOrderRefreshEvent {

    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean refreshFinished;

    public boolean isRefreshFinished() {
        return refreshFinished;
    }

    public void setRefreshFinished(boolean refreshFinished) {
        this.refreshFinished = refreshFinished;
    }
}
