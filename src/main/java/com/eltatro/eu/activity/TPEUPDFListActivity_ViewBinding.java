/*
 * Binds the status view, refresh layout and list of TPEUPDFListActivity by id under a source view,
 * and clears them in unbind. The one-argument constructor searches the window's decor view, so the
 * content view must be set first, or the required lookups throw. unbind runs only once: it nulls
 * the target and the three fields, and a repeat call throws IllegalStateException. If an ASMUtils
 * handler exists for this key, the call goes to that handler instead and nothing is cleared.
 */
package com.eltatro.eu.activity;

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

public class TPEUPDFListActivity_ViewBinding implements Unbinder {
  private TPEUPDFListActivity target;

  @UiThread
  public TPEUPDFListActivity_ViewBinding(TPEUPDFListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TPEUPDFListActivity_ViewBinding(TPEUPDFListActivity target, View source) {
    this.target = target;

    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // Each lookup throws if the id is absent or the view is of another class, and the quoted field
    // name appears in that error.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (ASMUtils.getInterface("07b278fa914045b786813485806bf203", 1) != null) {
      ASMUtils.getInterface("07b278fa914045b786813485806bf203", 1).accessFunc(1, new Object[0], this);
      return;
    }
    TPEUPDFListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultipleStatusView = null;
    target.mSmartRefreshLayout = null;
    target.recycler_view = null;
  }
}
