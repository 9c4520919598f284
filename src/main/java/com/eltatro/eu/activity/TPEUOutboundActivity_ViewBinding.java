/*
 * Binds the outbound list screen's views to TPEUOutboundActivity fields and routes taps on the
 * sort layout to the activity's onViewClicked. The constructor finds each view under a root view
 * and keeps the sort view in layoutSortView, so that unbind can later detach its click listener.
 * unbind then nulls the activity fields. Both the click handler and unbind first ask ASMUtils for
 * a handler and defer to it when one exists.
 */
package com.eltatro.eu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class TPEUOutboundActivity_ViewBinding implements Unbinder {
    private TPEUOutboundActivity target;

    /**
     * Held apart from target.mLayoutSort because unbind nulls that field before detaching the
     * listener and still needs the view to remove it.
     */
    private View layoutSortView;

    @UiThread
    public TPEUOutboundActivity_ViewBinding(TPEUOutboundActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TPEUOutboundActivity_ViewBinding(final TPEUOutboundActivity target, View source) {
        this.target = target;

        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.m_tv_date, "field 'mTvDate'", TextView.class);
        target.mLayoutDate = Utils.findRequiredViewAsType(source, R.id.m_layout_date, "field 'mLayoutDate'", LinearLayout.class);
        target.mListRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_list_recyclerView, "field 'mListRecyclerView'", RecyclerView.class);
        target.mIvSortArrow = Utils.findRequiredViewAsType(source, R.id.m_iv_sort_arrow, "field 'mIvSortArrow'", ImageView.class);
        // Fetched as a plain View first so the same instance can be both cast into the field and
        // given a click listener. The description names both uses so that an error for a missing
        // id is clear.
        View view = Utils.findRequiredView(source, R.id.m_layout_sort, "field 'mLayoutSort' and method 'onViewClicked'");
        // Throws if the view with this id is not a LinearLayout.
        target.mLayoutSort = Utils.castView(view, R.id.m_layout_sort, "field 'mLayoutSort'", LinearLayout.class);
        layoutSortView = view;
        // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap on the
        // sort layout reaches doClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // With a handler present, the click goes to accessFunc with the clicked view as
                // its only argument and the anonymous listener, not the binding, as the passed
                // instance. onViewClicked is then not called.
                if (ASMUtils.getInterface("ca6c98841a3e5c877886cd1fb92e1091", 1) != null) {
                    ASMUtils.getInterface("ca6c98841a3e5c877886cd1fb92e1091", 1).accessFunc(1, new Object[]{clickedView}, this);
                    return;
                }
                // target is the constructor's final parameter, captured by the listener, so taps
                // reach the activity without going through the binding's field, until unbind
                // removes the listener.
                target.onViewClicked(clickedView);
            }
        });
        target.mTvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Same delegation as the click handler: a non-null handler takes the call with no
        // arguments, and nothing below runs.
        if (ASMUtils.getInterface("ee736c642c5b9941bfa15da0e91313fc", 1) != null) {
            ASMUtils.getInterface("ee736c642c5b9941bfa15da0e91313fc", 1).accessFunc(1, new Object[0], this);
            return;
        }
        // A null target means unbind already ran. Repeat calls throw here, before layoutSortView,
        // which is already null by then, is touched.
        TPEUOutboundActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mMultipleStatusView = null;
        target.mTvDate = null;
        target.mLayoutDate = null;
        target.mListRecyclerView = null;
        target.mIvSortArrow = null;
        target.mLayoutSort = null;
        target.mTvSort = null;

        // Detaching the listener drops the anonymous listener and, with it, its captured reference
        // to the activity. Only then is the view reference released.
        layoutSortView.setOnClickListener(null);
        layoutSortView = null;
    }
}
