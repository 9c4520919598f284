/*
 * Binds TPStationNavigationFragment's status view and RecyclerView from the inflated layout,
 * failing right away if either id is missing or has the wrong type. unbind nulls both fields and
 * drops the fragment reference.
 */
package com.eltatro.train.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

public class TPStationNavigationFragment_ViewBinding implements Unbinder {
    private TPStationNavigationFragment target;

    @UiThread
    public TPStationNavigationFragment_ViewBinding(TPStationNavigationFragment target, View source) {
        this.target = target;

        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
       if(ASMUtils.getInterface("fdff7372cca46705478c58993d52ebec",1)!=null){
           ASMUtils.getInterface("fdff7372cca46705478c58993d52ebec",1).accessFunc(1,new Object[0],this);
           return;
       }
        TPStationNavigationFragment target = this.target;
        // A second unbind throws instead of passing silently. The ASMUtils check above can replace
        // the whole method, and then nothing is cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mMultipleStatusView = null;
        target.recyclerView = null;
    }
}
