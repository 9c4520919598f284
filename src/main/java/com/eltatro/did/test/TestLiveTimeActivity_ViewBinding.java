/*
 * Binds the refresh layout, the status container and the live-time view of TestLiveTimeActivity by
 * id, and nulls them on unbind. No listeners are attached, so unbind clears fields only. It works
 * once, unless an ASMUtils interface registered under its key takes the call instead.
 */
package com.eltatro.did.test;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.view.uiview.TPLiveTimeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TestLiveTimeActivity_ViewBinding implements Unbinder {
  private TestLiveTimeActivity target;

  @UiThread
  public TestLiveTimeActivity_ViewBinding(TestLiveTimeActivity target) {
    // The decor view is the lookup root, so the layout must be set first or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestLiveTimeActivity_ViewBinding(TestLiveTimeActivity target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.tpLiveTimeView = Utils.findRequiredViewAsType(source, R.id.tpLiveTimeView, "field 'tpLiveTimeView'", TPLiveTimeView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // If an interface exists for this key, the call is forwarded and the fields stay bound.
    if (ASMUtils.getInterface("2203debd9c6909bdad94a5c4883d86d1", 1) != null) {
      ASMUtils.getInterface("2203debd9c6909bdad94a5c4883d86d1", 1).accessFunc(1, new Object[0], this);
      return;
    }

    TestLiveTimeActivity target = this.target;
    // target is null after the first unbind, so a repeat throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mMultipleStatusView = null;
    target.tpLiveTimeView = null;
  }
}
