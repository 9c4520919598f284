/*
 * Debug screen that shows a scroll view layout inside a multi-state status container and switches
 * that container between loading, content, empty and error views. init sets the layout, title,
 * page record and status bar colour; initView looks up the status container and the other views;
 * initData then reports success at once, so the content view is shown. The four page-status
 * callbacks all work through mMultipleStatusView, so they depend on initView having run first.
 * init, initView, initData and the four callbacks each open with a patch check that can replace
 * their body, and are bracketed by paired trace entry and exit calls.
 */
package com.eltatro.debug.doraemon.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.R;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.model.callback.PageStatusListener;
import com.eltatro.base.util.MultipleStatusViewUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.train.view.MyScrollView;
import com.eltatro.base.view.ObservableScrollView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class TestScrollViewActivity extends BaseActivity implements PageStatusListener, ObservableScrollView.OnScrollChangeListener {
    /**
     * Patch redirect read by PatchProxy.proxy in each wrapped method; when a patch reports the
     * call as supported, the method returns straight away and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private View content;
    private RelativeLayout bottomView;

    private int actualHeight;
    @Override
    public void init() {
        // Trace entry mark; every exit path below, including the early return after the patch
        // check, calls AppMethodBeat.o with the same number so entry and exit stay paired.
        AppMethodBeat.i(76727);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15180, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(76727);
            return;
        }
        // The layout has to be set before initView runs, because initView's findViewById calls
        // search this content view and find nothing without it.
        setContentView(2131427417);
        setTitle("ScrollView");
        ServiceInfoUtil.pushPageInfo("TestScrollViewActivity");
        StatusBarUtils.setColor(this, getResources().getColor(2131034416));
        AppMethodBeat.o(76727);
    }

    private MultipleStatusView mMultipleStatusView;
    private MyScrollView scrollview;

    @Override
    public void initView() {
        AppMethodBeat.i(76728);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15181, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(76728);
            return;
        }
        // Status container used by all four page-status callbacks; any of them throws
        // NullPointerException if called before this assignment.
        mMultipleStatusView = findViewById(2131232643);
        content = findViewById(R.id.content);
        bottomView = findViewById(2131233319);
        scrollview = findViewById(2131233413);
        AppMethodBeat.o(76728);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initData() {
        AppMethodBeat.i(76729);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15182, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(76729);
            return;
        }
        // No data is fetched: the page reports success immediately, which switches the status
        // container straight to its content view.
        onPageLoadSuccess();
        AppMethodBeat.o(76729);
    }

    /**
     * 当加载数据中时
     */
    @Override
    public void onPageLoading(String message) {
        AppMethodBeat.i(76730);
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 15183, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(76730);
            return;
        }
        // The loading view built from the message is handed to the container together with the
        // shared layout params from MultipleStatusViewUtils.
        View view = MultipleStatusViewUtils.createCustomLoadingView(message);
        mMultipleStatusView.showLoading(view, MultipleStatusViewUtils.getLayoutParams());
        AppMethodBeat.o(76730);
    }

    /**
     * 当数据加载成功时
     */
    @Override
    public void onPageLoadSuccess() {
        AppMethodBeat.i(76731);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15184, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(76731);
            return;
        }
        mMultipleStatusView.showContent();
        AppMethodBeat.o(76731);
    }

    /**
     * 当加载有数据为空时
     */
    @Override
    public void onPageLoadEmpty(String message) {
        AppMethodBeat.i(76732);
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 15185, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(76732);
            return;
        }
        // The empty and error states pass the same drawable resource id to their view builders,
        // each along with the caller's message.
        LinearLayout customEmptyView = MultipleStatusViewUtils.createCustomEmptyView(2131166509, message);
        mMultipleStatusView.showEmpty(customEmptyView, MultipleStatusViewUtils.getLayoutParams());
        AppMethodBeat.o(76732);
    }

    /**
     * 当加载失败时
     */
    @Override
    public void onPageLoadError(String message) {
        AppMethodBeat.i(76733);
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 15186, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(76733);
            return;
        }
        LinearLayout customErrorView = MultipleStatusViewUtils.createCustomErrorView(2131166509, message);
        mMultipleStatusView.showError(customErrorView, MultipleStatusViewUtils.getLayoutParams());
        AppMethodBeat.o(76733);
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reports the focus change to the trace tool after the framework has handled it.
        AppMethodBeat.at(this, hasFocus);
    }
}
