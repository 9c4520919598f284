/*
 * Activity screen that shows a home-page main view inside a refresh layout and a multi-state
 * status container. initViews sets the layout, the title, the page report and the status bar
 * colour. initEvents applies the refresh style, switches the container to content and builds the
 * main view from an index model. Dates chosen on other screens come back through onActivityResult
 * and update the main view's outbound or inbound date. The PageStatusListener callbacks map to the
 * container's loading, content, empty and error states. Every method first asks ASMUtils for an
 * interface under this class's key and the method's own index, and delegates to it and returns if
 * one exists.
 */
package com.eltatro.did.test;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.commom.TPIndexHelper;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.view.uiview.homepage.TPIndexMainView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TestIndexV2Activity extends BaseActivity implements PageStatusListener {

    /**
     * These fields are filled by TestIndexV2Activity_ViewBinding from the matching layout ids and
     * are set back to null on unbind. initEvents and the status callbacks need them already bound.
     */
    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.main_view)
    TPIndexMainView main_view;

    @Override
    protected void initViews() {
        // Index 1 identifies this method under the class key. Each method here uses a different
        // index, so one registered interface can tell the calls apart.
        if (ASMUtils.getInterface("72edfae2a5e7ed924d79836f7a62d987", 1) != null) {
            ASMUtils.getInterface("72edfae2a5e7ed924d79836f7a62d987", 1).accessFunc(1, new Object[0], this);
            return;
        }

        setContentView(R.layout.activity_test_index_v2);
        // The title reads "Home page 2.0" in Chinese.
        setTitle("首页2.0");

        // Reports this screen to ServiceInfoUtil under the class name.
        ServiceInfoUtil.pushPageInfo("TestIndexV2Activity");

        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
    }

    @Override
    protected void initListeners() {
        // The only body this hook has is the delegation check.
        if (ASMUtils.getInterface("72edfae2a5e7ed924d79836f7a62d987", 2) != null) {
            ASMUtils.getInterface("72edfae2a5e7ed924d79836f7a62d987", 2).accessFunc(2, new Object[0], this);
            return;
        }

    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("72edfae2a5e7ed924d79836f7a62d987", 3) != null) {
            ASMUtils.getInterface("72edfae2a5e7ed924d79836f7a62d987", 3).accessFunc(3, new Object[0], this);
            return;
        }

    }

    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("72edfae2a5e7ed924d79836f7a62d987", 4) != null) {
            ASMUtils.getInterface("72edfae2a5e7ed924d79836f7a62d987", 4).accessFunc(4, new Object[0], this);
            return;
        }

        setRefresh();
        // Shows the content state at once, before the main view is built, so the page never sits
        // in the loading state when it opens.
        onPageLoadSuccess();
        // The activity context and the index model are both set on the main view before build()
        // runs at the end of the chain.
        main_view.setActivityContext(this).setIndexModel(TPIndexHelper.getTPIndexModel(true)).build();
    }

    @OnClick({})
    public void onViewClicked(View view) {
        if (ASMUtils.getInterface("72edfae2a5e7ed924d79836f7a62d987", 6) != null) {
            ASMUtils.getInterface("72edfae2a5e7ed924d79836f7a62d987", 6).accessFunc(6, new Object[]{view}, this);
            return;
        }

        switch(view.getId()) {
            case 0 :
                ServiceInfoUtil.pushActionControl("TestIndexV2Activity", "0");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("72edfae2a5e7ed924d79836f7a62d987", 5) != null) {
            ASMUtils.getInterface("72edfae2a5e7ed924d79836f7a62d987", 5).accessFunc(5, new Object[]{v}, this);
            return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ASMUtils.getInterface("72edfae2a5e7ed924d79836f7a62d987", 7) != null) {
            ASMUtils.getInterface("72edfae2a5e7ed924d79836f7a62d987", 7).
                    accessFunc(7, new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this);
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
        // Request 500 updates the outbound date and request 600 updates the inbound date, in both
        // cases only with RESULT_OK. For example, 600 with RESULT_OK and a "date" extra of x calls
        // updateInboundDate(x). Any other code or result changes nothing. With RESULT_OK, data is
        // read without a null check.
        if (500 == requestCode) {
            if (resultCode == RESULT_OK) {
                String date = data.getStringExtra("date");
                main_view.updateOutboundDate(date);
            }
        } else if (600 == requestCode) {
            if (resultCode == RESULT_OK) {
                String date = data.getStringExtra("date");
                main_view.updateInboundDate(date);
            }
        }
    }
    //-------------------------刷新样式------------------------------
    private void setRefresh() {
        if (ASMUtils.getInterface("72edfae2a5e7ed924d79836f7a62d987", 8) != null) {
            ASMUtils.getInterface("72edfae2a5e7ed924d79836f7a62d987", 8).accessFunc(8, new Object[0], this);
            return;
        }

        // Applies the shared material refresh style to the bound refresh layout.
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }

    @Override
    public void onPageLoading(String msg) {
        if (ASMUtils.getInterface("72edfae2a5e7ed924d79836f7a62d987", 9) != null) {
            ASMUtils.getInterface("72edfae2a5e7ed924d79836f7a62d987", 9).accessFunc(9, new Object[]{msg}, this);
            return;
        }

        MultipleStatusViewUtils.showLoading(mMultipleStatusView, msg);
    }

    @Override
    public void onPageLoadSuccess() {
        if (ASMUtils.getInterface("72edfae2a5e7ed924d79836f7a62d987", 10) != null) {
            ASMUtils.getInterface("72edfae2a5e7ed924d79836f7a62d987", 10).accessFunc(10, new Object[0], this);
            return;
        }

        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String msg) {
        if (ASMUtils.getInterface("72edfae2a5e7ed924d79836f7a62d987", 11) != null) {
            ASMUtils.getInterface("72edfae2a5e7ed924d79836f7a62d987", 11).accessFunc(11, new Object[]{msg}, this);
            return;
        }

        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, msg);
    }

    @Override
    public void onPageLoadError(String msg) {
        if (ASMUtils.getInterface("72edfae2a5e7ed924d79836f7a62d987", 12) != null) {
            ASMUtils.getInterface("72edfae2a5e7ed924d79836f7a62d987", 12).accessFunc(12, new Object[]{msg}, this);
            return;
        }

        // Skips the error state while the activity is finishing, so a closing screen does not
        // switch its status container.
        if (isFinishing()) return;
        MultipleStatusViewUtils.showError(mMultipleStatusView, msg);
    }
}
