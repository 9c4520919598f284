/*
 * Binds TestBannerAdActivity's refresh layout and status view fields by id from a root view, and
 * nulls them in unbind. A missing or wrongly typed view makes the lookup throw with the field name
 * in its message.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TestBannerAdActivity_ViewBinding implements Unbinder {
  private TestBannerAdActivity target;

  /**
   * The decor view is the search root, so the activity's content must already be set when this
   * runs.
   */
  @UiThread
  public TestBannerAdActivity_ViewBinding(TestBannerAdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestBannerAdActivity_ViewBinding(TestBannerAdActivity target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (ASMUtils.getInterface("e15e76dac3fe8397dae65692d351d870", 1) != null) {
      ASMUtils.getInterface("e15e76dac3fe8397dae65692d351d870", 1).accessFunc(1, new Object[0], this);
      return;
    }

    TestBannerAdActivity target = this.target;
    // The target reference is dropped first, so a repeat unbind throws here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mMultipleStatusView = null;
  }
}
