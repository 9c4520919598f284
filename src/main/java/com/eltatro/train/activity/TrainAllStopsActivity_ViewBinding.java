/*
 * Connects the five view fields of TrainAllStopsActivity to views found by id under a root view,
 * and clears them again on unbind so the activity holds no views afterwards.
 */
package com.eltatro.train.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TrainAllStopsActivity_ViewBinding implements Unbinder {
    private TrainAllStopsActivity target;

    @UiThread
    public TrainAllStopsActivity_ViewBinding(TrainAllStopsActivity target) {
        // The window's decor view is used as the root, so lookups search the activity's whole view
        // tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrainAllStopsActivity_ViewBinding(TrainAllStopsActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws IllegalStateException when an id is absent
        // or the view is not of the given class, naming the quoted field in the message.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.trainTo = Utils.findRequiredViewAsType(source, R.id.tv_train_to, "field 'trainTo'", TextView.class);
        target.timeDesc = Utils.findRequiredViewAsType(source, R.id.tv_time_desc, "field 'timeDesc'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_stops_info, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (ASMUtils.getInterface("acea5291733b29c55df19dc7ae1fabfb", 1) != null) {
            ASMUtils.getInterface("acea5291733b29c55df19dc7ae1fabfb", 1).accessFunc(1, new Object[0], this);
            return;
        }
        // The dispatcher check above runs first and, when a dispatcher exists, skips all clearing.
        TrainAllStopsActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each bound field is set back to null so the activity keeps no references to its views
        // after unbinding.
        target.mSmartRefreshLayout = null;
        target.mMultipleStatusView = null;
        target.trainTo = null;
        target.timeDesc = null;
        target.recyclerView = null;
    }
}
