/*
 * Debug screen running two countdowns at once. A text view counts down 60 * 60 * 1000 in mm:ss
 * format with nothing done at zero. A CountDownSchedule set to 10000 shows an ensure dialog when
 * it finishes. The page-status callbacks forward to MultipleStatusViewUtils, and onDestroy stops
 * both countdowns.
 */
package com.eltatro.debug.doraemon.activity;

import android.view.View;

import com.classic.common.MultipleStatusView;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.helper.MaterialRefreshHelper;
import com.eltatro.base.model.callback.PageStatusListener;
import com.eltatro.base.util.MultipleStatusViewUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.base.view.CountDownSchedule;
import com.eltatro.base.view.CountDownTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Description : 倒计时测试
 */
public class TestCountDownActivity extends BaseActivity implements PageStatusListener {

    private CountDownTextView countdownView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private MultipleStatusView mMultipleStatusView;
    /**
     * Created in setCountDown, so it is null until initData has run.
     */
    private CountDownSchedule countDownSchedule;

    @Override
    public void init() {
        setContentView(R.layout.activity_test_countdown);
        setTitle("CountDown");
        //设置正在浏览
        ServiceInfoUtil.pushPageInfo("TestCountDownActivity");
        StatusBarUtils.setColor(TestCountDownActivity.this, getResources().getColor(R.color.white));
    }

    @Override
    public void initView() {
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.trip_common_easy_recycler_view);
        mMultipleStatusView = findViewById(R.id.trip_common_multiple_no_network);
        countdownView = (CountDownTextView) findViewById(R.id.countdownView);
    }

    @Override
    public void initData() {
        setRefresh();
        // No data is loaded, so the status view switches straight to content.
        onPageLoadSuccess();
        setData();
        setCountDown();
    }

    private void setData() {
        // 60 * 60 * 1000 is 3,600,000, one hour when read as milliseconds. The empty listener
        // means reaching zero does nothing.
        countdownView.setFormat("mm:ss").setTime(60 * 60 * 1000, new CountDownTextView.CountDownListener() {
            @Override
            public void onFinish() {
            }
        }).start();
    }

    private void setRefresh() {
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }

    private void setCountDown() {
        countDownSchedule = new CountDownSchedule();
        countDownSchedule.setTime(10000, new CountDownSchedule.OnFinishListener() {
            @Override
            public void onFinish() {
                // "Expired_CountDown" is passed as-is to showEnsureDialog when the 10000 countdown
                // ends.
                showEnsureDialog("Expired_CountDown");
            }
        }).start();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onPageLoading(String loadingText) {
        MultipleStatusViewUtils.showLoading(mMultipleStatusView, loadingText);
    }

    @Override
    public void onPageLoadError(String errorText) {
        // Only the error path checks isFinishing, so no error view is shown while the activity is
        // closing.
        if (isFinishing()) {
            return;
        }

        MultipleStatusViewUtils.showError(mMultipleStatusView, errorText);
    }

    @Override
    public void onPageLoadEmpty(String emptyText) {
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, emptyText);
    }

    @Override
    public void onPageLoadSuccess() {
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopCountDown();
    }

    /**
     * The null checks let this run even if the view or the schedule was never assigned.
     */
    private void stopCountDown() {
        if (countdownView != null) {
            countdownView.stop();
        }
        if (countDownSchedule != null) {
            countDownSchedule.stop();
        }
    }
}
