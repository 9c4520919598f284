/*
 * Connects the fields of TrainSplitSingleStopInfoActivity marked with @BindView to their views.
 * The constructor looks up each id in source with Butterknife's Utils.findRequiredViewAsType,
 * which throws if a view is missing or has the wrong type, and writes the result into the
 * activity's field. unbind later sets every one of those fields to null, and the binding itself
 * refuses a second unbind.
 */
package com.eltatro.train.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.eltatro.train.R;

public class TrainSplitSingleStopInfoActivity_ViewBinding<T extends TrainSplitSingleStopInfoActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind runs, and is null after that.
     */
    protected T target;

    @UiThread
    public TrainSplitSingleStopInfoActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup names its field in the message so a failure points to the layout id that is
        // missing. Every @BindView field of the activity is assigned here, so the activity may use
        // them only after this constructor has returned.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_base, "field 'mToolbar'", Toolbar.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.layout_top_hide = Utils.findRequiredViewAsType(source, R.id.layout_top_hide, "field 'layout_top_hide'", LinearLayout.class);
        target.layout_top = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layout_top'", LinearLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvFromStation = Utils.findRequiredViewAsType(source, R.id.tv_fromStation, "field 'tvFromStation'", TextView.class);
        target.tvToStation = Utils.findRequiredViewAsType(source, R.id.tv_toStation, "field 'tvToStation'", TextView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
        target.tvDateHide = Utils.findRequiredViewAsType(source, R.id.tv_date_hide, "field 'tvDateHide'", TextView.class);
        target.tvFromStationHide = Utils.findRequiredViewAsType(source, R.id.tv_fromStation_hide, "field 'tvFromStationHide'", TextView.class);
        target.tvToStationHide = Utils.findRequiredViewAsType(source, R.id.tv_toStation_hide, "field 'tvToStationHide'", TextView.class);
        target.tvDurationHide = Utils.findRequiredViewAsType(source, R.id.tv_duration_hide, "field 'tvDurationHide'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws, because the target was already cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mToolbar = null;
        target.mMultipleStatusView = null;
        target.layout_top_hide = null;
        target.layout_top = null;
        target.tvDate = null;
        target.tvFromStation = null;
        target.tvToStation = null;
        target.tvDuration = null;
        target.tvDateHide = null;
        target.tvFromStationHide = null;
        target.tvToStationHide = null;
        target.tvDurationHide = null;
        target.recyclerView = null;

        // The reference is dropped so the binding no longer keeps the activity alive.
        this.target = null;
    }
}
