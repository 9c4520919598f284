/*
 * Opens an order's action URL through ChatH5Util using the clicked view's context, and does
 * nothing for a null order.
 */
package ctrip.android.imkit.commonview.listener;

import android.view.View;

import ctrip.android.imkit.dependent.ChatH5Util;
import ctrip.android.imlib.sdk.implus.ai.AIOrderInfo;

public class IMOrderClickListener {

    public void onClick(View v, AIOrderInfo order) {
        if(order == null) {
            return;
        }
        ChatH5Util.openUrl(v.getContext(), order.orderActionUrl);
    }
}
