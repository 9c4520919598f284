/*
 * Maps an order's state string to the text and text colour of a status label. setOrderState
 * switches on getOrderState: each of the fifteen known states sets a localized string from
 * TPI18nUtil and a colour from CommonUtils, and any other value hides the label. When
 * isUnReadOrder is false, every known state uses the same colour 2131034277; when it is true, nine
 * states switch to one of three other colours and six keep 2131034277.
 */
package com.eltatro.common.business.order.helper;

import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.CommonUtils;

/**
 * Holds only a static method and static state, so callers use it without an instance.
 */
public class TPOrderHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void setOrderState(TrainPalOrderDetailModel model, TextView tvOrderState,
            boolean isUnReadOrder) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, for the argument array; the
        // null target and true flag mark a static method.
        if (PatchProxy.proxy(new Object[]{model, tvOrderState, new Byte(isUnReadOrder ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 13471, new Class[]{TrainPalOrderDetailModel.class, TextView.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Matching is exact and case sensitive, and a null state throws NullPointerException
        // because a switch on String calls hashCode.
        switch (model.getOrderState()) {
            // Example: Paid with isUnReadOrder true picks 2131034288, with false picks 2131034277;
            // PartialRefunding, Refunding and Paying follow the same pair.
            case "Paid":
                tvOrderState.setText(TPI18nUtil
                        .getString(2131765209));
                tvOrderState.setTextColor(CommonUtils.getResColor(
                        !isUnReadOrder ? 2131034277 :
                                2131034288));
                break;
            case "Ticketed":
                // Ticketed splits on isExchangeOrder: exchange orders get the same text resource
                // as Changed, the others the same text as RefundFailed.
                if (model.isExchangeOrder()) {
                    tvOrderState.setText(TPI18nUtil
                            .getString(2131765715));
                } else {
                    tvOrderState.setText(TPI18nUtil.getString(2131765207));
                }
                tvOrderState.setTextColor(CommonUtils.getResColor(
                        !isUnReadOrder ? 2131034277 :
                                2131034278));
                break;
            // Refunded ignores isUnReadOrder and always uses 2131034277, as do PartialRefunded,
            // Resold, TicketFailed, Expired and PayFailed.
            case "Refunded":
                tvOrderState.setText(TPI18nUtil
                        .getString(2131769448));
                tvOrderState.setTextColor(CommonUtils.getResColor(
                        2131034277));
                break;
            case "PartialRefunding":
                tvOrderState.setText(TPI18nUtil
                        .getString(2131765251));
                tvOrderState.setTextColor(CommonUtils.getResColor(
                        !isUnReadOrder ? 2131034277 :
                                2131034288));
                break;
            case "PartialRefunded":
                tvOrderState.setText(TPI18nUtil
                        .getString(2131765249));
                tvOrderState.setTextColor(CommonUtils.getResColor(
                        2131034277));
                break;
            case "Resold":
                tvOrderState.setText(TPI18nUtil
                        .getString(2131765275));
                tvOrderState.setTextColor(CommonUtils.getResColor(
                        2131034277));
                break;
            // Reselling and PartialRefundFailed share the unread colour 2131034280.
            case "Reselling":
                tvOrderState.setText(TPI18nUtil
                        .getString(2131765273));
                tvOrderState.setTextColor(CommonUtils.getResColor(
                        !isUnReadOrder ? 2131034277 :
                                2131034280));
                break;
            case "Refunding":
                tvOrderState.setText(TPI18nUtil
                        .getString(2131769452));
                tvOrderState.setTextColor(CommonUtils.getResColor(
                        !isUnReadOrder ? 2131034277 :
                                2131034288));
                break;
            case "Paying":
                tvOrderState.setText(TPI18nUtil.getString(2131768403));
                tvOrderState.setTextColor(CommonUtils.getResColor(
                        !isUnReadOrder ? 2131034277 :
                                2131034288));
                break;
            case "TicketFailed":
                tvOrderState.setText(TPI18nUtil.getString(2131767245));
                tvOrderState.setTextColor(CommonUtils.getResColor(
                        2131034277));
                break;
            case "Expired":
                tvOrderState.setText(TPI18nUtil.getString(2131766540));
                tvOrderState.setTextColor(CommonUtils.getResColor(
                        2131034277));
                break;
            case "PayFailed":
                tvOrderState.setText(TPI18nUtil
                        .getString(2131768442));
                tvOrderState.setTextColor(CommonUtils.getResColor(
                        2131034277));
                break;
            // RefundFailed shares both its text resource and its unread colour 2131034278 with a
            // non-exchange Ticketed order.
            case "RefundFailed":
                tvOrderState.setText(TPI18nUtil.getString(2131765207));
                tvOrderState.setTextColor(CommonUtils.getResColor(
                        !isUnReadOrder ? 2131034277 :
                                2131034278));
                break;
            case "PartialRefundFailed":
                tvOrderState.setText(TPI18nUtil.getString(2131765247));
                tvOrderState.setTextColor(CommonUtils.getResColor(
                        !isUnReadOrder ? 2131034277 :
                                2131034280));
                break;
            // Changed uses the text resource of an exchange Ticketed order and the unread colour
            // 2131034278.
            case "Changed":
                tvOrderState.setText(TPI18nUtil.getString(2131765715));
                tvOrderState.setTextColor(CommonUtils.getResColor(
                        !isUnReadOrder ? 2131034277 :
                                2131034278));
                break;
            // This branch also takes states that differ only in letter case, so "paid" hides the
            // label.
            default:
                // unknown states are not shown
                tvOrderState.setVisibility(View.GONE);
                break;
        }
    }

}
