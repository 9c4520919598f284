/*
 * Looks up the activity's refresh layout, status view and list by id and assigns them to its
 * package-visible fields. unbind later clears those fields. The one-argument constructor searches
 * the window's decor view, so it has to run after setContentView has inflated a layout with these
 * ids. Otherwise findRequiredViewAsType throws.
 */
package com.eltatro.train.pkpass;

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

public class TPPkPassDetailsActivity_ViewBinding implements Unbinder {
    private TPPkPassDetailsActivity target;

    @UiThread
    public TPPkPassDetailsActivity_ViewBinding(TPPkPassDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TPPkPassDetailsActivity_ViewBinding(TPPkPassDetailsActivity target, View source) {
        this.target = target;

        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mMultipleStatusView  = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (ASMUtils.getInterface("908f7c83dc3b9dc85a59d4d4ddb93b9f", 1) != null) {
            ASMUtils.getInterface("908f7c83dc3b9dc85a59d4d4ddb93b9f", 1).accessFunc(1, new Object[0], this);
            return;
        }
        // Clearing target first makes a second unbind throw IllegalStateException instead of
        // silently doing nothing.
        TPPkPassDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mMultipleStatusView = null;
        target.mRecyclerView = null;
    }
}
