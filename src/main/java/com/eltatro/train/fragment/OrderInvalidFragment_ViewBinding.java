/*
 * Connects OrderInvalidFragment's refresh layout, status view and list to views in its inflated
 * layout, then releases them on unbind. After unbind the fields and the stored target are null, so
 * a later call throws.
 */
package com.eltatro.train.fragment;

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

public class OrderInvalidFragment_ViewBinding implements Unbinder {
  private OrderInvalidFragment target;

  @UiThread
  public OrderInvalidFragment_ViewBinding(OrderInvalidFragment target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    // This looks up m_invalid_recycler_view, while the valid-list binding uses its own recycler
    // id, so each layout must declare its matching id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.m_invalid_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (ASMUtils.getInterface("ebb7532dbd7f97ec125592fd4f10ab64", 1) != null) {
      ASMUtils.getInterface("ebb7532dbd7f97ec125592fd4f10ab64", 1).accessFunc(1, new Object[0], this);
      return;
    }

    OrderInvalidFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // The target reference is cleared before the fields, and a repeat call then hits the
      // exception above.
      this.target = null;
      target.mSmartRefreshLayout = null;
      target.mMultipleStatusView = null;
      target.recyclerView = null;
    }
  }
}
