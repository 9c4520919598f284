/*
 * Finds the activity's three views by id and stores them in its fields, then clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches whatever root it is given. unbind clears the fields once; a second
 * call throws.
 */
package com.eltatro.eu.activity;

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

public class TPEUTicketRestrictionActivity_ViewBinding implements Unbinder {
    private TPEUTicketRestrictionActivity target;

    @UiThread
    public TPEUTicketRestrictionActivity_ViewBinding(TPEUTicketRestrictionActivity target) {
        // The decor view is the top of the window, so any id in the set content view can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TPEUTicketRestrictionActivity_ViewBinding(TPEUTicketRestrictionActivity target, View source) {
        this.target = target;

        // The quoted field name ends up in the error that ButterKnife raises when a required view
        // is missing or has the wrong type.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (ASMUtils.getInterface("af1fb907d40908dfb8947cea66ff26ce",1)!=null){
            ASMUtils.getInterface("af1fb907d40908dfb8947cea66ff26ce",1).accessFunc(1,new Object[0],this);
            return;
        }

        // Clearing target before the fields makes a second call fail with "Bindings already
        // cleared." and stops it from running twice.
        TPEUTicketRestrictionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mMultipleStatusView = null;
        target.mRecyclerView = null;
    }
}
