/*
 * Connects TestScrollViewActivity's annotated fields to views found by id, and clears them again
 * on unbind. The one-argument constructor searches the window's decor view, and the two-argument
 * one searches any given root. Utils.findRequiredView and findRequiredViewAsType throw if an id is
 * missing or the view has the wrong type. unbind works once: it drops the stored target first, so
 * a second call throws IllegalStateException.
 */
package com.eltatro.did.test;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.view.MyScrollView;

public class TestScrollViewActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private TestScrollViewActivity target;

    @UiThread
    public TestScrollViewActivity_ViewBinding(TestScrollViewActivity target) {
        // getDecorView creates the decor view if the window has none yet, so ids are found only if
        // the layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestScrollViewActivity_ViewBinding(TestScrollViewActivity target, View source) {
        this.target = target;

        // The quoted field name is used only in the exception message when the lookup fails.
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
        target.bottomView = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'bottomView'", RelativeLayout.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyScrollView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // A handler registered for index 1 takes over unbind, and then neither the guard nor the
        // field clearing below runs.
        if (ASMUtils.getInterface("243a5b81758cf73bc6b1d5c8f37f6d30", 1) != null) {
            ASMUtils.getInterface("243a5b81758cf73bc6b1d5c8f37f6d30", 1).accessFunc(1, new Object[0], this);
            return;
        }

        TestScrollViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the null check above rejects any later
        // call even after a partial unbind.
        this.target = null;

        target.mMultipleStatusView = null;
        target.content = null;
        target.bottomView = null;
        target.scrollview = null;
    }
}
