/*
 * Binds three views of TPBUSTicketRestrictionActivity into the activity's fields: a
 * SmartRefreshLayout, a MultipleStatusView and a RecyclerView. unbind clears the same fields
 * again. The one-argument constructor looks the views up under the window's decor view, and the
 * two-argument constructor accepts any root view. Both constructors are marked for the UI thread,
 * and a binding can be unbound only once.
 */
package com.eltatro.bus.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TPBUSTicketRestrictionActivity_ViewBinding implements Unbinder {
    private TPBUSTicketRestrictionActivity target;

    @UiThread
    public TPBUSTicketRestrictionActivity_ViewBinding(TPBUSTicketRestrictionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TPBUSTicketRestrictionActivity_ViewBinding(TPBUSTicketRestrictionActivity target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view of another type makes Utils throw,
        // and the quoted field name is used in the error message.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // When ASMUtils returns a handler for this key and index 1, the whole unbind goes to its
        // accessFunc and the clearing below does not run.
        if (ASMUtils.getInterface("b4f3609ad3314da8add1b54783bdbd2b", 1) != null) {
            ASMUtils.getInterface("b4f3609ad3314da8add1b54783bdbd2b", 1).accessFunc(1, new Object[0], this);
            return;
        }
        TPBUSTicketRestrictionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind on the same binding hits the
        // exception above.
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mMultipleStatusView = null;
        target.mRecyclerView = null;
    }
}
