/*
 * Binds the views of a TPBusReturnListActivity to its fields and clears them again. Construction
 * looks up five required views by id under a source view and stores them on the target; unbind
 * nulls those fields and the held target, so it can succeed once per binding.
 */
package com.eltatro.bus.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

public class TPBusReturnListActivity_ViewBinding implements Unbinder {
    private TPBusReturnListActivity target;

    @UiThread
    public TPBusReturnListActivity_ViewBinding(TPBusReturnListActivity target) {
        // The lookup root defaults to the window's decor view, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TPBusReturnListActivity_ViewBinding(TPBusReturnListActivity target, View source) {
        this.target = target;

        // Fails if the id is missing or has another class; the quoted field name goes into that
        // error.
        target.tvTopOutbound = Utils.findRequiredViewAsType(source, R.id.tv_top_outbound, "field 'tvTopOutbound'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
        target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerView, "field 'listRecyclerView'", RecyclerView.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When ASMUtils returns a handler for this key, unbind is handed to it with this binding
        // and no clearing below runs.
        if (ASMUtils.getInterface("73e56718ff292c35b571bb8948707561", 1) != null) {
            ASMUtils.getInterface("73e56718ff292c35b571bb8948707561", 1).accessFunc(1, new Object[0], this);
            return;
        }
        TPBusReturnListActivity target = this.target;
        // A null target means unbind already ran, so a repeat call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTopOutbound = null;
        target.tvDate = null;
        target.llDate = null;
        target.listRecyclerView = null;
        target.mMultipleStatusView = null;
    }
}
