/*
 * Binds the inbound screen's views into fields of TPHighChangeInboundActivity by resource ID, then
 * releases them. The constructor looks up each required view under the given root and assigns it
 * to the activity. unbind nulls those same fields and the binder's own reference to the activity.
 * unbind starts with the same ASMUtils handler check as the activities.
 */
package com.eltatro.train.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.view.uiview.TPReminderView;

public class TPHighChangeInboundActivity_ViewBinding implements Unbinder {
    private TPHighChangeInboundActivity target;

    @UiThread
    public TPHighChangeInboundActivity_ViewBinding(TPHighChangeInboundActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this is built.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TPHighChangeInboundActivity_ViewBinding(TPHighChangeInboundActivity target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws IllegalStateException, naming the quoted field, if
        // the ID is missing or the view has the wrong type. One missing view stops the whole
        // binding.
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.mTrainRecyclerView = Utils.findRequiredViewAsType(source, R.id.trainListLv, "field 'mTrainRecyclerView'", RecyclerView.class);
        target.mLlTopOutBound = Utils.findRequiredViewAsType(source, R.id.ll_top_outbound, "field 'mLlTopOutBound'", LinearLayout.class);
        target.mLlTopDateLayout = Utils.findRequiredViewAsType(source, R.id.layout_date, "field 'mLlTopDateLayout'", LinearLayout.class);
        target.mTvTopDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvTopDate'", TextView.class);
        target.mTvTopFromText = Utils.findRequiredViewAsType(source, R.id.tv_topfromtext, "field 'mTvTopFromText'", TextView.class);
        target.mTvTopOutBound = Utils.findRequiredViewAsType(source, R.id.tv_top_outbound, "field 'mTvTopOutBound'", TextView.class);
        target.layout_cardTip = Utils.findRequiredViewAsType(source, R.id.layout_cardTip, "field 'layout_cardTip'", RelativeLayout.class);
        target.tv_cardTip = Utils.findRequiredViewAsType(source, R.id.tv_cardTip, "field 'tv_cardTip'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.layout_reminder_view = Utils.findRequiredViewAsType(source, R.id.layout_reminder_view, "field 'layout_reminder_view'", RelativeLayout.class);
        target.reminder_view = Utils.findRequiredViewAsType(source, R.id.reminder_view, "field 'reminder_view'", TPReminderView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A registered handler for this key and index 1 takes over the unbind, and the body below
        // is skipped.
        if (ASMUtils.getInterface("66eb5503c817f8cfbf2e2ca940194c80", 1) != null) {
            ASMUtils.getInterface("66eb5503c817f8cfbf2e2ca940194c80", 1).accessFunc(1, new Object[0], this);
            return;
        }
        TPHighChangeInboundActivity target = this.target;
        // target is null only after an earlier unbind, so unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled, so any later unbind call fails
        // the check above.
        this.target = null;

        // Drops each view reference the constructor set, so the activity no longer holds the view
        // tree through these fields.
        target.mMultipleStatusView = null;
        target.mTrainRecyclerView = null;
        target.mLlTopOutBound = null;
        target.mLlTopDateLayout = null;
        target.mTvTopDate = null;
        target.mTvTopFromText = null;
        target.mTvTopOutBound = null;
        target.layout_cardTip = null;
        target.tv_cardTip = null;
        target.progressBar = null;
        target.layout_reminder_view = null;
        target.reminder_view = null;
    }
}
