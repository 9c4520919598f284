/*
 * Receives the outcome of a coupon-receive request, which may arrive off the UI thread. It posts a
 * CouponReceiveRunnable to the UI thread so that every view change happens there.
 */
package com.ctrip.basecomponents.tallarel.view.adapter;

import com.ctrip.basecomponents.tallarel.view.bean.DataRequestResult;
import com.ctrip.basecomponents.tallarel.view.widget.CTTallaRelWidget;

import ctrip.foundation.util.threadUtils.ThreadUtils;

class CouponReceiveCallback implements CTTallaRelWidget.DataRequestCallback {
    //领券结果切换到UI线程处理
    final CouponItemClickListener itemListener;

    CouponReceiveCallback(CouponItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public <T> void onDataLoaded(DataRequestResult requestResult, String traceKey, T data) {
        // The result, trace key and payload are copied into the runnable and handled only there.
        ThreadUtils.runOnUiThread(
                new CouponReceiveRunnable(
                        this, requestResult, data, traceKey
                )
        );
    }
}
