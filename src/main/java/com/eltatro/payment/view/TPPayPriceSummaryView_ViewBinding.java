/*
 * Binds two child views of a TPPayPriceSummaryView into its fields by id and clears them on
 * unbind. unbind may run only once; a second call finds target null and throws.
 */
package com.eltatro.payment.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

public class TPPayPriceSummaryView_ViewBinding implements Unbinder {
    private TPPayPriceSummaryView target;

    @UiThread
    public TPPayPriceSummaryView_ViewBinding(TPPayPriceSummaryView target) {
        // With one argument, the view itself is the root searched for the ids.
        this(target, target);
    }

    @UiThread
    public TPPayPriceSummaryView_ViewBinding(TPPayPriceSummaryView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if the id is absent or the view is not of the
        // given class, so the layout must contain both ids.
        target.layoutPriceSummary = Utils.findRequiredViewAsType(source, R.id.layout_price_summary, "field 'layoutPriceSummary'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (ASMUtils.getInterface("a5994857a2d6a5b920ce8def051f7c7d", 1) != null) {
            ASMUtils.getInterface("a5994857a2d6a5b920ce8def051f7c7d", 1).accessFunc(1, new Object[0], this);
            return;
        }

        TPPayPriceSummaryView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutPriceSummary = null;
        target.tvTitle = null;
    }
}
