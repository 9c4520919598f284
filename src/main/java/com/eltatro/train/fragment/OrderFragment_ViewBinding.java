/*
 * Connects OrderFragment's four view fields to views found in an inflated layout and clears them
 * again on unbind. The constructor fills the fields, and unbind nulls them along with the stored
 * target, so each binding can be released only once.
 */
package com.eltatro.train.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.m_status_view, "field 'mStatusView'", LinearLayout.class);
    target.mOrderTabLayout = Utils.findRequiredViewAsType(source, R.id.m_order_tabLayout, "field 'mOrderTabLayout'", TabLayout.class);
    target.mOrderViewpager = Utils.findRequiredViewAsType(source, R.id.m_order_viewpager, "field 'mOrderViewpager'", ViewPager.class);
    target.layout_guide = Utils.findRequiredViewAsType(source, R.id.layout_guide, "field 'layout_guide'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When a handler exists, nothing below runs and the fields stay set.
    if (ASMUtils.getInterface("8f7432f24d925044c9d025bab08d17c7", 1) != null) {
      ASMUtils.getInterface("8f7432f24d925044c9d025bab08d17c7", 1).accessFunc(1, new Object[0], this);
      return;
    }

    OrderFragment target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.mStatusView = null;
      target.mOrderTabLayout = null;
      target.mOrderViewpager = null;
      target.layout_guide = null;
    }
  }
}
