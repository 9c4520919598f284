/*
 * Connects TestShadowActivity's three annotated fields to views found by id, and clears them on
 * unbind. The one-argument constructor searches the window's decor view, and the other searches a
 * given root. A missing id or a wrong view type makes the required-view lookup throw. unbind drops
 * the target before clearing the fields, so calling it a second time throws IllegalStateException.
 */
package com.eltatro.did.test;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.view.TPPayDetailsView;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TestShadowActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set to null by the first unbind, which is what the guard in
     * unbind tests.
     */
    private TestShadowActivity target;

    @UiThread
    public TestShadowActivity_ViewBinding(TestShadowActivity target) {
        // Lookups succeed only after the activity's layout has been set, because they search the
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestShadowActivity_ViewBinding(TestShadowActivity target, View source) {
        this.target = target;

        // The quoted field name is used only in the exception message if the view is absent or of
        // another type.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.pay_details_view = Utils.findRequiredViewAsType(source, R.id.pay_details_view, "field 'pay_details_view'", TPPayDetailsView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // A handler registered for index 1 replaces the whole unbind, including the guard below.
        if (ASMUtils.getInterface("8da29e79abfc29059818edb974748f8c", 1) != null) {
            ASMUtils.getInterface("8da29e79abfc29059818edb974748f8c", 1).accessFunc(1, new Object[0], this);
            return;
        }

        TestShadowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call hits the guard instead of clearing the fields again.
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mMultipleStatusView = null;
        target.pay_details_view = null;
    }
    
}
