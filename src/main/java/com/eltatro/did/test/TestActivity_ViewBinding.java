/*
 * Binds thirteen TextView fields of TestActivity to views under a root view, and clears all
 * thirteen in unbind. The one-argument constructor takes the activity window's decor view as that
 * root. Every lookup is required, so a missing id or a view that is not a TextView stops binding
 * with an error that names the field. After unbind the binding holds no reference to the activity,
 * and any further unbind throws.
 */
package com.eltatro.did.test;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

/**
 * TestActivity 的视图绑定类，替代 findViewById
 */

public class TestActivity_ViewBinding implements Unbinder {
    private TestActivity target;

    @UiThread
    public TestActivity_ViewBinding(TestActivity target) {
        // Uses the decor view, so the activity's layout must already contain every id listed below
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestActivity_ViewBinding(TestActivity target, View source) {
        this.target = target;

        target.tv_liveview = Utils.findRequiredViewAsType(source, R.id.tv_liveview, "field 'tv_liveview'", TextView.class);
        // The field name and id differ here: tv_station_vew is bound to R.id.station_vew, while
        // tv_station below uses R.id.tv_station.
        target.tv_station_vew = Utils.findRequiredViewAsType(source, R.id.station_vew, "field 'tv_station_vew'", TextView.class);
        target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
        target.tv_countdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tv_countdown'", TextView.class);
        target.tv_pop = Utils.findRequiredViewAsType(source, R.id.tv_pop, "field 'tv_pop'", TextView.class);
        target.tv_bottom_dialog = Utils.findRequiredViewAsType(source, R.id.tv_bottom_dialog, "field 'tv_bottom_dialog'", TextView.class);
        target.tv_station = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tv_station'", TextView.class);
        target.tv_test_horizontal = Utils.findRequiredViewAsType(source, R.id.tv_test_horizontal, "field 'tv_test_horizontal'", TextView.class);
        target.tv_test_palstore_pay = Utils.findRequiredViewAsType(source, R.id.tv_test_palstore_pay, "field 'tv_test_palstore_pay'", TextView.class);
        target.tv_test_review = Utils.findRequiredViewAsType(source, R.id.tv_test_review, "field 'tv_test_review'", TextView.class);
        target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
        target.tv_index_V2 = Utils.findRequiredViewAsType(source, R.id.tv_index_V2, "field 'tv_index_V2'", TextView.class);
        target.tv_test_index = Utils.findRequiredViewAsType(source, R.id.tv_test_index, "field 'tv_test_index'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Index 1 under this class's key lets the object from ASMUtils take over unbinding
        // entirely, in which case neither the target nor the fields are cleared here.
        if (ASMUtils.getInterface("cbdcc224d4d840adc35ac6751b9d8bee", 1) != null) {
            ASMUtils.getInterface("cbdcc224d4d840adc35ac6751b9d8bee", 1).accessFunc(1, new Object[0], this);
            return;
        }
        TestActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw above. Each field nulled below must
        // match one assigned in the constructor, or that view stays referenced by the activity.
        this.target = null;

        target.tv_liveview = null;
        target.tv_station_vew = null;
        target.tv_change = null;
        target.tv_countdown = null;
        target.tv_pop = null;
        target.tv_bottom_dialog = null;
        target.tv_station = null;
        target.tv_test_horizontal = null;
        target.tv_test_palstore_pay = null;
        target.tv_test_review = null;
        target.tv_comment = null;
        target.tv_index_V2 = null;
        target.tv_test_index = null;
    }
}
