/*
 * Looks up seven views in TPStationNavigationActivity's layout and stores them in the activity's
 * fields, without attaching any click listeners. Each lookup throws IllegalStateException naming
 * the field when its ID is missing or the view has the wrong type. The one-argument constructor
 * searches the window's decor view, so the content view must already be set. unbind nulls the same
 * seven fields, unless ASMUtils.getInterface returns a handler for its key; then the call goes to
 * that handler and nothing is cleared.
 */
package com.eltatro.train.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.view.NoScrollViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TPStationNavigationActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks this binding as cleared.
   */
  private TPStationNavigationActivity target;

  @UiThread
  public TPStationNavigationActivity_ViewBinding(TPStationNavigationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TPStationNavigationActivity_ViewBinding(TPStationNavigationActivity target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", NoScrollViewPager.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (ASMUtils.getInterface("e50eaaca6183a476066dedb8f53e0fb4", 1) != null) {
      ASMUtils.getInterface("e50eaaca6183a476066dedb8f53e0fb4", 1).accessFunc(1, new Object[0],this);
      return;
    }
    TPStationNavigationActivity target = this.target;
    // A second call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mMultipleStatusView = null;
    target.ll_tab = null;
    target.view_pager = null;
    target.iv_delete = null;
    target.et_search = null;
    target.tv_cancel = null;
  }
}
