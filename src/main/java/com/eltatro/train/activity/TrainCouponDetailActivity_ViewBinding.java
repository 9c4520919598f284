/*
 * Binds the coupon detail activity's refresh layout, status view and WebView onto its fields, and
 * clears them in unbind. Each lookup fails at once if the id is missing or the view has the wrong
 * type. unbind works only once, because it nulls the stored target first and throws on a second
 * call.
 */
package com.eltatro.train.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TrainCouponDetailActivity_ViewBinding implements Unbinder {
  private TrainCouponDetailActivity target;

  @UiThread
  public TrainCouponDetailActivity_ViewBinding(TrainCouponDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainCouponDetailActivity_ViewBinding(TrainCouponDetailActivity target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_details, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A registered handler takes over unbinding, leaving target and the three fields untouched.
    if (ASMUtils.getInterface("fdb871e012237efa454cd0891728f435", 1) != null) {
      ASMUtils.getInterface("fdb871e012237efa454cd0891728f435", 1).accessFunc(1, new Object[]{}, this);
      return;
    }


    TrainCouponDetailActivity target = this.target;
    // This guard is what makes a repeated unbind fail instead of silently clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mMultipleStatusView = null;
    target.webView = null;
  }
}
