/*
 * Handles the click in the feedback coupon dialog opened by FeedBackCouponTask. It dismisses the
 * dialog, replies through the task's callback and callbackId with listenerName onClickListener,
 * and records the click with UbtCollectUtils.collectClick.
 */
package com.eltatro.common.crn;

import android.view.View;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.view.dialog.CouponDialog;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.foundation.collect.UbtCollectUtils;

public class FeedBackCouponClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponDialog dialog;
    final FeedBackCouponTask task;

    FeedBackCouponClickListener(FeedBackCouponTask feedBackCouponTask, CouponDialog couponDialog) {
        this.task = feedBackCouponTask;
        this.dialog = couponDialog;
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(10174);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29956, new Class[]{View.class}).isSupported) {
            // collectClick also runs on the patched path, so the click is recorded whether or not
            // a patch handles it.
            UbtCollectUtils.collectClick(view);
            AppMethodBeat.o(10174);
            return;
        }
        // The dialog is dismissed before the reply is sent, so it is already gone even if the
        // callback throws.
        this.dialog.dismiss();
        WritableMap writableNativeMap = new WritableNativeMap();
        writableNativeMap.putString("listenerName", "onClickListener");
        CRNPluginManager.gotoCallback(this.task.callback, CRNPluginManager.buildSuccessMap(this.task.callbackId), writableNativeMap);
        UbtCollectUtils.collectClick(view);
        AppMethodBeat.o(10174);
    }
}
