/*
 * Binds the countdown view of a TPPayReminderView into its countdownView field by id and clears it
 * on unbind.
 */
package com.eltatro.payment.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.view.CountDownTextView;

public class TPPayReminderView_ViewBinding implements Unbinder {
    private TPPayReminderView target;

    @UiThread
    public TPPayReminderView_ViewBinding(TPPayReminderView target) {
        // The view itself is the root searched for the id.
        this(target, target);
    }

    @UiThread
    public TPPayReminderView_ViewBinding(TPPayReminderView target, View source) {
        this.target = target;

        // Fails at bind time if the layout lacks countdown_view or that view is not a
        // CountDownTextView.
        target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdown_view, "field 'countdownView'", CountDownTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (ASMUtils.getInterface("fbdf0ae6cdb70c8a42d8500f0379a4f3", 1) != null) {
            ASMUtils.getInterface("fbdf0ae6cdb70c8a42d8500f0379a4f3", 1).accessFunc(1, new Object[0], this);
            return;
        }

        TPPayReminderView target = this.target;
        // A second unbind finds target null and throws, which is why the view calls unbind only
        // while it holds a binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countdownView = null;
    }
}
