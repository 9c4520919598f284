/*
 * Assigns the two button fields of a TPPayChooseMethodView by looking up their ids in a source
 * view, and clears them on unbind.
 */
package com.eltatro.payment.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.view.DrawableHorizontalButton;

public class TPPayChooseMethodView_ViewBinding implements Unbinder {
    private TPPayChooseMethodView target;

    @UiThread
    public TPPayChooseMethodView_ViewBinding(TPPayChooseMethodView target) {
        // The view itself is used as the tree that is searched.
        this(target, target);
    }

    @UiThread
    public TPPayChooseMethodView_ViewBinding(TPPayChooseMethodView target, View source) {
        this.target = target;

        // The field name in the string appears in the error raised when the id is missing or has
        // another type.
        target.payByCard = Utils.findRequiredViewAsType(source, R.id.pay_by_card, "field 'payByCard'", DrawableHorizontalButton.class);
        target.payByPaypal = Utils.findRequiredViewAsType(source, R.id.pay_by_paypal, "field 'payByPaypal'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When ASMUtils returns an interface for index 1, its accessFunc runs instead and nothing
        // here is cleared.
        if (ASMUtils.getInterface("994dbb2fba101956225eb7a6c990c3f9", 1) != null) {
            ASMUtils.getInterface("994dbb2fba101956225eb7a6c990c3f9", 1).accessFunc(1, new Object[0], this);
            return;
        }


        TPPayChooseMethodView target = this.target;
        // A second unbind throws, which is why the view drops its reference after one call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this binding no longer holds
        // the view.
        this.target = null;

        target.payByCard = null;
        target.payByPaypal = null;
    }
}
