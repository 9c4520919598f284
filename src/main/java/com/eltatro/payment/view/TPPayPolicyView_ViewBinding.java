/*
 * Connects TPPayPolicyView's spanTextView field to the spanTextView child and clears it on unbind.
 * ButterKnife.bind creates an instance from the view's init and onAttachedToWindow.
 */
package com.eltatro.payment.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.view.SpanTextView;
import com.eltatro.train.R;

public class TPPayPolicyView_ViewBinding implements Unbinder {
    private TPPayPolicyView target;

    @UiThread
    public TPPayPolicyView_ViewBinding(TPPayPolicyView target) {
        this(target, target);
    }

    @UiThread
    public TPPayPolicyView_ViewBinding(TPPayPolicyView target, View source) {
        this.target = target;

        // Throws if the child with this id is missing or is not a SpanTextView, so the inflated
        // layout must contain one.
        target.spanTextView = Utils.findRequiredViewAsType(source, R.id.spanTextView, "field 'spanTextView'", SpanTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (ASMUtils.getInterface("bcbdca8b8b1e9bd1768794f3b3139629", 1) != null) {
            ASMUtils.getInterface("bcbdca8b8b1e9bd1768794f3b3139629", 1).accessFunc(1, new Object[0], this);
            return;
        }

        // Clearing target makes a second unbind throw IllegalStateException, so each instance can
        // be unbound only once.
        TPPayPolicyView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.spanTextView = null;
    }
}
