/*
 * Connects the view fields of TPStationSearchActivity to views in a layout tree, looked up by id.
 * Each lookup goes through ButterKnife's Utils.findRequiredViewAsType, which fails with an
 * exception naming the field if the view is missing or has another type. unbind clears the same
 * six fields and drops the activity reference. The bindings therefore last from construction until
 * unbind is called once.
 */
package com.eltatro.train.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TPStationSearchActivity_ViewBinding implements Unbinder {
  private TPStationSearchActivity target;

  @UiThread
  public TPStationSearchActivity_ViewBinding(TPStationSearchActivity target) {
    // Without an explicit root, the lookups search the activity window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TPStationSearchActivity_ViewBinding(TPStationSearchActivity target, View source) {
    this.target = target;

    // Each description string, such as "field 'mSmartRefreshLayout'", is what appears in the
    // exception message if that lookup fails.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.layout_search_delete = Utils.findRequiredViewAsType(source, R.id.layout_search_delete, "field 'layout_search_delete'", RelativeLayout.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (ASMUtils.getInterface("8583ba8a49b0b34d3595ba4e7e1c2538", 1) != null) {
            ASMUtils.getInterface("8583ba8a49b0b34d3595ba4e7e1c2538", 1).accessFunc(1, new Object[0], this);
            return;
        }

    TPStationSearchActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mMultipleStatusView = null;
    target.et_search = null;
    target.tv_cancel = null;
    target.layout_search_delete = null;
    target.recycle_view = null;
  }
}
