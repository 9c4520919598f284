/*
 * Fills the activity's three bound view fields from views found under a root view and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root, and
 * findRequiredViewAsType looks up each id and casts it to the field's type, naming the quoted
 * field in its error when the view is missing.
 */
package com.eltatro.train.activity;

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

public class TrainAllHistoryOrderActivity_ViewBinding implements Unbinder {
    private TrainAllHistoryOrderActivity target;

    @UiThread
    public TrainAllHistoryOrderActivity_ViewBinding(TrainAllHistoryOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrainAllHistoryOrderActivity_ViewBinding(TrainAllHistoryOrderActivity target, View source) {
        this.target = target;

        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_all_history_order, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        if (ASMUtils.getInterface("8dac2da41d9e7e6595ca24035d3bed1d", 1) != null) {
            ASMUtils.getInterface("8dac2da41d9e7e6595ca24035d3bed1d", 1).accessFunc(1, new Object[0], this);
            return;
        }
        TrainAllHistoryOrderActivity target = this.target;
        // target is cleared before the fields are, so unbind works once and any second call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mMultipleStatusView = null;
        target.recyclerView = null;
    }
}
