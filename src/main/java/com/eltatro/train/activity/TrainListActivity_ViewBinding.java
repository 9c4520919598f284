/*
 * Connects twelve view fields of TrainListActivity to views in its layout and later releases them.
 * The constructor looks up each id under a root view, by default the window's decor view, and
 * writes the typed view straight into the activity's field. unbind sets those same twelve fields
 * and the stored target to null. A binding can be released only once, because a second unbind
 * finds target already null and throws.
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

public class TrainListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are bound. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private TrainListActivity target;

  @UiThread
  public TrainListActivity_ViewBinding(TrainListActivity target) {
    // Searches the whole window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainListActivity_ViewBinding(TrainListActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to have the given class. The quoted description
    // names the field in the exception thrown otherwise.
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
    target.reminder_view = Utils.findRequiredViewAsType(source, R.id.reminder_view, "field 'reminder_view'", TPReminderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When a handler exists for this key and index 1, it takes over the call, and the fields below
    // are not cleared.
    if (ASMUtils.getInterface("49591f4a0de629a71aa39b5df33c1b3a", 1) != null) {
      ASMUtils.getInterface("49591f4a0de629a71aa39b5df33c1b3a", 1).accessFunc(1, new Object[0], this);
      return;
    }
    TrainListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is dropped before the fields, so a second call reaches the exception
    // above instead of clearing again.
    this.target = null;

    // After this, code in the activity that touches any of these fields sees null.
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
    target.reminder_view = null;
  }
}
