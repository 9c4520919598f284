/*
 * Connects TrainExpiredCouponActivity's three view fields to views looked up by id under a root
 * view, and releases them again in unbind. The one-argument constructor uses the activity window's
 * decor view as that root, so the activity's layout must already be set when it runs.
 */
package com.eltatro.train.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TrainExpiredCouponActivity_ViewBinding implements Unbinder {
  private TrainExpiredCouponActivity target;

  @UiThread
  public TrainExpiredCouponActivity_ViewBinding(TrainExpiredCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainExpiredCouponActivity_ViewBinding(TrainExpiredCouponActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field name is used in that error message.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.expiredCouponRecycler = Utils.findRequiredViewAsType(source, R.id.rv_coupon_list_expired, "field 'expiredCouponRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (ASMUtils.getInterface("af842933aed6e3251ff86c6418e62a36", 1) != null) {
      ASMUtils.getInterface("af842933aed6e3251ff86c6418e62a36", 1).accessFunc(1, new Object[0], this);
      return;
    }

    TrainExpiredCouponActivity target = this.target;
    // A second unbind finds target already null and throws, because the next line clears it before
    // the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mMultipleStatusView = null;
    target.expiredCouponRecycler = null;
  }
}
