/*
 * Looks up the account screen's views in a layout tree, stores them into fields of the activity,
 * and attaches debounced click listeners to two text views that both call the activity's
 * onViewClicked. A constructor must run first. After that, unbind clears every field it set and
 * detaches both listeners, and a second unbind fails. Each listener, and unbind itself, first asks
 * ASMUtils.getInterface for an object under a fixed key. When one is returned, the call is handed
 * to that object and the default body is skipped.
 */
package com.eltatro.train.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TPManageAccountActivity_ViewBinding implements Unbinder {

    /**
     * Activity that receives the bound views; unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    private TPManageAccountActivity target;

    /**
     * Kept only so unbind can remove the click listener from this view; the activity's own field
     * is cleared separately.
     */
    private View tvEditPassengerView;
    private View tvSignOutView;

    /**
     * Binds against the activity's window decor view, so each id is searched for across the whole
     * window hierarchy.
     */
    @UiThread
    public TPManageAccountActivity_ViewBinding(TPManageAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TPManageAccountActivity_ViewBinding(final TPManageAccountActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error message.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id
                .m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
        target.layout_link_account = Utils.findRequiredViewAsType(source, R.id.layout_link_account, "field 'layout_link_account'", RelativeLayout.class);
        target.iv_channel = Utils.findRequiredViewAsType(source, R.id.iv_channel, "field 'iv_channel'", ImageView.class);
        target.tv_set_pwd = Utils.findRequiredViewAsType(source, R.id.tv_set_pwd, "field 'tv_set_pwd'", TextView.class);
        View view;
        // findRequiredView followed by castView lets the same view object go into the activity
        // field and into the local field used by unbind.
        view = Utils.findRequiredView(source, R.id.tv_edit_passenger, "field 'tv_edit_passenger' and method 'onViewClicked'");
        target.tv_edit_passenger = Utils.castView(view, R.id.tv_edit_passenger, "field 'tv_edit_passenger'", TextView.class);
        tvEditPassengerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // When a non-null object is registered for this key, the click goes to its
                // accessFunc with the clicked view and this listener, and onViewClicked is not
                // called.
                if (ASMUtils.getInterface("eb16767bff12eb70fe8c832a284f05d3", 1) != null) {
                    ASMUtils.getInterface("eb16767bff12eb70fe8c832a284f05d3", 1).accessFunc(1, new Object[]{p0}, this);
                    return;
                }
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_sign_out, "field 'tv_sign_out' and method 'onViewClicked'");
        target.tv_sign_out = Utils.castView(view, R.id.tv_sign_out, "field 'tv_sign_out'", TextView.class);
        tvSignOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (ASMUtils.getInterface("973bdb6a07b8ca118afb2862b25679df", 1) != null) {
                    ASMUtils.getInterface("973bdb6a07b8ca118afb2862b25679df", 1).accessFunc(1, new Object[]{p0}, this);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (ASMUtils.getInterface("6ff5001955a7802e8d51b8845bdd0c76", 1) != null) {
            ASMUtils.getInterface("6ff5001955a7802e8d51b8845bdd0c76", 1).accessFunc(1, new Object[0], this);
            return;
        }
        TPManageAccountActivity target = this.target;
        // A second unbind fails here, because the first one already set target to null.
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mSmartRefreshLayout = null;
        target.mMultipleStatusView = null;
        target.tv_name = null;
        target.tv_email = null;
        target.layout_link_account = null;
        target.iv_channel = null;
        target.tv_set_pwd = null;
        target.tv_edit_passenger = null;
        target.tv_sign_out = null;

        // Detaching the listeners drops the views' reference to the anonymous listeners, which
        // capture the activity.
        tvEditPassengerView.setOnClickListener(null);
        tvEditPassengerView = null;
        tvSignOutView.setOnClickListener(null);
        tvSignOutView = null;
    }
}
