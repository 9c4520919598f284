/*
 * Shows a test screen with a scroll view and a multi-state container that switches between
 * loading, content, empty and error views as the PageStatusListener callbacks arrive. initViews
 * installs the layout, names the page and colours the status bar. initEvents then reports success
 * at once, so the content view is what appears. Every method first asks ASMUtils for a handler
 * under this class's key and its own index; if one exists, the call and its arguments go to that
 * handler and the local body is skipped.
 */
package com.eltatro.did.test;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.view.MyScrollView;
import com.eltatro.base.view.ObservableScrollView;

public class TestScrollViewActivity extends BaseActivity implements PageStatusListener, ObservableScrollView.OnScrollChangeListener {

    /**
     * Filled in by TestScrollViewActivity_ViewBinding from R.id.m_multiple_status_view; all four
     * state methods act on it, so it must be bound before any of them runs.
     */
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.rl_bottom)
    RelativeLayout bottomView;
    @BindView(R.id.content)
    View content;
    @BindView(R.id.scrollview)
    MyScrollView scrollview;
    private int actualHeight;

    @Override
    protected void initViews() {
        // A handler found for index 1 receives the call with no arguments and this instance, and
        // the method returns without running the lines below; each method here repeats this check
        // with its own index.
        if (ASMUtils.getInterface("7859581600d8fdc892e8ccc8fd490e79", 1) != null) {
            ASMUtils.getInterface("7859581600d8fdc892e8ccc8fd490e79", 1).accessFunc(1, new Object[0], this);
            return;
        }

        // The binding class looks up its views by id under this layout, so the layout has to be in
        // place before that binding is created.
        setContentView(R.layout.activity_test_scrollview);
        setTitle("ScrollView");
        // The page is recorded under this literal string, not the runtime class name, so renaming
        // the class leaves the reported name unchanged.
        ServiceInfoUtil.pushPageInfo("TestScrollViewActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));

    }

    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("7859581600d8fdc892e8ccc8fd490e79", 4) != null) {
            ASMUtils.getInterface("7859581600d8fdc892e8ccc8fd490e79", 4).accessFunc(4, new Object[0], this);
            return;
        }

        // The screen goes straight to the content view with no loading phase.
        onPageLoadSuccess();
    }

    @OnClick({})
    public void onViewClicked(View view) {
        if (ASMUtils.getInterface("7859581600d8fdc892e8ccc8fd490e79", 6) != null) {
            ASMUtils.getInterface("7859581600d8fdc892e8ccc8fd490e79", 6).accessFunc(6, new Object[]{view}, this);
            return;
        }

        // The action is reported only for a view whose id is 0, tagged with "TemplateActivity" and
        // "0"; a click on any other id does nothing.
        if (view.getId() == 0) {
            ServiceInfoUtil.pushActionControl("TemplateActivity", "0");
        }
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("7859581600d8fdc892e8ccc8fd490e79", 5) != null) {
            ASMUtils.getInterface("7859581600d8fdc892e8ccc8fd490e79", 5).accessFunc(5, new Object[]{v}, this);
            return;
        }

    }

    @Override
    public void onPageLoading(String msg) {
        if (ASMUtils.getInterface("7859581600d8fdc892e8ccc8fd490e79", 8) != null) {
            ASMUtils.getInterface("7859581600d8fdc892e8ccc8fd490e79", 8).accessFunc(8, new Object[]{msg}, this);
            return;
        }

        // A new loading view carrying msg is built on every call and shown with the shared layout
        // params from the same helper.
        View customLoadingView = MultipleStatusViewUtils.createCustomLoadingView(msg);
        mMultipleStatusView.showLoading(customLoadingView, MultipleStatusViewUtils.getLayoutParams());
    }

    @Override
    public void onPageLoadSuccess() {
        if (ASMUtils.getInterface("7859581600d8fdc892e8ccc8fd490e79", 9) != null) {
            ASMUtils.getInterface("7859581600d8fdc892e8ccc8fd490e79", 9).accessFunc(9, new Object[0], this);
            return;
        }

        mMultipleStatusView.showContent();
    }

    @Override
    public void onPageLoadEmpty(String msg) {
        if (ASMUtils.getInterface("7859581600d8fdc892e8ccc8fd490e79", 10) != null) {
            ASMUtils.getInterface("7859581600d8fdc892e8ccc8fd490e79", 10).accessFunc(10, new Object[]{msg}, this);
            return;
        }

        // The empty and error states use the same icon_empty_order drawable and differ only in
        // which factory and show method are called.
        LinearLayout customEmptyView = MultipleStatusViewUtils.createCustomEmptyView(R.drawable.icon_empty_order, msg);
        mMultipleStatusView.showEmpty(customEmptyView, MultipleStatusViewUtils.getLayoutParams());
    }

    @Override
    public void onPageLoadError(String msg) {
        if (ASMUtils.getInterface("7859581600d8fdc892e8ccc8fd490e79", 11) != null) {
            ASMUtils.getInterface("7859581600d8fdc892e8ccc8fd490e79", 11).accessFunc(11, new Object[]{msg}, this);
            return;
        }

        LinearLayout customErrorView = MultipleStatusViewUtils.createCustomErrorView(R.drawable.icon_empty_order, msg);
        mMultipleStatusView.showError(customErrorView, MultipleStatusViewUtils.getLayoutParams());
    }

    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("7859581600d8fdc892e8ccc8fd490e79", 2) != null) {
            ASMUtils.getInterface("7859581600d8fdc892e8ccc8fd490e79", 2).accessFunc(2, new Object[0], this);
            return;
        }

    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("7859581600d8fdc892e8ccc8fd490e79", 3) != null) {
            ASMUtils.getInterface("7859581600d8fdc892e8ccc8fd490e79", 3).accessFunc(3, new Object[0], this);
            return;
        }

    }

    @Override
    public void onScrollChanged(ObservableScrollView to, int x, int y, int oldx, int oldy) {
        if (ASMUtils.getInterface("7859581600d8fdc892e8ccc8fd490e79", 7) != null) {
            // accessFunc takes an Object array, so the four ints are boxed, in the same order as
            // the parameters: to, x, y, oldx, oldy.
            ASMUtils.getInterface("7859581600d8fdc892e8ccc8fd490e79", 7).accessFunc(7, new Object[]{to, new Integer(x), new Integer(y), new Integer(oldx), new Integer(oldy)}, this);
            return;
        }
    }
}
