/*
 * Connects OrderValidFragment's refresh layout, status view, list, container and the three ad
 * views to views in its inflated layout, then releases them on unbind. The constructor fails on
 * the first missing or mistyped view. Unbind nulls every field it set plus the stored target, so
 * it can succeed only once per binding.
 */
package com.eltatro.train.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderValidFragment_ViewBinding implements Unbinder {
  private OrderValidFragment target;

  @UiThread
  public OrderValidFragment_ViewBinding(OrderValidFragment target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    // The recycler id differs from the invalid-list binding's, although the field name is the
    // same.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.m_valid_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The next three views are all required, so the layout must always include the container and
    // ad views, even where no ad is shown.
    target.layout_container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layout_container'", RelativeLayout.class);
    target.layout_ad = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layout_ad'", RelativeLayout.class);
    target.iv_ad_delete = Utils.findRequiredViewAsType(source, R.id.iv_ad_delete, "field 'iv_ad_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (ASMUtils.getInterface("d0250db6c6ea793fdcf3c81c0e6e3311", 1) != null) {
      ASMUtils.getInterface("d0250db6c6ea793fdcf3c81c0e6e3311", 1).accessFunc(1, new Object[0], this);
      return;
    }

    OrderValidFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Each field set in the constructor is nulled here. A field added there needs a matching
      // line here, or it keeps its view after unbind.
      this.target = null;
      target.mSmartRefreshLayout = null;
      target.mMultipleStatusView = null;
      target.recyclerView = null;
      target.layout_container = null;
      target.layout_ad = null;
      target.iv_ad_delete = null;
    }
  }
}
