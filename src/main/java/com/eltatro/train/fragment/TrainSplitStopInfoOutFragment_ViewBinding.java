/*
 * Connects a TrainSplitStopInfoOutFragment to its inflated view. The constructor copies each view
 * found by id in source into the fragment's fields and sends clicks on layout_next to
 * onViewClicked; unbind reverses both. unbind may run only once per binding, because it clears
 * target and throws when target is already null. doClick and unbind first forward to an ASMUtils
 * handler when one exists and then skip their bodies.
 */
package com.eltatro.train.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.view.vertical.VerticalScrollView;

public class TrainSplitStopInfoOutFragment_ViewBinding implements Unbinder {
    private TrainSplitStopInfoOutFragment target;

    private View layoutNextView;

    @UiThread
    public TrainSplitStopInfoOutFragment_ViewBinding(final TrainSplitStopInfoOutFragment fragment, View source) {
        this.target = fragment;

        // findRequiredViewAsType throws, naming the field from the given text, when the id is
        // missing from source or the view has another type.
        fragment.scrollView= Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", VerticalScrollView.class);
        fragment.layout_top_hide = Utils.findRequiredViewAsType(source, R.id.layout_top_hide, "field 'layout_top_hide'", LinearLayout.class);
        fragment.layout_top= Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layout_top'", LinearLayout.class);
        fragment.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        fragment.tvFromStation = Utils.findRequiredViewAsType(source, R.id.tv_fromStation, "field 'tvFromStation'", TextView.class);
        fragment.tvToStation = Utils.findRequiredViewAsType(source, R.id.tv_toStation, "field 'tvToStation'", TextView.class);
        fragment.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
        fragment.tvDateHide = Utils.findRequiredViewAsType(source, R.id.tv_date_hide, "field 'tvDateHide'", TextView.class);
        fragment.tvFromStationHide = Utils.findRequiredViewAsType(source, R.id.tv_fromStation_hide, "field 'tvFromStationHide'", TextView.class);
        fragment.tvToStationHide = Utils.findRequiredViewAsType(source, R.id.tv_toStation_hide, "field 'tvToStationHide'", TextView.class);
        fragment.tvDurationHide = Utils.findRequiredViewAsType(source, R.id.tv_duration_hide, "field 'tvDurationHide'", TextView.class);
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.layout_next, "method 'onViewClicked'");
        // Kept so unbind can later remove the click listener set here.
        layoutNextView = view;
        // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, so
        // one double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                if (ASMUtils.getInterface("aa261d9521a4d7379e0d720548bae422", 1) != null) {
                    ASMUtils.getInterface("aa261d9521a4d7379e0d720548bae422", 1).accessFunc(1, new Object[]{clicked}, this);
                    return;
                }
                // Calls the fragment's handler with the clicked view, whose id is layout_next.
                fragment.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (ASMUtils.getInterface("8eca4e280c24af267d68bf92fd174e66", 1) != null) {
            ASMUtils.getInterface("8eca4e280c24af267d68bf92fd174e66", 1).accessFunc(1, new Object[0], this);
            return;
        }
        TrainSplitStopInfoOutFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a second unbind call fails the null check above.
        this.target = null;

        target.scrollView = null;
        target.layout_top_hide = null;
        target.layout_top= null;
        target.tvDate = null;
        target.tvFromStation = null;
        target.tvToStation = null;
        target.tvDuration = null;
        target.tvDateHide = null;
        target.tvFromStationHide = null;
        target.tvToStationHide = null;
        target.tvDurationHide = null;
        target.recyclerView = null;

        // Removing the listener drops the view's reference to the fragment, which the anonymous
        // listener holds.
        layoutNextView.setOnClickListener(null);
        layoutNextView = null;
    }
}
