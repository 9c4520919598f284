/*
 * Finds three required views under a root view, either the booking activity's window or one passed
 * in, and stores them in the activity's fields; unbind clears them again. The binder's only state
 * is the activity it serves, so unbind can succeed just once.
 */
package com.eltatro.eu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.view.uiview.TPReminderView;

public class TPEUBookActivity_ViewBinding implements Unbinder {
    private TPEUBookActivity target;

    @UiThread
    public TPEUBookActivity_ViewBinding(TPEUBookActivity target) {
        // The window's decor view is the root, so the activity's content view must already be set,
        // or the required lookups find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TPEUBookActivity_ViewBinding(TPEUBookActivity target, View source) {
        this.target = target;

        target.tv_passenger_tip = Utils.findRequiredViewAsType(source, R.id.tv_passenger_tip, "field 'tv_passenger_tip'", TextView.class);
        target.reminder_View = Utils.findRequiredViewAsType(source, R.id.reminder_View, "field 'reminder_View'", TPReminderView.class);
        target.tv_match_id_ip = Utils.findRequiredViewAsType(source, R.id.tv_match_id_ip, "field 'tv_match_id_ip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A non-null handler for this key and index runs in place of the body below, receiving
        // this binder.
        if (ASMUtils.getInterface("2e0346f688ff0795adc9243831000ab9", 1) != null) {
            ASMUtils.getInterface("2e0346f688ff0795adc9243831000ab9", 1).accessFunc(1, new Object[0], this);
            return;
        }

        TPEUBookActivity target = this.target;
        // Clearing target just after this check makes a second unbind throw here rather than null
        // the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_passenger_tip = null;
        target.reminder_View = null;
        target.tv_match_id_ip = null;
    }
}
