/*
 * Binds the refresh layout, the status container and the main view of TestIndexV2Activity by id,
 * and clears them on unbind. It registers no click listeners, so unbind only nulls fields. unbind
 * works once, and it is handed to an ASMUtils interface instead when one is registered under its
 * key.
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
import com.eltatro.train.view.uiview.homepage.TPIndexMainView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TestIndexV2Activity_ViewBinding implements Unbinder {
  private TestIndexV2Activity target;

  @UiThread
  public TestIndexV2Activity_ViewBinding(TestIndexV2Activity target) {
    // Uses the window's decor view as the root, so setContentView must have run before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestIndexV2Activity_ViewBinding(TestIndexV2Activity target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.main_view = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'main_view'", TPIndexMainView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // When ASMUtils has an interface for this key, the call goes there and the activity's fields
    // keep their views.
    if (ASMUtils.getInterface("938f252ea15b3781cc19f07480c9931d", 1) != null) {
      ASMUtils.getInterface("938f252ea15b3781cc19f07480c9931d", 1).accessFunc(1, new Object[0], this);
      return;
    }

    TestIndexV2Activity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mMultipleStatusView = null;
    target.main_view = null;
  }
}
