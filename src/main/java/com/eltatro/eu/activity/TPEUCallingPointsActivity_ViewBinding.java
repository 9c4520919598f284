/*
 * Binds the calling-points activity's status view, refresh layout and list container to its fields
 * from a root view, then clears them on unbind. The activity reference is the binder's only state;
 * unbind nulls it first, so the binder works for exactly one bind and one unbind.
 */
package com.eltatro.eu.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TPEUCallingPointsActivity_ViewBinding implements Unbinder {
    private TPEUCallingPointsActivity target;

    @UiThread
    public TPEUCallingPointsActivity_ViewBinding(TPEUCallingPointsActivity target) {
        // Defaults the lookup root to the window's decor view, which requires the activity's
        // content view to be in place before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TPEUCallingPointsActivity_ViewBinding(TPEUCallingPointsActivity target, View source) {
        this.target = target;

        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mLayoutList = Utils.findRequiredViewAsType(source, R.id.layout_list, "field 'mLayoutList'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When a handler is registered for this key and index, it gets this binder and the
        // clearing below is skipped entirely.
        if (ASMUtils.getInterface("32a689254c28518305a1f74d42bf858e", 1) != null) {
            ASMUtils.getInterface("32a689254c28518305a1f74d42bf858e", 1).accessFunc(1, new Object[0], this);
            return;
        }

        TPEUCallingPointsActivity target = this.target;
        // A second unbind finds the reference already null and fails loudly instead of silently
        // succeeding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mMultipleStatusView = null;
        target.mSmartRefreshLayout = null;
        target.mLayoutList = null;
    }
}
