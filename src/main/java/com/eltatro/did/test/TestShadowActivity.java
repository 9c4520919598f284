/*
 * Shows a test screen where a payment-details view gets a drawn shadow background, inside a
 * pull-to-refresh layout, with a multi-state container for loading, content, empty and error.
 * initViews installs the layout, names the page and colours the status bar. initEvents then sets
 * up refresh, switches to content and applies the shadow, in that order. State changes go through
 * MultipleStatusViewUtils helpers instead of views built here. Each method first hands its call to
 * an ASMUtils handler when one exists for its index, and then skips its own body.
 */
package com.eltatro.did.test;

import android.graphics.Color;
import android.view.View;

import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.view.TPPayDetailsView;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.base.view.ShadowDrawable;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TestShadowActivity extends BaseActivity implements PageStatusListener {

    /**
     * Configured by setRefresh through the shared MaterialRefreshHelper; nothing in this class
     * reacts to a refresh.
     */
    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.pay_details_view)
    TPPayDetailsView pay_details_view;

    @Override
    protected void initViews() {
        if (ASMUtils.getInterface("b5848d2961f52cd3905680e0adb8262c", 1) != null) {
            ASMUtils.getInterface("b5848d2961f52cd3905680e0adb8262c", 1).accessFunc(1, new Object[0], this);
            return;
        }

        // The views bound by TestShadowActivity_ViewBinding come from this layout, so it must be
        // set before that binding is created.
        setContentView(R.layout.activity_test_shadow);
        setTitle("Shadow");
        ServiceInfoUtil.pushPageInfo("TestShadowActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
    }

    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("b5848d2961f52cd3905680e0adb8262c", 4) != null) {
            ASMUtils.getInterface("b5848d2961f52cd3905680e0adb8262c", 4).accessFunc(4, new Object[0], this);
            return;
        }

        setRefresh();
        onPageLoadSuccess();
        // pay_details_view must already be bound here, because setShadowDrawable calls methods on
        // the view it receives.
        setShadowDrawable(pay_details_view);
    }

    /**
     * Static and takes any view, so it can style views outside this screen; it replaces the view's
     * whole background with the shadow drawable.
     */
    public static void setShadowDrawable(View view) {
        if (ASMUtils.getInterface("b5848d2961f52cd3905680e0adb8262c", 5) != null) {
            // A static method has no instance, so null is passed where the other methods pass
            // this.
            ASMUtils.getInterface("b5848d2961f52cd3905680e0adb8262c", 5).accessFunc(5, new Object[]{view}, null);
            return;
        }

        // The colour string is ARGB: an alpha of 0x1A is 26 of 255, about 10% black. The shadow
        // radius comes from the common_5 dimension and is cast to int, dropping any fraction. The
        // offsets 0 and 4 place the shadow straight below the view.
        ShadowDrawable shadowDrawable = new ShadowDrawable.Builder()
                .setCornerRadius(16)
                .setShadowColor(Color.parseColor("#1A000000"))
                .setShadowRadius((int)CommonUtils.getResDimen(R.dimen.common_5))
                .setOffsetX(0)
                .setOffsetY(4)
                .build();

        // Software rendering then applies to the whole view, not only to its background.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        ViewCompat.setBackground(view, shadowDrawable);
    }

    @OnClick({})
    public void onViewClicked(View view) {
        if (ASMUtils.getInterface("b5848d2961f52cd3905680e0adb8262c", 7) != null) {
            ASMUtils.getInterface("b5848d2961f52cd3905680e0adb8262c", 7).accessFunc(7, new Object[]{view}, this);
            return;
        }

        // The action is reported only for a view whose id is 0, tagged with this class name and
        // "0"; other ids do nothing.
        if (view.getId() == 0) {
            ServiceInfoUtil.pushActionControl("TestShadowActivity", "0");
        }
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("b5848d2961f52cd3905680e0adb8262c", 6) != null) {
            ASMUtils.getInterface("b5848d2961f52cd3905680e0adb8262c", 6).accessFunc(6, new Object[]{v}, this);
            return;
        }

    }

    /**
     * @Description : 设置刷新控件
     */
    private void setRefresh() {
        if (ASMUtils.getInterface("b5848d2961f52cd3905680e0adb8262c", 8) != null) {
            ASMUtils.getInterface("b5848d2961f52cd3905680e0adb8262c", 8).accessFunc(8, new Object[0], this);
            return;
        }

        // All refresh styling is left to the helper; this method adds nothing of its own.
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }

    @Override
    public void onPageLoading(String msg) {
        if (ASMUtils.getInterface("b5848d2961f52cd3905680e0adb8262c", 9) != null) {
            ASMUtils.getInterface("b5848d2961f52cd3905680e0adb8262c", 9).accessFunc(9, new Object[]{msg}, this);
            return;
        }

        MultipleStatusViewUtils.showLoading(mMultipleStatusView, msg);
    }

    @Override
    public void onPageLoadSuccess() {
        if (ASMUtils.getInterface("b5848d2961f52cd3905680e0adb8262c", 10) != null) {
            ASMUtils.getInterface("b5848d2961f52cd3905680e0adb8262c", 10).accessFunc(10, new Object[0], this);
            return;
        }

        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String msg) {
        if (ASMUtils.getInterface("b5848d2961f52cd3905680e0adb8262c", 11) != null) {
            ASMUtils.getInterface("b5848d2961f52cd3905680e0adb8262c", 11).accessFunc(11, new Object[]{msg}, this);
            return;
        }

        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, msg);
    }

    @Override
    public void onPageLoadError(String msg) {
        if (ASMUtils.getInterface("b5848d2961f52cd3905680e0adb8262c", 12) != null) {
            ASMUtils.getInterface("b5848d2961f52cd3905680e0adb8262c", 12).accessFunc(12, new Object[]{msg}, this);
            return;
        }

        // Once the activity is finishing, a late error callback returns early and does not touch a
        // screen that is going away; the other state methods have no such check.
        if (isFinishing()) {
            return;
        }
        // The helper builds and shows the error view from msg; loading, content and empty go
        // through the same helper.
        MultipleStatusViewUtils.showError(mMultipleStatusView, msg);
    }

    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("b5848d2961f52cd3905680e0adb8262c", 2) != null) {
            ASMUtils.getInterface("b5848d2961f52cd3905680e0adb8262c", 2).accessFunc(2, new Object[0], this);
            return;
        }

    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("b5848d2961f52cd3905680e0adb8262c", 3) != null) {
            ASMUtils.getInterface("b5848d2961f52cd3905680e0adb8262c", 3).accessFunc(3, new Object[0], this);
            return;
        }

    }
}
