/*
 * Runs on the UI thread after showFeedBackCouponDialog posts it. It builds a CouponDialog for the
 * stored activity, shows the feedback coupon alert, and passes a FeedBackCouponClickListener that
 * reads this task's callback and callbackId when the user clicks.
 */
package com.eltatro.common.crn;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.view.dialog.CouponDialog;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class FeedBackCouponTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final Activity activity;
    final Callback callback;
    final String callbackId;
    final CRNTPDialogPlugin plugin;

    FeedBackCouponTask(CRNTPDialogPlugin crnTPDialogPlugin, Activity activity, Callback callback, String str) {
        this.plugin = crnTPDialogPlugin;
        this.activity = activity;
        this.callback = callback;
        this.callbackId = str;
    }

    @Override
    public void run() {
        AppMethodBeat.i(10175);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29955, new Class[0]).isSupported) {
            AppMethodBeat.o(10175);
            return;
        }
        try {
            CouponDialog couponDialog = new CouponDialog(this.activity);
            // The listener gets this same dialog instance so it can dismiss it on click. Any
            // exception while building or showing the dialog is only logged, with no callback.
            couponDialog.AlertFeedBackCouponDialog(new FeedBackCouponClickListener(this, couponDialog));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(10175);
    }
}
