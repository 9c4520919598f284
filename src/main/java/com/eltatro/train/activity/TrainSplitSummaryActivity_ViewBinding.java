/*
 * Finds ten required views in an activity's view tree, stores them in the activity's fields, and
 * clears those fields again on unbind. The one-argument constructor searches from the window's
 * decor view and passes control to the two-argument constructor. unbind works once per binding. A
 * second call finds the target already null and throws. When the ASMUtils lookup in unbind returns
 * a handler, that handler takes the call and the fields stay set.
 */
package com.eltatro.train.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.view.uiview.TPXProductFloatView;

public class TrainSplitSummaryActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields get filled. It is set back to null by unbind, and that null is how a
     * repeated unbind is detected.
     */
    private TrainSplitSummaryActivity target;

    @UiThread
    public TrainSplitSummaryActivity_ViewBinding(TrainSplitSummaryActivity target) {
        // The decor view is the root of the whole window, so ids placed anywhere in the activity's
        // layout can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrainSplitSummaryActivity_ViewBinding(TrainSplitSummaryActivity target, View source) {
        this.target = target;
        // Each lookup throws an exception naming the field if the id is missing under source or
        // the view is of another class, so the layout and the field types must match.
        target.tvPassengersHint = Utils.findRequiredViewAsType(source, R.id.tv_passengers_hint, "field 'tvPassengersHint'", TextView.class);
        target.tvVoucherChoose = Utils.findRequiredViewAsType(source, R.id.tv_voucher_choose, "field 'tvVoucherChoose'", TextView.class);
        target.llVoucherChoose = Utils.findRequiredViewAsType(source, R.id.ll_voucher_choose, "field 'llVoucherChoose'", LinearLayout.class);
        target.tvVoucherHint = Utils.findRequiredViewAsType(source, R.id.tv_voucher_hint, "field 'tvVoucherHint'", TextView.class);
        target.tvVoucherDiscount = Utils.findRequiredViewAsType(source, R.id.tv_voucher_discount, "field 'tvVoucherDiscount'", TextView.class);
        target.tvSplitTip = Utils.findRequiredViewAsType(source, R.id.tv_split_tip, "field 'tvSplitTip'", TextView.class);
        target.llSplitTip = Utils.findRequiredViewAsType(source, R.id.ll_split_tip, "field 'llSplitTip'", LinearLayout.class);
        target.tvSplitTipHint = Utils.findRequiredViewAsType(source, R.id.tv_split_tip_hint, "field 'tvSplitTipHint'", TextView.class);
        target.tvSplitTipMoney = Utils.findRequiredViewAsType(source, R.id.tv_split_tip_money, "field 'tvSplitTipMoney'", TextView.class);
        target.floatView = Utils.findRequiredViewAsType(source, R.id.split_tip_float_view, "field 'floatView'", TPXProductFloatView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // If getInterface returns a handler for index 1, the whole unbind goes to it and none of
        // the fields below are cleared.
        if (ASMUtils.getInterface("f40d47d239c2208ed156afbe6c28ced2", 1) != null) {
            ASMUtils.getInterface("f40d47d239c2208ed156afbe6c28ced2", 1).accessFunc(1, new Object[0], this);
            return;
        }
        TrainSplitSummaryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind fails at the null check above.
        this.target = null;

        // Nulling these drops the activity's references to the views once the binding is released.
        target.tvPassengersHint = null;
        target.tvVoucherChoose = null;
        target.llVoucherChoose = null;
        target.tvVoucherHint = null;
        target.tvVoucherDiscount = null;
        target.tvSplitTip = null;
        target.llSplitTip = null;
        target.tvSplitTipHint = null;
        target.tvSplitTipMoney = null;
        target.floatView = null;
    }
}
