/*
 * Binds the views of TPChangeOutboundActivity: the constructor finds each id under a root view and
 * stores it in the activity field named by the description string, and unbind nulls those fields.
 * Fifteen views are bound, among them a toolbar, the content layout and two separate reminder
 * containers, each with its TPReminderView. findRequiredViewAsType throws with the field
 * description when an id is absent or has a different type, so the layout must hold every one of
 * them.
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

public class TPChangeOutboundActivity_ViewBinding implements Unbinder {
  private TPChangeOutboundActivity target;

  @UiThread
  public TPChangeOutboundActivity_ViewBinding(TPChangeOutboundActivity target) {
    // With no root given, the window's decor view is used, so ids are searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TPChangeOutboundActivity_ViewBinding(TPChangeOutboundActivity target, View source) {
    // Kept only so that unbind can clear the same fields later.
    this.target = target;

    // Toolbar and content layout.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_base, "field 'mToolbar'", Toolbar.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);

    // Status container, train list and the outbound header with its date and label views.
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mTrainRecyclerView = Utils.findRequiredViewAsType(source, R.id.trainListLv, "field 'mTrainRecyclerView'", RecyclerView.class);
    target.mLlTopOutBound = Utils.findRequiredViewAsType(source, R.id.ll_top_outbound, "field 'mLlTopOutBound'", LinearLayout.class);
    target.mLlTopDateLayout = Utils.findRequiredViewAsType(source, R.id.layout_date, "field 'mLlTopDateLayout'", LinearLayout.class);
    target.mTvTopDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvTopDate'", TextView.class);
    target.mTvTopFromText = Utils.findRequiredViewAsType(source, R.id.tv_topfromtext, "field 'mTvTopFromText'", TextView.class);

    // Card tip row, its text and a progress bar.
    target.layout_cardTip = Utils.findRequiredViewAsType(source, R.id.layout_cardTip, "field 'layout_cardTip'", RelativeLayout.class);
    target.tv_cardTip = Utils.findRequiredViewAsType(source, R.id.tv_cardTip, "field 'tv_cardTip'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);

    // First reminder pair; the second pair uses the ids ending in _2.
    target.layout_reminder_view = Utils.findRequiredViewAsType(source, R.id.layout_reminder_view, "field 'layout_reminder_view'", RelativeLayout.class);
    target.reminder_view = Utils.findRequiredViewAsType(source, R.id.reminder_view, "field 'reminder_view'", TPReminderView.class);

    // Second reminder pair, bound and cleared in the same way as the first.
    target.layout_reminder_view_2 = Utils.findRequiredViewAsType(source, R.id.layout_reminder_view_2, "field 'layout_reminder_view_2'", RelativeLayout.class);
    target.reminder_view_2 = Utils.findRequiredViewAsType(source, R.id.reminder_view_2, "field 'reminder_view_2'", TPReminderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When the dispatcher returns an interface for this key and index 1, unbinding is handed to it
    // and none of the fields below is cleared.
    if (ASMUtils.getInterface("7d53510e5e0eaeb4dc60df0976ab6344", 1) != null) {
      ASMUtils.getInterface("7d53510e5e0eaeb4dc60df0976ab6344", 1).accessFunc(1, new Object[0], this);
      return;
    }
    TPChangeOutboundActivity target = this.target;
    // A repeated unbind finds target already null and throws, so call it once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling releases the activity's references to the bound views; later reads of these fields
    // in the activity return null.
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

    // The second reminder pair is cleared too, so all fifteen fields set in the constructor end up
    // null.
    target.layout_reminder_view_2 = null;
    target.reminder_view_2 = null;

  }
}
