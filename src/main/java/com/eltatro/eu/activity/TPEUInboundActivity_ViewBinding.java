/*
 * Connects the views of a TPEUInboundActivity's layout, including a date row, a list and a sort
 * control, to the activity's fields and sends taps on the sort layout to its onViewClicked. The
 * constructor finds and type-checks each required view under a root view. Unbind sets every field
 * to null and removes the sort listener. Bind once and unbind once, because a repeat unbind
 * throws.
 */
package com.eltatro.eu.activity;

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

public class TPEUInboundActivity_ViewBinding implements Unbinder {
  private TPEUInboundActivity target;

  /**
   * This is held here so that unbind can remove the listener even after target.mLayoutSort has
   * been set to null.
   */
  private View layoutSortView;

  @UiThread
  public TPEUInboundActivity_ViewBinding(TPEUInboundActivity target) {
    // The decor view is the default root, so lookups succeed only after the activity's layout is
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TPEUInboundActivity_ViewBinding(final TPEUInboundActivity target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.m_tv_date, "field 'mTvDate'", TextView.class);
    target.mLayoutDate = Utils.findRequiredViewAsType(source, R.id.m_layout_date, "field 'mLayoutDate'", LinearLayout.class);
    target.mListRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_list_recyclerView, "field 'mListRecyclerView'", RecyclerView.class);
    target.mIvSortArrow = Utils.findRequiredViewAsType(source, R.id.m_iv_sort_arrow, "field 'mIvSortArrow'", ImageView.class);
    // The sort layout is both stored in mLayoutSort and used as the click target, which is why it
    // is found first and then cast.
    View view = Utils.findRequiredView(source, R.id.m_layout_sort, "field 'mLayoutSort' and method 'onViewClicked'");
    target.mLayoutSort = Utils.castView(view, R.id.m_layout_sort, "field 'mLayoutSort'", LinearLayout.class);
    layoutSortView = view;
    // Repeated quick taps on the sort layout are filtered, so one tap produces at most one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // If ASMUtils supplies a handler for this key, it gets the view and this listener, and the
        // activity's handler is not called.
        if (ASMUtils.getInterface("10ce3a0c9b3be50318eb614517b8e027", 1) != null) {
          ASMUtils.getInterface("10ce3a0c9b3be50318eb614517b8e027", 1).accessFunc(1, new Object[]{v}, this);
          return;
        }

        target.onViewClicked(v);
      }
    });
    // mTvSort is bound after the listener is set, but each lookup is independent, so the order
    // only decides which missing view is reported first.
    target.mTvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'mTvSort'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A non-null handler replaces the whole unbind, leaving the fields and the listener as they
    // were.
    if (ASMUtils.getInterface("26f86bc8abc7c1b4f9ee7cac0da95f26", 1) != null) {
      ASMUtils.getInterface("26f86bc8abc7c1b4f9ee7cac0da95f26", 1).accessFunc(1, new Object[0], this);
      return;
    }

    TPEUInboundActivity target = this.target;
    // target is set to null right after this check, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mMultipleStatusView = null;
    target.mTvDate = null;
    target.mLayoutDate = null;
    target.mListRecyclerView = null;
    target.mIvSortArrow = null;
    target.mLayoutSort = null;
    target.mTvSort = null;

    // Removing the listener drops its captured reference to the activity.
    layoutSortView.setOnClickListener(null);
    layoutSortView = null;
  }
}
