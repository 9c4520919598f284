/*
 * Binds the PDF list screen's status view, refresh layout and RecyclerView into its activity, and
 * nulls them in unbind. Either constructor ends up in the two-argument form, the short one using
 * the window's decor view as the search root. The stored target links binding to unbind, which may
 * succeed only once.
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

public class TPBUSPDFListActivity_ViewBinding implements Unbinder {
    private TPBUSPDFListActivity target;

    @UiThread
    public TPBUSPDFListActivity_ViewBinding(TPBUSPDFListActivity target) {
        // Passes the window's decor view, so lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TPBUSPDFListActivity_ViewBinding(TPBUSPDFListActivity target, View source) {
        this.target = target;

        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        // A missing recycler_view id, or a view that is not a RecyclerView, makes construction
        // throw with this field name.
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        // When this lookup returns an interface, the call is handed to it with index 1 and this
        // binding, and the fields below stay set.
        if (ASMUtils.getInterface("33c333bacdd1bb50a8786521de284374", 1) != null) {
            ASMUtils.getInterface("33c333bacdd1bb50a8786521de284374", 1).accessFunc(1, new Object[0], this);
            return;
        }

        TPBUSPDFListActivity target = this.target;
        // This check turns a repeated unbind into an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMultipleStatusView = null;
        target.mSmartRefreshLayout = null;
        target.recycler_view = null;
    }
}
