/*
 * Fills the four view fields of an IMCommonActivity from its layout and later clears them. Each
 * lookup throws if the view id is missing or the view is of the wrong type. unbind nulls all four
 * fields, and a second call throws unless a dispatcher takes it.
 */
package com.eltatro.train.web;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IMCommonActivity_ViewBinding implements Unbinder {
  private com.eltatro.train.web.IMCommonActivity target;

  @UiThread
  public IMCommonActivity_ViewBinding(com.eltatro.train.web.IMCommonActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMCommonActivity_ViewBinding(com.eltatro.train.web.IMCommonActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_base, "field 'mToolbar'",
        Toolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When a dispatcher is returned for this key and index, unbind is handed to it and none of the
    // clearing below runs.
    if (ASMUtils.getInterface("87a234b069ed87ab60c41f837be9beb2",1)!=null) {
        ASMUtils.getInterface("87a234b069ed87ab60c41f837be9beb2",1).accessFunc(1, new Object[0],this);
        return;
    }
    com.eltatro.train.web.IMCommonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the null check above reject any later call.
    this.target = null;

    target.mToolbar = null;
    target.mWebView = null;
    target.mMultipleStatusView = null;
    target.mSmartRefreshLayout = null;
  }
}
