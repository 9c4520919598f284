/*
 * Handles a tap on one coupon card by passing the card to the widget's operation listener as a
 * coupon-card operation. It includes a CouponReceiveCallback that carries this listener, so the
 * later result can reach the same coupon and row. It then records a click trace when the adapter
 * has a trace util.
 */
package com.ctrip.basecomponents.tallarel.view.adapter;

import android.view.View;

import com.ctrip.basecomponents.tallarel.view.bean.TallaRelViewOperationType;

import app.goods.model.CardInfo2;

class CouponItemClickListener implements View.OnClickListener {
    final CardInfo2 couponInfo;
    final TallaRelCouponListAdapter.CouponListItemViewHolder holder;
    final TallaRelCouponListAdapter adapter;

    CouponItemClickListener(TallaRelCouponListAdapter adapter, CardInfo2 couponInfo, TallaRelCouponListAdapter.CouponListItemViewHolder holder) {
        this.adapter = adapter;
        this.couponInfo = couponInfo;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Dispatch comes before tracing. The callback wraps this instance, so the result reaches
        // the couponInfo and holder captured at bind time.
        adapter.tallaRelWidgetOperationButtonClickListener.dispatchOperation(
                adapter.videoId, TallaRelViewOperationType.VIDEO_GOODS_WIDGET_OPERATION_TYPE_COUPON_CARD,
                new CouponReceiveCallback(this), couponInfo
        );

        if (adapter.mTallaRelTraceUtil != null) {
            adapter.mTallaRelTraceUtil.traceCouponListItemClick(adapter.videoId, adapter.articleId, couponInfo.getCouponId(), couponInfo.getStatus(), couponInfo.getLabel());
        }
    }
}
