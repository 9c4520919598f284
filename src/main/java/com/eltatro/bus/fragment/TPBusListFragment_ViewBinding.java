/*
 * Binds views from a layout into the fields of a TPBusListFragment when constructed and clears
 * them again in unbind. The constructor looks up each required view by id and checks its type. The
 * sort layout also gets a click listener that forwards to fragment.onViewClicked, and that view is
 * kept in sortLayoutView so unbind can later remove the listener. unbind is meant to run once
 * after construction. Each method first asks ASMUtils.getInterface with its key and index, and
 * when that returns non-null the call goes to its accessFunc and the rest of the body is skipped.
 */
package com.eltatro.bus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ViewBinding implementation for TPBusListFragment using ButterKnife.
 * Handles view binding and lifecycle management for the bus list fragment.
 */
public class TPBusListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private TPBusListFragment target;

  /**
   * Kept separately because unbind clears the fragment's mLayoutSort field but still needs this
   * view to detach its listener.
   */
  private View sortLayoutView;

  @UiThread
  public TPBusListFragment_ViewBinding(final TPBusListFragment fragment, View source) {
    this.target = fragment;

    View view;
    fragment.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    fragment.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    fragment.mTvDate = Utils.findRequiredViewAsType(source, R.id.m_tv_date, "field 'mTvDate'", TextView.class);
    fragment.mLayoutDate = Utils.findRequiredViewAsType(source, R.id.m_layout_date, "field 'mLayoutDate'", LinearLayout.class);
    fragment.mListRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_list_recyclerView, "field 'mListRecyclerView'", RecyclerView.class);
    fragment.mIvSortArrow = Utils.findRequiredViewAsType(source, R.id.m_iv_sort_arrow, "field 'mIvSortArrow'", ImageView.class);
    // The plain View is fetched first because the same object serves both as the typed field,
    // checked by castView, and as the click target below.
    view = Utils.findRequiredView(source, R.id.m_layout_sort, "field 'mLayoutSort' and method 'onViewClicked'");
    fragment.mLayoutSort = Utils.castView(view, R.id.m_layout_sort, "field 'mLayoutSort'", LinearLayout.class);
    sortLayoutView = view;
    // The debouncing base class filters rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // When an interface is returned, the clicked view goes to its accessFunc and the
        // fragment's onViewClicked is not called.
        if (ASMUtils.getInterface("be89f6f3b2657ba06f83d60a5bf2a4f5", 1) != null) {
          ASMUtils.getInterface("be89f6f3b2657ba06f83d60a5bf2a4f5", 1).accessFunc(1, new Object[]{p0}, this);
          return;
        }
        fragment.onViewClicked(p0);
      }
    });
    fragment.mTvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'mTvSort'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (ASMUtils.getInterface("b6b80956911fa7cfa99f72fb13d22b3d", 1) != null) {
      ASMUtils.getInterface("b6b80956911fa7cfa99f72fb13d22b3d", 1).accessFunc(1, new Object[0], this);
      return;
    }
    TPBusListFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call fails the check above.
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mMultipleStatusView = null;
    target.mTvDate = null;
    target.mLayoutDate = null;
    target.mListRecyclerView = null;
    target.mIvSortArrow = null;
    target.mLayoutSort = null;
    target.mTvSort = null;

    // Detaching the listener drops the view's reference to the anonymous listener, which holds the
    // fragment.
    sortLayoutView.setOnClickListener(null);
    sortLayoutView = null;
  }
}
