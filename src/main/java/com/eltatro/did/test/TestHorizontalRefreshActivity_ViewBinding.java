/*
 * Connects TestHorizontalRefreshActivity's four annotated view fields to views in its layout, and
 * later disconnects them. Each lookup searches a root view for an id and writes the typed view
 * straight into the activity's field. unbind reverses this by clearing those fields and the stored
 * target, unless a registered handler takes over the call.
 */
package com.eltatro.did.test;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.base.view.horizontalrefreshlayout.HorizontalRefreshLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TestHorizontalRefreshActivity_ViewBinding implements Unbinder {
  private TestHorizontalRefreshActivity target;

  @UiThread
  public TestHorizontalRefreshActivity_ViewBinding(TestHorizontalRefreshActivity target) {
    // The window's decor view is the search root, so the activity must have set its content view
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestHorizontalRefreshActivity_ViewBinding(TestHorizontalRefreshActivity target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    // Each lookup is independent and throws at the first missing or mistyped id, so this order
    // only decides which field an error names first.
    target.horizontalRefreshLayout = Utils.findRequiredViewAsType(source, R.id.horizontal_refresh_layout, "field 'horizontalRefreshLayout'", HorizontalRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When a handler is registered under this key, unbind is passed to it with this instance and
    // nothing below runs.
    if (ASMUtils.getInterface("e48730ba45a1e2653486901b3c3bfadb",1)!= null){
        ASMUtils.getInterface("e48730ba45a1e2653486901b3c3bfadb",1).accessFunc(1, new Object[]{}, this);
        return;
    }
    TestHorizontalRefreshActivity target = this.target;
    // target is nulled before the fields, so a repeated unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mMultipleStatusView = null;
    target.horizontalRefreshLayout = null;
    target.recyclerView = null;
  }
}
