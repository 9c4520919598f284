/*
 * Connects TPPayPassengerInfoView's layoutPassengerInfo field to the layout_passenger_info child
 * and clears it on unbind. ButterKnife.bind creates an instance from the view's init and
 * onAttachedToWindow.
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

public class TPPayPassengerInfoView_ViewBinding implements Unbinder {
    private TPPayPassengerInfoView target;

    @UiThread
    public TPPayPassengerInfoView_ViewBinding(TPPayPassengerInfoView target) {
        this(target, target);
    }

    @UiThread
    public TPPayPassengerInfoView_ViewBinding(TPPayPassengerInfoView target, View source) {
        this.target = target;

        // Throws if the source has no child with this id or the child is not a LinearLayout, so
        // the inflated layout must contain it.
        target.layoutPassengerInfo = Utils.findRequiredViewAsType(source, R.id.layout_passenger_info, "field 'layoutPassengerInfo'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (ASMUtils.getInterface("933d418632346b6cec59d01f3873b929", 1) != null) {
            ASMUtils.getInterface("933d418632346b6cec59d01f3873b929", 1).accessFunc(1, new Object[0], this);
            return;
        }

        // A second unbind finds target already null and throws, so each instance can be unbound
        // only once; the view nulls its Unbinder after the call for this reason.
        TPPayPassengerInfoView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layoutPassengerInfo = null;
    }
}
