/*
 * Connects a TrainSplitInformationActivity to its inflated layout. The constructor looks up each
 * view by id, stores it in the activity's fields, and sends taps on three containers to the
 * activity's single onViewClicked. unbind undoes this work: it nulls the activity's fields,
 * detaches the three listeners and drops the target. The binding then cannot be used again, so a
 * second unbind throws. Both methods first ask ASMUtils for a replacement handler and skip their
 * body when one is returned.
 */
package com.eltatro.train.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.view.CustomBottomLayout;
import com.eltatro.train.view.expandablelayout.expand1.ExpandableView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TrainSplitInformationActivity_ViewBinding<T extends TrainSplitInformationActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind finishes; unbind uses it as the guard against
     * clearing twice.
     */
    protected T target;

    /**
     * The clickable views are kept here as plain Views, so unbind can remove their listeners even
     * after the target's fields are nulled.
     */
    private View rlLeftView;

    private View rlRightView;

    private View rlToggleView;

    @UiThread
    public TrainSplitInformationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup finds the id under source and casts it to the given class; it throws if the
        // view is missing or has another type. The quoted text names the field in that error.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_solution_left, "field 'ivLeft'", TextView.class);
        target.tvLeftPrice = Utils.findRequiredViewAsType(source, R.id.tv_left_price, "field 'tvLeftPrice'", TextView.class);
        target.tvLeftOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_left_original_price, "field 'tvLeftOriginalPrice'", TextView.class);
        target.tvLeftSavePrice = Utils.findRequiredViewAsType(source, R.id.tv_left_save_price, "field 'tvLeftSavePrice'", TextView.class);
        target.tvLeftDuration = Utils.findRequiredViewAsType(source, R.id.tv_left_duration, "field 'tvLeftDuration'", TextView.class);
        View view;
        // The view is fetched once and then used three ways: cast into the target field,
        // remembered for unbind, and given a listener. The message names both the field and the
        // method, so a missing view explains both bindings.
        view = Utils.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'onViewClicked'");
        target.rlLeft = Utils.castView(view, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
        rlLeftView = view;
        // Butter Knife's DebouncingOnClickListener drops rapid repeat taps, so one quick double
        // tap reaches doClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Inside the anonymous listener, this is the listener, not the binding, so any
                // handler that takes over receives the listener and the clicked view.
                if (ASMUtils.getInterface("ba43fb5829e764c578ca26644b98fdae", 1) != null) {
                    ASMUtils.getInterface("ba43fb5829e764c578ca26644b98fdae", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                // All three listeners call this same method, so onViewClicked must tell rl_left,
                // rl_right and rl_toggle apart by the id of v.
                target.onViewClicked(v);
            }
        });
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_solution_right, "field 'ivRight'", TextView.class);
        target.tvRightPrice = Utils.findRequiredViewAsType(source, R.id.tv_right_price, "field 'tvRightPrice'", TextView.class);
        target.tvRightOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_right_original_price, "field 'tvRightOriginalPrice'", TextView.class);
        target.tvRightSavePrice = Utils.findRequiredViewAsType(source, R.id.tv_right_save_price, "field 'tvRightSavePrice'", TextView.class);
        target.tvRightDuration = Utils.findRequiredViewAsType(source, R.id.tv_right_duration, "field 'tvRightDuration'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
        target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        rlRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ASMUtils.getInterface("fe30179d89ce103d324f05d89d81ae9b", 1) != null) {
                    ASMUtils.getInterface("fe30179d89ce103d324f05d89d81ae9b", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        target.llReminder = Utils.findRequiredViewAsType(source, R.id.ll_reminder, "field 'llReminder'", LinearLayout.class);
        target.expandableView = Utils.findRequiredViewAsType(source, R.id.expandable_view, "field 'expandableView'", ExpandableView.class);
        target.customBottomLayout = Utils.findRequiredViewAsType(source, R.id.custom_bottom_layout, "field 'customBottomLayout'", CustomBottomLayout.class);
        target.journeyRv = Utils.findRequiredViewAsType(source, R.id.journey_recycler_view, "field 'journeyRv'", RecyclerView.class);
        target.layoutTopOneSolution = Utils.findRequiredViewAsType(source, R.id.layout_top_one_solution, "field 'layoutTopOneSolution'", RelativeLayout.class);
        target.layoutTopTwoSolution = Utils.findRequiredViewAsType(source, R.id.layout_top_two_solution, "field 'layoutTopTwoSolution'", LinearLayout.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvSavePrice = Utils.findRequiredViewAsType(source, R.id.tv_save_price, "field 'tvSavePrice'", TextView.class);
        target.tvSplitPrice = Utils.findRequiredViewAsType(source, R.id.tv_split_price, "field 'tvSplitPrice'", TextView.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
        target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
        target.tv_instruction = Utils.findRequiredViewAsType(source, R.id.tv_instruction, "field 'tv_instruction'", TextView.class);
        // rl_toggle is bound only for its click: no target field receives it, and rlToggleView is
        // its only reference.
        view = Utils.findRequiredView(source, R.id.rl_toggle, "method 'onViewClicked'");
        rlToggleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ASMUtils.getInterface("16a8f220e68ead19d3e93f33ab26fd78", 1) != null) {
                    ASMUtils.getInterface("16a8f220e68ead19d3e93f33ab26fd78", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        if (ASMUtils.getInterface("66a2892307bf00386914bafcd4a26b4b", 1) != null) {
            ASMUtils.getInterface("66a2892307bf00386914bafcd4a26b4b", 1).accessFunc(1, new Object[0], this);
            return;
        }
        T target = this.target;
        // The guard works because this.target is nulled at the very end, so a second call fails
        // here instead of dereferencing cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields stops the activity from holding views after unbinding; its code must
        // not touch them afterwards.
        target.mSmartRefreshLayout = null;
        target.mMultipleStatusView = null;
        target.ivLeft = null;
        target.tvLeftPrice = null;
        target.tvLeftOriginalPrice = null;
        target.tvLeftSavePrice = null;
        target.tvLeftDuration = null;
        target.rlLeft = null;
        target.ivRight = null;
        target.tvRightPrice = null;
        target.tvRightOriginalPrice = null;
        target.tvRightSavePrice = null;
        target.tvRightDuration = null;
        target.rlRight = null;
        target.llReminder = null;
        target.expandableView = null;
        target.customBottomLayout = null;
        target.journeyRv = null;
        target.layoutTopOneSolution = null;
        target.layoutTopTwoSolution = null;
        target.tvType = null;
        target.tvSavePrice = null;
        target.tvSplitPrice = null;
        target.tvOriginalPrice = null;
        target.ivType = null;
        target.tv_instruction = null;

        // Removing the listeners breaks the link from each view to its listener and, through it,
        // to the captured target.
        rlLeftView.setOnClickListener(null);
        rlLeftView = null;
        rlRightView.setOnClickListener(null);
        rlRightView = null;
        rlToggleView.setOnClickListener(null);
        rlToggleView = null;

        // Cleared last, so an exception in any earlier step leaves target set and a later unbind
        // can run again.
        this.target = null;
    }
}
