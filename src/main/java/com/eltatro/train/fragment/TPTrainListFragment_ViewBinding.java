/*
 * Binds the views of TPTrainListFragment's layout into the fragment's fields, and clears them
 * again. The constructor looks up each id in the given source view, casts the view to the field's
 * type and stores it on the target. unbind later nulls the same fields so the fragment no longer
 * holds the views. The binding keeps the target until unbind, which may run at most once.
 */
package com.eltatro.train.fragment;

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

public class TPTrainListFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this binding fills; unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    private TPTrainListFragment target;

    @UiThread
    public TPTrainListFragment_ViewBinding(TPTrainListFragment target, View source) {
        this.target = target;

        // Each lookup is required: Butter Knife's Utils throws if the id is absent or the view is
        // not of the given class, and the quoted field name goes into that error message.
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
        target.reminder_view = Utils.findRequiredViewAsType(source, R.id.reminder_view, "field 'reminder_view'", TPReminderView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When ASMUtils returns a handler for this key and index, the call is passed to it with
        // this binding, and the method returns without clearing any field.
        if (ASMUtils.getInterface("33a64df5de907099853133e7a1feb1da", 1) != null) {
              ASMUtils.getInterface("33a64df5de907099853133e7a1feb1da", 1).accessFunc(1, new Object[0], this);
              return;
        }

        TPTrainListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
        target.reminder_view = null;
    }
}
