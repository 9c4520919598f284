/*
 * Binds the three views of TPOriginalJourneyActivity's layout to its fields and clears them again,
 * as a ButterKnife Unbinder. unbind() may be called only once, after which the target reference is
 * null.
 */
package com.eltatro.train.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TPOriginalJourneyActivity_ViewBinding<T extends TPOriginalJourneyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TPOriginalJourneyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing under source or the view has
    // another type.
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_original_journey, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A handler registered for this key takes over the call, and the fields are left bound.
    if (ASMUtils.getInterface("146ed1d8608600c7059a7ebdd23ec3ad", 1) != null) {
      ASMUtils.getInterface("146ed1d8608600c7059a7ebdd23ec3ad", 1).accessFunc(1, new Object[0], this);
      return;
    }

    T target = this.target;
    // Reached on a second unbind(), since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMultipleStatusView = null;
    target.mSmartRefreshLayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
