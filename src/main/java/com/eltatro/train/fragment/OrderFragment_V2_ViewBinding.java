/*
 * Binds the three view fields of an OrderFragment_V2 by looking up their ids in the given root
 * view, and sets them back to null on unbind.
 */
package com.eltatro.train.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatro.train.R;

public class OrderFragment_V2_ViewBinding<T extends OrderFragment_V2> implements Unbinder {
  protected T target;

  @UiThread
  public OrderFragment_V2_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has a different type, naming
    // the field in its message.
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.m_status_view, "field 'mStatusView'", LinearLayout.class);
    target.mOrderTabLayout = Utils.findRequiredViewAsType(source, R.id.m_order_tabLayout, "field 'mOrderTabLayout'", TabLayout.class);
    target.mOrderViewpager = Utils.findRequiredViewAsType(source, R.id.m_order_viewpager, "field 'mOrderViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment holds no view references after unbind.
    target.mStatusView = null;
    target.mOrderTabLayout = null;
    target.mOrderViewpager = null;

    this.target = null;
  }
}
