/*
 * Runs on the UI thread to apply one coupon-receive result to its card. A success with a
 * ProgressRecord payload may update the coupon's status and redraw its row, then traces success. A
 * failure with such a payload shows its message as a toast and traces failure. Any other
 * combination, including a null or differently typed payload, traces failure with no reason.
 * Tracing is skipped in all branches when the adapter has no trace util.
 */
package com.ctrip.basecomponents.tallarel.view.adapter;

import android.text.TextUtils;

import com.ctrip.basecomponents.tallarel.view.bean.DataRequestResult;

import model2.ProgressRecord;

import app.util.ToastHelper;

class CouponReceiveRunnable implements Runnable {
    final CouponReceiveCallback callback;

    final DataRequestResult requestResult;

    final Object data;

    final String traceKey;

    CouponReceiveRunnable(CouponReceiveCallback callback, DataRequestResult requestResult, Object data, String traceKey) {
        this.callback = callback;
        this.requestResult = requestResult;
        this.data = data;
        this.traceKey = traceKey;
    }

    @Override
    public void run() {
        // instanceof already rejects null, so either of the first two branches needs a
        // ProgressRecord payload.
        if (requestResult == DataRequestResult.DATA_REQUEST_RESULT_SUCCESS && data != null && data instanceof ProgressRecord) {
            // The card changes only when the coupon id equals the record's update time value.
            // Status then becomes 2 when the record's count is zero or negative, and otherwise the
            // count itself. For example, count 0 gives 2 (shown as received), while count 3 gives
            // 3, which updateCouponCardUi draws in the unusable style.
            ProgressRecord progressRecord = (ProgressRecord) data;
            //只有同一张优惠券的结果才更新View
            if (callback.itemListener.couponInfo.getCouponId() == progressRecord.getUpdateTime()) {
                //返回值不大于0时状态置为已领取
                callback.itemListener.couponInfo.setStatus(progressRecord.getCount() <= 0 ? 2 : progressRecord.getCount());
                //更新界面优惠券信息
                callback.itemListener.adapter.updateCouponCardUi(callback.itemListener.couponInfo, callback.itemListener.holder);
            }
            //领券成功埋点
            if (callback.itemListener.adapter.mTallaRelTraceUtil != null) {
                // Success is traced even when the ids differ and the card was left as it was. The
                // status sent is whatever the coupon holds after the step above.
                callback.itemListener.adapter.mTallaRelTraceUtil.traceCouponListItemReceiveSuccess(
                        traceKey, callback.itemListener.adapter.articleId,
                        callback.itemListener.couponInfo.getCouponId(), callback.itemListener.couponInfo.getStatus(), callback.itemListener.couponInfo.getLabel(), progressRecord.getUrl()
                );
            }
        } else if (requestResult == DataRequestResult.DATA_REQUEST_RESULT_FAILED && data != null && data instanceof ProgressRecord) {
            // The record's name serves as the failure message. An empty one shows no toast but is
            // still sent with the trace.
            ProgressRecord progressRecord = (ProgressRecord) data;
            //领券失败时提示返回的消息
            if (!TextUtils.isEmpty(progressRecord.getName())) {
                ToastHelper.showToast(progressRecord.getName());
            }
            if (callback.itemListener.adapter.mTallaRelTraceUtil != null) {
                callback.itemListener.adapter.mTallaRelTraceUtil.traceCouponListItemReceiveFailed(
                        traceKey, callback.itemListener.adapter.articleId,
                        callback.itemListener.couponInfo.getCouponId(), callback.itemListener.couponInfo.getStatus(), callback.itemListener.couponInfo.getLabel(), progressRecord.getName()
                );
            }
        } else {
            // Reached for any result other than success or failure, or for a missing or
            // non-ProgressRecord payload, so no reason is sent.
            if (callback.itemListener.adapter.mTallaRelTraceUtil != null) {
                callback.itemListener.adapter.mTallaRelTraceUtil.traceCouponListItemReceiveFailed(
                        traceKey, callback.itemListener.adapter.articleId,
                        callback.itemListener.couponInfo.getCouponId(), callback.itemListener.couponInfo.getStatus(), callback.itemListener.couponInfo.getLabel(), null
                );
            }
        }
    }
}
