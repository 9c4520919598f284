/*
 * Butter Knife binding for TPPkPassActivity. The constructor looks up each required view by id in
 * the source view and stores it in the activity's fields. It also attaches debounced click
 * listeners to the previous and next controls, and both listeners call onViewClicked. unbind
 * clears those fields and listeners together and may run only once per binding. The one-argument
 * constructor uses the window's decor view as the source, so the activity's layout must already be
 * set.
 */
package com.eltatro.train.pkpass;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TPPkPassActivity_ViewBinding implements Unbinder {
    private TPPkPassActivity target;
    private View tv_preClickView;
    private View tv_nextClickView;

    @UiThread
    public TPPkPassActivity_ViewBinding(TPPkPassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TPPkPassActivity_ViewBinding(final TPPkPassActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the quoted field when the id is
        // absent or has another view type.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_pre, "field 'tv_pre' and method 'onViewClicked'");
        target.tv_pre = Utils.castView(view, R.id.tv_pre, "field 'tv_pre'", TextView.class);
        // The view is kept here so unbind can detach its listener after the activity field has
        // already been nulled.
        tv_preClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The replacement check runs on every click, and the object passed along is the
                // listener, not the binding.
                if (ASMUtils.getInterface("bf49925a6ca9e13b822dd6a53988ef68", 1) != null) {
                    ASMUtils.getInterface("bf49925a6ca9e13b822dd6a53988ef68", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                // Both controls call the same method, so telling them apart is left to the view
                // passed in.
                target.onViewClicked(v);
            }
        });
        target.tv_page = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tv_page'", TextView.class);
        View view2;
        view2 = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
        target.tv_next = Utils.castView(view2, R.id.tv_next, "field 'tv_next'", TextView.class);
        tv_nextClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ASMUtils.getInterface("8516878663b0b6353ab0092c9b7de116", 1) != null) {
                    ASMUtils.getInterface("8516878663b0b6353ab0092c9b7de116", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        target.layout_top = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layout_top'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (ASMUtils.getInterface("5f77672f2355d1b24743c54ed3b837e9", 1) != null) {
            ASMUtils.getInterface("5f77672f2355d1b24743c54ed3b837e9", 1).accessFunc(1, new Object[0], this);
            return;
        }
        TPPkPassActivity target = this.target;
        // Nulling target first makes a second unbind call throw instead of clearing the views
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mMultipleStatusView = null;
        target.recyclerView = null;
        target.tv_pre = null;
        target.tv_page = null;
        target.tv_next = null;
        target.layout_top = null;

        // Listeners are removed through the saved views, because the activity fields above are
        // already null.
        tv_preClickView.setOnClickListener(null);
        tv_preClickView = null;
        tv_nextClickView.setOnClickListener(null);
        tv_nextClickView = null;
    }
}
