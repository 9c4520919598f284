/*
 * Binds the views of TPChangeInboundActivity: the constructor looks each id up under a root view
 * and writes it into the matching activity field, and unbind clears those fields again.
 * Butterknife's findRequiredViewAsType throws an exception naming the field when an id is missing
 * or has the wrong type, so the layout must hold all twelve views. Each binding may be unbound
 * only once, since target is nulled on the first call.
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

public class TPChangeInboundActivity_ViewBinding implements Unbinder {
  private TPChangeInboundActivity target;

  @UiThread
  public TPChangeInboundActivity_ViewBinding(TPChangeInboundActivity target) {
    // With no root given, the window's decor view is used, so ids are found anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TPChangeInboundActivity_ViewBinding(TPChangeInboundActivity target, View source) {
    // Kept only so that unbind can null the same fields later.
    this.target = target;

    // Status container, train list and the outbound header with its date and labels.
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mTrainRecyclerView = Utils.findRequiredViewAsType(source, R.id.trainListLv, "field 'mTrainRecyclerView'", RecyclerView.class);
    target.mLlTopOutBound = Utils.findRequiredViewAsType(source, R.id.ll_top_outbound, "field 'mLlTopOutBound'", LinearLayout.class);
    target.mLlTopDateLayout = Utils.findRequiredViewAsType(source, R.id.layout_date, "field 'mLlTopDateLayout'", LinearLayout.class);
    target.mTvTopDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvTopDate'", TextView.class);
    target.mTvTopFromText = Utils.findRequiredViewAsType(source, R.id.tv_topfromtext, "field 'mTvTopFromText'", TextView.class);
    target.mTvTopOutBound = Utils.findRequiredViewAsType(source, R.id.tv_top_outbound, "field 'mTvTopOutBound'", TextView.class);

    // Card tip row, its text and a progress bar.
    target.layout_cardTip = Utils.findRequiredViewAsType(source, R.id.layout_cardTip, "field 'layout_cardTip'", RelativeLayout.class);
    target.tv_cardTip = Utils.findRequiredViewAsType(source, R.id.tv_cardTip, "field 'tv_cardTip'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);

    // Reminder container and the TPReminderView inside it.
    target.layout_reminder_view = Utils.findRequiredViewAsType(source, R.id.layout_reminder_view, "field 'layout_reminder_view'", RelativeLayout.class);
    target.reminder_view = Utils.findRequiredViewAsType(source, R.id.reminder_view, "field 'reminder_view'", TPReminderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When the dispatcher returns an interface for this key and index 1, the unbind is handed to
    // it and no field is cleared here.
    if (ASMUtils.getInterface("eef5f5b2f1fb181db8a2076f407991c3", 1) != null) {
      ASMUtils.getInterface("eef5f5b2f1fb181db8a2076f407991c3", 1).accessFunc(1, new Object[0], this);
      return;
    }
    TPChangeInboundActivity target = this.target;
    // A second call finds target null and throws, so each binding must be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the activity's references to the bound views, and any later use of these
    // fields sees null.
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
