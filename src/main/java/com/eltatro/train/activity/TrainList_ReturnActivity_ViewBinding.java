/*
 * Binds the views of a TrainList_ReturnActivity to its fields and later clears them again. The
 * constructor looks up each view by resource ID under a root view and stores it in the matching
 * activity field. unbind nulls those same fields so the activity stops holding the views.
 * Construction must come before unbind, and unbind works only once per instance.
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

public class TrainList_ReturnActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks a binding that has already
   * been cleared.
   */
  private TrainList_ReturnActivity target;

  @UiThread
  public TrainList_ReturnActivity_ViewBinding(TrainList_ReturnActivity target) {
    // Uses the window's decor view as the lookup root, so every ID is searched across the whole
    // activity window. The content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainList_ReturnActivity_ViewBinding(TrainList_ReturnActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing under source or the view is not of the given class.
    // The quoted text names the field in that error message.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // Hotfix patch dispatch
    if (ASMUtils.getInterface("d03dd04461bb48569c2e612b1887b78e", 1) != null) {
      // When getInterface returns a handler for this key, the call goes to it and all of the
      // teardown below is skipped, including the reset of target.
      ASMUtils.getInterface("d03dd04461bb48569c2e612b1887b78e", 1).accessFunc(1, new Object[0], this);
      return;
    }
    TrainList_ReturnActivity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
  }
}
