/*
 * Fills the four view fields of TrainNewFeatureActivity from a view tree and clears them again.
 * The constructor looks each view up by id and type, and unbind nulls them and drops the target so
 * a second unbind is rejected.
 */
package com.eltatro.train.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.view.CircleView;

public class TrainNewFeatureActivity_ViewBinding implements Unbinder {
  private TrainNewFeatureActivity target;

  @UiThread
  public TrainNewFeatureActivity_ViewBinding(TrainNewFeatureActivity target) {
    // With no root given, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainNewFeatureActivity_ViewBinding(TrainNewFeatureActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the given type; the string names the field for the
    // error message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_feature, "field 'viewPager'", ViewPager.class);
    target.pointLayout = Utils.findRequiredViewAsType(source, R.id.rl_points, "field 'pointLayout'", RelativeLayout.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.ll_points, "field 'points'", LinearLayout.class);
    target.nowPoint = Utils.findRequiredViewAsType(source, R.id.now_point, "field 'nowPoint'", CircleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (ASMUtils.getInterface("fd9c6469cc08d6d4888da99b6a89464d", 1) != null) {
      ASMUtils.getInterface("fd9c6469cc08d6d4888da99b6a89464d", 1).accessFunc(1, new Object[0], this);
      return;
    }
    TrainNewFeatureActivity target = this.target;
    // target is cleared on the first unbind, so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding holds no reference to the activity
    // afterwards.
    this.target = null;

    target.viewPager = null;
    target.pointLayout = null;
    target.points = null;
    target.nowPoint = null;
  }
}
