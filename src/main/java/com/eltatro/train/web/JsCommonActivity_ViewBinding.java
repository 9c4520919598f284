/*
 * Binds four views from the activity's layout to its fields, then clears them on unbind. The
 * one-argument constructor searches from the window's decor view and hands off to the two-argument
 * one. Unbind nulls the target, so it can succeed only once per binding.
 */
package com.eltatro.train.web;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JsCommonActivity_ViewBinding implements Unbinder {
    private JsCommonActivity target;

    @UiThread
    public JsCommonActivity_ViewBinding(JsCommonActivity jsCommonActivity) {
        this(jsCommonActivity, jsCommonActivity.getWindow().getDecorView());
    }

    @UiThread
    public JsCommonActivity_ViewBinding(JsCommonActivity jsCommonActivity, View view) {
        this.target = jsCommonActivity;
        // Throws if the id is missing or the view has another type, naming the quoted field in the
        // message.
        jsCommonActivity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar_base, "field 'mToolbar'", Toolbar.class);
        jsCommonActivity.mWebView = Utils.findRequiredViewAsType(view, R.id.webview, "field 'mWebView'", BridgeWebView.class);
        jsCommonActivity.mMultipleStatusView = Utils.findRequiredViewAsType(view, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
        jsCommonActivity.mSmartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // a hotfix patch, if present, replaces this method
        if (ASMUtils.getInterface("981ee31b11846832644a02d3478f6eaf", 1) != null) {
            // When the patch exists it runs instead, and the clearing below is skipped.
            ASMUtils.getInterface("981ee31b11846832644a02d3478f6eaf", 1).accessFunc(1, new Object[0], this);
            return;
        }
        JsCommonActivity jsCommonActivity = this.target;
        // A second unbind finds target already null and throws here.
        if (jsCommonActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target first makes any repeated call fail at the check above.
        this.target = null;
        jsCommonActivity.mToolbar = null;
        jsCommonActivity.mWebView = null;
        jsCommonActivity.mMultipleStatusView = null;
        jsCommonActivity.mSmartRefreshLayout = null;
    }
}
