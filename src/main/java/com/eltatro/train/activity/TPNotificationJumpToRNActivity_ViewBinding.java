/*
 * Binds the activity's refresh layout and status view by id when constructed, and sets both fields
 * back to null on unbind.
 */
package com.eltatro.train.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TPNotificationJumpToRNActivity_ViewBinding implements Unbinder {
    private TPNotificationJumpToRNActivity target;

    /**
     * Uses the window's decor view as the root, so the layout must already be set by
     * setContentView when this runs.
     */
    @UiThread
    public TPNotificationJumpToRNActivity_ViewBinding(TPNotificationJumpToRNActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TPNotificationJumpToRNActivity_ViewBinding(TPNotificationJumpToRNActivity target, View view) {
        this.target = target;

        // findRequiredViewAsType throws when the id is not found or the view has another type; the
        // quoted field name goes into that error message.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(view, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        if(ASMUtils.getInterface("3c7d5930cd2771d04750fd382d449c04",1)!=null){
            ASMUtils.getInterface("3c7d5930cd2771d04750fd382d449c04",1).accessFunc(1,new Object[0],this);
            return;
        }
        TPNotificationJumpToRNActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw the Bindings already cleared exception
        // instead of nulling the fields again.
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mMultipleStatusView = null;
    }
}
