/*
 * Binds NewTemplateActivity's refresh layout and status view from a root view, and clears them
 * again in unbind. The one-argument constructor uses the activity window's decor view as that
 * root, and each binding can be unbound only once.
 */
package com.eltatro.did.test;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewTemplateActivity_ViewBinding implements Unbinder {
    private NewTemplateActivity target;

    @UiThread
    public NewTemplateActivity_ViewBinding(NewTemplateActivity target) {
        // Delegates with the window's decor view, so the activity's content must already be set,
        // or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewTemplateActivity_ViewBinding(NewTemplateActivity target, View source) {
        this.target = target;

        // The quoted field description appears in the error ButterKnife raises when the id is
        // missing or the view has another type.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (ASMUtils.getInterface("4e2bf14d313d7ce5ea106ebf695089c8", 1) != null) {
            ASMUtils.getInterface("4e2bf14d313d7ce5ea106ebf695089c8", 1).accessFunc(1, new Object[0], this);
            return;
        }
        NewTemplateActivity target = this.target;
        // A second unbind finds target already null and throws, which is how repeat calls are
        // reported.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mMultipleStatusView = null;
    }
}
