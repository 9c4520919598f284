/*
 * Test screen for a bottom sheet layout that shows only page status states. init sets the layout,
 * title and status bar color and records a tracking call. initView finds the refresh layout and
 * the status view, and initData styles the refresh layout and switches straight to the content
 * state. The four onPageLoad methods each forward one state to MultipleStatusUtil on the shared
 * mMultipleStatusView.
 */
package com.eltatro.debug.doraemon.activity;

import android.view.View;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.util.MultipleStatusUtil;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.bridge.RefreshStyles;

import app.util2.UbtTracker;
import app.util2.WindowStyleUtil;

public class TestBottomSheetActivity extends BaseActivity {


    /**
     * Every PatchProxy guard here checks this field; a supported call makes the method return
     * before its body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private SmartRefreshLayout mSmartRefreshLayout;
    private MultipleStatusView mMultipleStatusView;

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31565, new Class[0]).isSupported) {
            return;
        }

        // findViewById in initView looks inside this layout, so the layout must be set before
        // views are looked up.
        setContentView(R.layout.activity_test_bottomsheet);
        setTitle("Test BottomSheet");
        UbtTracker.trackNoop("TestBottomSheetActivity");
        WindowStyleUtil.setStatusBarColor(this, getResources().getColor(R.color.color_statusbar));
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31567, new Class[0]).isSupported) {
            return;
        }

        // setRefresh and onPageLoadSuccess both use fields set in initView; if initView has not
        // run first, they get null.
        setRefresh();
        onPageLoadSuccess();
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31566, new Class[0]).isSupported) {
            return;
        }

        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.m_SmartRefreshLayout);
        mMultipleStatusView = (MultipleStatusView) findViewById(R.id.m_multiple_status_view);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClick(View v) {
    }


    private void setRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31568, new Class[0]).isSupported) {
            return;
        }

        RefreshStyles.applyRefreshStyle(mSmartRefreshLayout);
    }

    public void onPageLoadEmpty(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 31571, new Class[]{String.class}).isSupported) {
            return;
        }

        MultipleStatusUtil.showEmptyState(mMultipleStatusView, message);
    }

    public void onPageLoadError(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 31572, new Class[]{String.class}).isSupported) {
            return;
        }

        // The error state is not shown on a finishing activity; the empty, loading and content
        // methods show their state without this check.
        if (isFinishing()) {
            return;
        }
        MultipleStatusUtil.showErrorState(mMultipleStatusView, message);
    }

    public void onPageLoadSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31570, new Class[0]).isSupported) {
            return;
        }

        MultipleStatusUtil.showContent(mMultipleStatusView);
    }

    public void onPageLoading(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 31569, new Class[]{String.class}).isSupported) {
            return;
        }

        // The message goes unchanged into the loading state on the same status view.
        MultipleStatusUtil.showLoadingState(mMultipleStatusView, message);
    }
}
