/*
 * Binds three required views from a layout root into fields of a TPSearchListActivity and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as the
 * root, so the activity's content must already be set when it runs. The two-argument constructor
 * looks up each id with ButterKnife's Utils, which throws if a view is missing or has the wrong
 * type. unbind can succeed only once per binding.
 */
package com.eltatro.bus.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.bus.view.ShapeIndicatorView;
import com.eltatro.train.R;

public class TPSearchListActivity_ViewBinding implements Unbinder {
    private TPSearchListActivity target;

    @UiThread
    public TPSearchListActivity_ViewBinding(TPSearchListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TPSearchListActivity_ViewBinding(TPSearchListActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.shapeIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'shapeIndicatorView'", ShapeIndicatorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // If ASMUtils.getInterface returns a handler for this key and index, the call is handed to
        // its accessFunc and the fields are left as they are.
        if (ASMUtils.getInterface("cb036ca9792ef5d17ea951a5b0404d59",1)!=null) {
            ASMUtils.getInterface("cb036ca9792ef5d17ea951a5b0404d59",1).accessFunc(1, new Object[0], this);
            return;
        }
        TPSearchListActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.shapeIndicatorView = null;
    }
}
