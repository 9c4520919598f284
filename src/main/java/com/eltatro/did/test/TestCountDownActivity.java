/*
 * Demo screen that runs two countdowns at once. The first is a text countdown bound to the layout,
 * formatted as mm:ss and started with 3600000. The second is a CountDownSchedule started with
 * 10000, whose finish opens a confirmation dialog. The page-status callbacks drive the bound
 * MultipleStatusView, and initEvents sets up pull-to-refresh and switches that view to content
 * before either timer starts. Both timers are reachable from fields so onDestroy can stop them.
 */
package com.eltatro.did.test;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.view.CountDownSchedule;
import com.eltatro.train.view.CountDownTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TestCountDownActivity extends BaseActivity implements PageStatusListener {

    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.countdownView)
    CountDownTextView countdownView;

    /**
     * Created in setCountDown and kept so stopCountDown can halt it; it stays null until
     * initEvents has run.
     */
    private CountDownSchedule countDownSchedule;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_test_count_down);
        setTitle("CountDown");
        ServiceInfoUtil.pushPageInfo("TestCountDownActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {
        setRefresh();
        onPageLoadSuccess();

        setData();

        setCountDown();
    }

    /**
     * Builds a new schedule on each call; setTime returns the object that start is called on, and
     * its listener shows the dialog when the 10000 count finishes.
     */
    private void setCountDown() {
        countDownSchedule = new CountDownSchedule();
        countDownSchedule
                .setTime(10000, new CountDownSchedule.OnFinishListener() {
                    @Override
                    public void onFinish() {
                        showEnsureDialog("Expired_CountDown");
                    }
                }).start();
    }

    private void setData() {
        // The pattern is set before start so the first shown value already uses minutes and
        // seconds; the finish listener here does nothing.
        countdownView.setFormat("mm:ss")
                .setTime(3600000, new CountDownTextView.OnFinishListener() {
                    @Override
                    public void onFinish() {
                    }
                }).start();
    }

    @OnClick({
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 0:
                ServiceInfoUtil.pushActionControl("TestCountDownActivity", "0");
                break;
        }
    }

    private void setRefresh() {
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }

    @Override
    public void onPageLoading(String loadingText) {
        MultipleStatusViewUtils.showLoading(mMultipleStatusView, loadingText);
    }

    @Override
    public void onPageLoadSuccess() {
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String emptyText) {
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, emptyText);
    }

    @Override
    public void onPageLoadError(String errorText) {
        // Once the activity is finishing, the error state is not pushed into a view that is going
        // away.
        if(isFinishing()){
            return;
        }
        MultipleStatusViewUtils.showError(mMultipleStatusView, errorText);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both timers are stopped after super.onDestroy, so the schedule's listener cannot open a
        // dialog on a destroyed screen; each null check covers a timer never created or a view
        // field already cleared.
        stopCountDown();
    }

    private void stopCountDown() {
        if (countdownView != null) {
            countdownView.stop();
        }
        if (countDownSchedule != null) {
            countDownSchedule.stop();
        }
    }
}
