/*
 * Banner ad test screen that sets its layout and status bar colour, applies the shared material
 * refresh style to a SmartRefreshLayout, and switches a MultipleStatusView between loading,
 * content, empty and error states through the PageStatusListener callbacks. initEvents calls
 * onPageLoadSuccess directly, so the content state shows from the start with no loading phase.
 * Each method first checks ASMUtils.getInterface for its class key and index; when an object is
 * returned, the call goes to its accessFunc and the method's own body is skipped.
 */
package com.eltatro.did.test;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TestBannerAdActivity extends BaseActivity implements PageStatusListener {

    /**
     * TestBannerAdActivity_ViewBinding sets these fields, so they are null until that binding runs
     * and again after its unbind, and every status and refresh method depends on them.
     */
    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;

    @Override
    protected void initViews() {
        if (ASMUtils.getInterface("6e2c7768a156b0fe8ad7f4621acb9e5d", 1) != null) {
            ASMUtils.getInterface("6e2c7768a156b0fe8ad7f4621acb9e5d", 1).accessFunc(1, new Object[0], this);
            return;
        }
        setContentView(R.layout.activity_banner_ad);
        setTitle("BannerAd");
        ServiceInfoUtil.pushPageInfo("TestBannerAdActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
    }

    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("6e2c7768a156b0fe8ad7f4621acb9e5d", 2) != null) {
            ASMUtils.getInterface("6e2c7768a156b0fe8ad7f4621acb9e5d", 2).accessFunc(2, new Object[0], this);
            return;
        }
    }

    /**
     * setRefresh configures mSmartRefreshLayout, so it needs the bound fields; onPageLoadSuccess
     * then moves the status view straight to content.
     */
    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("6e2c7768a156b0fe8ad7f4621acb9e5d", 4) != null) {
            ASMUtils.getInterface("6e2c7768a156b0fe8ad7f4621acb9e5d", 4).accessFunc(4, new Object[0], this);
            return;
        }

        setRefresh();

        onPageLoadSuccess();

    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("6e2c7768a156b0fe8ad7f4621acb9e5d", 3) != null) {
            ASMUtils.getInterface("6e2c7768a156b0fe8ad7f4621acb9e5d", 3).accessFunc(3, new Object[0], this);
            return;
        }
    }

    /**
     * The click-id list is empty; the body reports action "0" only for a view whose id is 0.
     */
    @OnClick({})
    public void onViewClicked(View view) {
        if (ASMUtils.getInterface("6e2c7768a156b0fe8ad7f4621acb9e5d", 6) != null) {
            ASMUtils.getInterface("6e2c7768a156b0fe8ad7f4621acb9e5d", 6).accessFunc(6, new Object[]{view}, this);
            return;
        }
        int id = view.getId();
        if (id==0) {
            ServiceInfoUtil.pushActionControl("TestBannerAdActivity", "0");
        }
    }

    /**
     * Apart from the ASMUtils hook, this handler does nothing.
     */
    @Override
    public void onClick(View view) {
        if (ASMUtils.getInterface("6e2c7768a156b0fe8ad7f4621acb9e5d", 5) != null) {
            ASMUtils.getInterface("6e2c7768a156b0fe8ad7f4621acb9e5d", 5).accessFunc(5, new Object[]{view}, this);
            return;
        }
    }

    private void setRefresh(){
        if (ASMUtils.getInterface("6e2c7768a156b0fe8ad7f4621acb9e5d", 7) != null) {
            ASMUtils.getInterface("6e2c7768a156b0fe8ad7f4621acb9e5d", 7).accessFunc(7, new Object[0], this);
            return;
        }
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }

    @Override
    public void onPageLoading(String message) {
        if (ASMUtils.getInterface("6e2c7768a156b0fe8ad7f4621acb9e5d", 8) != null) {
            ASMUtils.getInterface("6e2c7768a156b0fe8ad7f4621acb9e5d", 8).accessFunc(8, new Object[]{message}, this);
            return;
        }
        MultipleStatusViewUtils.showLoading(mMultipleStatusView, message);
    }

    /**
     * Besides any caller reporting success, initEvents calls this once at start-up.
     */
    @Override
    public void onPageLoadSuccess() {
        if (ASMUtils.getInterface("6e2c7768a156b0fe8ad7f4621acb9e5d", 9) != null) {
            ASMUtils.getInterface("6e2c7768a156b0fe8ad7f4621acb9e5d", 9).accessFunc(9, new Object[0], this);
            return;
        }
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String message) {
        if (ASMUtils.getInterface("6e2c7768a156b0fe8ad7f4621acb9e5d", 10) != null) {
            ASMUtils.getInterface("6e2c7768a156b0fe8ad7f4621acb9e5d", 10).accessFunc(10, new Object[]{message}, this);
            return;
        }
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, message);
    }

    @Override
    public void onPageLoadError(String message) {
        if (ASMUtils.getInterface("6e2c7768a156b0fe8ad7f4621acb9e5d", 11) != null) {
            ASMUtils.getInterface("6e2c7768a156b0fe8ad7f4621acb9e5d", 11).accessFunc(11, new Object[]{message}, this);
            return;
        }
        // Returns early while the activity is finishing so no error state is drawn on a closing
        // screen; the loading and empty callbacks have no such check.
        if (isFinishing()){
            return;
        }
        MultipleStatusViewUtils.showError(mMultipleStatusView, message);
    }
}
