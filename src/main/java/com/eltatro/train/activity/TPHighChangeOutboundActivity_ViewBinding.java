/*
 * Binds the outbound screen's views into fields of TPHighChangeOutboundActivity by resource ID,
 * then releases them. Compared with the inbound binder it also binds the toolbar, the content
 * layout and a second reminder layout and view, and it has no top-outbound text view. The
 * constructor assigns each required view found under the root, and unbind nulls each of them. A
 * second unbind throws, and unbind first checks ASMUtils for a handler.
 */
package com.eltatro.train.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.view.uiview.TPReminderView;

public class TPHighChangeOutboundActivity_ViewBinding implements Unbinder {
    private TPHighChangeOutboundActivity target;

    @UiThread
    public TPHighChangeOutboundActivity_ViewBinding(TPHighChangeOutboundActivity target) {
        // The decor view is the search root, so the toolbar and content views must be in the
        // window when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TPHighChangeOutboundActivity_ViewBinding(TPHighChangeOutboundActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the quoted field, if its ID is missing
        // or the view has the wrong type. Adding a field here means adding a matching null
        // assignment in unbind.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_base, "field 'mToolbar'", Toolbar.class);
        target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.mTrainRecyclerView = Utils.findRequiredViewAsType(source, R.id.trainListLv, "field 'mTrainRecyclerView'", RecyclerView.class);
        target.mLlTopOutBound = Utils.findRequiredViewAsType(source, R.id.ll_top_outbound, "field 'mLlTopOutBound'", LinearLayout.class);
        target.mLlTopDateLayout = Utils.findRequiredViewAsType(source, R.id.layout_date, "field 'mLlTopDateLayout'", LinearLayout.class);
        target.mTvTopDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvTopDate'", TextView.class);
        target.mTvTopFromText = Utils.findRequiredViewAsType(source, R.id.tv_topfromtext, "field 'mTvTopFromText'", TextView.class);
        target.layout_cardTip = Utils.findRequiredViewAsType(source, R.id.layout_cardTip, "field 'layout_cardTip'", RelativeLayout.class);
        target.tv_cardTip = Utils.findRequiredViewAsType(source, R.id.tv_cardTip, "field 'tv_cardTip'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.layout_reminder_view = Utils.findRequiredViewAsType(source, R.id.layout_reminder_view, "field 'layout_reminder_view'", RelativeLayout.class);
        target.reminder_view = Utils.findRequiredViewAsType(source, R.id.reminder_view, "field 'reminder_view'", TPReminderView.class);
        // The second reminder pair uses its own IDs, so the layout must contain both reminder_view
        // and reminder_view_2.
        target.layout_reminder_view_2 = Utils.findRequiredViewAsType(source, R.id.layout_reminder_view_2, "field 'layout_reminder_view_2'", RelativeLayout.class);
        target.reminder_view_2 = Utils.findRequiredViewAsType(source, R.id.reminder_view_2, "field 'reminder_view_2'", TPReminderView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A handler found for this key and index 1 replaces the unbind below.
        if (ASMUtils.getInterface("dd77008ad039e31f6c7c6b06c64cf8b2", 1) != null) {
            ASMUtils.getInterface("dd77008ad039e31f6c7c6b06c64cf8b2", 1).accessFunc(1, new Object[0], this);
            return;
        }
        TPHighChangeOutboundActivity target = this.target;
        // A null target means unbind already ran; calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes unbind a one-time call.
        this.target = null;

        // Nulls every field bound in the constructor, in the same order, so none of these views
        // stays reachable from the activity.
        target.mToolbar = null;
        target.layout_content = null;
        target.mMultipleStatusView = null;
        target.mTrainRecyclerView = null;
        target.mLlTopOutBound = null;
        target.mLlTopDateLayout = null;
        target.mTvTopDate = null;
        target.mTvTopFromText = null;
        target.layout_cardTip = null;
        target.tv_cardTip = null;
        target.progressBar = null;
        target.layout_reminder_view = null;
        target.reminder_view = null;
        target.layout_reminder_view_2 = null;
        target.reminder_view_2 = null;
    }
}
