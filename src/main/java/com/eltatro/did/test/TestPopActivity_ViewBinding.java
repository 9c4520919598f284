/*
 * Binds the price summary view, refresh layout and status view of a TestPopActivity to its fields,
 * and clears them again in unbind. None of these views gets a listener, so unbind only nulls
 * fields.
 */
package com.eltatro.did.test;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.view.TPPayPriceSummaryView;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TestPopActivity_ViewBinding implements Unbinder {
  private TestPopActivity target;

  @UiThread
  public TestPopActivity_ViewBinding(TestPopActivity target) {
    // Looks views up under the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestPopActivity_ViewBinding(TestPopActivity target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.priceSummaryView = Utils.findRequiredViewAsType(source, R.id.price_summary_view, "field 'priceSummaryView'", TPPayPriceSummaryView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (ASMUtils.getInterface("cd121e7dbcf04d5b82f2d9e21a29afe2", 1) != null) {
      ASMUtils.getInterface("cd121e7dbcf04d5b82f2d9e21a29afe2", 1).accessFunc(1, new Object[0], this);
      return;
    }


    TestPopActivity target = this.target;
    // A second unbind finds target null and throws, unless a getInterface handler took the call
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mMultipleStatusView = null;
    target.priceSummaryView = null;
  }
}
