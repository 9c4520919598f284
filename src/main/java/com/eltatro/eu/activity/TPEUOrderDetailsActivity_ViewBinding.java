/*
 * Binds the order-details screen's views to fields of a TPEUOrderDetailsActivity and later clears
 * them again. The constructor looks up each view by resource id under a root view and stores it in
 * the matching activity field, so the activity can use those fields only once construction has
 * finished. unbind reverses this by nulling the same fields and dropping its reference to the
 * activity. A binding can be cleared only once: a second call throws instead of silently doing
 * nothing.
 */
package com.eltatro.eu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.base.view.NoScollListView;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * No click listeners are registered by this binding, so clearing it only means nulling fields and
 * the target reference.
 */
public class TPEUOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind runs; null afterwards marks the bindings as cleared
     * and makes any further unbind call throw.
     */
    private TPEUOrderDetailsActivity target;

    @UiThread
    public TPEUOrderDetailsActivity_ViewBinding(TPEUOrderDetailsActivity target) {
        // Uses the window's decor view as the search root, so this must run after the layout has
        // been set on the activity, or every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TPEUOrderDetailsActivity_ViewBinding(TPEUOrderDetailsActivity target, View source) {
        this.target = target;

        // Every lookup here is required: if the id is absent under source, or the view is not of
        // the given class, Butter Knife throws, and the quoted description names the field in the
        // error message. The layout must therefore contain all of these ids.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ScrollView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
        target.mTvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'mTvType1'", TextView.class);
        target.mTvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'mTvType2'", TextView.class);
        target.mTvCheck1 = Utils.findRequiredViewAsType(source, R.id.tv_type1_check, "field 'mTvCheck1'", TextView.class);
        target.mTvCheck2 = Utils.findRequiredViewAsType(source, R.id.tv_type2_check, "field 'mTvCheck2'", TextView.class);
        target.mIvState_1 = Utils.findRequiredViewAsType(source, R.id.iv_state_1, "field 'mIvState_1'", ImageView.class);
        target.mIvState_2 = Utils.findRequiredViewAsType(source, R.id.iv_state_2, "field 'mIvState_2'", ImageView.class);
        target.mTypeLayout_2 = Utils.findRequiredViewAsType(source, R.id.layout_type2, "field 'mTypeLayout_2'", RelativeLayout.class);
        target.mLlOut = Utils.findRequiredViewAsType(source, R.id.layout_out, "field 'mLlOut'", LinearLayout.class);
        target.mLlReturn = Utils.findRequiredViewAsType(source, R.id.layout_rtn, "field 'mLlReturn'", LinearLayout.class);
        target.mTvOutDate = Utils.findRequiredViewAsType(source, R.id.tv_out_date, "field 'mTvOutDate'", TextView.class);
        target.mTvReturnDate = Utils.findRequiredViewAsType(source, R.id.tv_rtn_date, "field 'mTvReturnDate'", TextView.class);
        target.mOutListView = Utils.findRequiredViewAsType(source, R.id.out_listview, "field 'mOutListView'", NoScollListView.class);
        target.mReturnListView = Utils.findRequiredViewAsType(source, R.id.return_listview, "field 'mReturnListView'", NoScollListView.class);
        target.mTvPassengerAndCard = Utils.findRequiredViewAsType(source, R.id.tv_passengerandcard, "field 'mTvPassengerAndCard'", TextView.class);
        target.mLlNoCode = Utils.findRequiredViewAsType(source, R.id.layout_no_code, "field 'mLlNoCode'", LinearLayout.class);
        target.mTvNoCode_Text1 = Utils.findRequiredViewAsType(source, R.id.tv_nocode_text1, "field 'mTvNoCode_Text1'", TextView.class);
        target.mTvNoCode_Text2 = Utils.findRequiredViewAsType(source, R.id.tv_nocode_text2, "field 'mTvNoCode_Text2'", TextView.class);
        // btn_PDF is bound as a RelativeLayout rather than a Button, so the element with this id
        // in the layout must be a RelativeLayout or a subclass of it for the type check to pass.
        target.btn_PDF = Utils.findRequiredViewAsType(source, R.id.btn_PDF, "field 'btn_PDF'", RelativeLayout.class);
        target.tv_contact_us = Utils.findRequiredViewAsType(source, R.id.tv_contact_us, "field 'tv_contact_us'", TextView.class);
        target.btn_contactUs = Utils.findRequiredViewAsType(source, R.id.btn_contactUs, "field 'btn_contactUs'", Button.class);
        target.btn_refund = Utils.findRequiredViewAsType(source, R.id.btn_refund, "field 'btn_refund'", Button.class);
        target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
        target.ll_reference_code = Utils.findRequiredViewAsType(source, R.id.ll_reference_code, "field 'll_reference_code'", LinearLayout.class);
        target.tv_reference_code = Utils.findRequiredViewAsType(source, R.id.tv_reference_code, "field 'tv_reference_code'", TextView.class);
        target.tv_ticket_name = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'tv_ticket_name'", TextView.class);
        target.tv_reference_hint = Utils.findRequiredViewAsType(source, R.id.tv_reference_hint, "field 'tv_reference_hint'", TextView.class);
        target.ll_e_ticket = Utils.findRequiredViewAsType(source, R.id.ll_e_ticket, "field 'll_e_ticket'", LinearLayout.class);
        target.rl_change_contact = Utils.findRequiredViewAsType(source, R.id.rl_change_contact, "field 'rl_change_contact'", RelativeLayout.class);
        target.tv_view_restrictions = Utils.findRequiredViewAsType(source, R.id.tv_view_restrictions, "field 'tv_view_restrictions'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When ASMUtils.getInterface returns a handler for this key, unbind hands the call to its
        // accessFunc with an empty argument array and this binding, then returns, skipping all of
        // the clearing below.
        if (ASMUtils.getInterface("ea98434165dff04e5f847c0f75ad511d", 1) != null) {
            ASMUtils.getInterface("ea98434165dff04e5f847c0f75ad511d", 1).accessFunc(1, new Object[0], this);
            return;
        }
        // Copied into a local so the fields can still be reached after this.target is nulled. A
        // null here means unbind already ran, so a repeat call fails fast with
        // IllegalStateException.
        TPEUOrderDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields are cleared, so from this point on any later unbind call sees
        // the binding as already cleared.
        this.target = null;

        // Nulls every field that the constructor set, in the same order, so the activity keeps no
        // view references after unbind. When a binding is added to the constructor, it needs a
        // matching line here.
        target.mSmartRefreshLayout = null;
        target.mMultipleStatusView = null;
        target.mScrollView = null;
        target.mTvType = null;
        target.mIvState = null;
        target.mTvType1 = null;
        target.mTvType2 = null;
        target.mTvCheck1 = null;
        target.mTvCheck2 = null;
        target.mIvState_1 = null;
        target.mIvState_2 = null;
        target.mTypeLayout_2 = null;
        target.mLlOut = null;
        target.mLlReturn = null;
        target.mTvOutDate = null;
        target.mTvReturnDate = null;
        target.mOutListView = null;
        target.mReturnListView = null;
        target.mTvPassengerAndCard = null;
        target.mLlNoCode = null;
        target.mTvNoCode_Text1 = null;
        target.mTvNoCode_Text2 = null;
        target.btn_PDF = null;
        target.tv_contact_us = null;
        target.btn_contactUs = null;
        target.btn_refund = null;
        target.tv_order_id = null;
        target.ll_reference_code = null;
        target.tv_reference_code = null;
        target.tv_ticket_name = null;
        target.tv_reference_hint = null;
        target.ll_e_ticket = null;
        target.rl_change_contact = null;
        target.tv_view_restrictions = null;
    }
}
