/*
 * Shows a page with two images and makes the first one repeat a shake animation on a fixed
 * schedule. loadData starts the spinner, switches straight to the content panel, and starts a
 * Timer. The Timer's task moves to the UI thread to run shake. onDestroy cancels the timer so no
 * further runs are scheduled once the page is gone. setLoadStatus reads the panel fields and so
 * depends on initViews having assigned them.
 */
package com.eltatro.train.a_test;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;

import java.util.Timer;
import java.util.TimerTask;

public class TestPictureAnimateActivity extends BaseActivity {

    private LinearLayout mLlBack;
    private TextView mTvTitle;

    private LinearLayout mLayoutLoading;
    private ImageView mIvLoading;
    private TextView mTvLoading;
    private RelativeLayout mLayoutEmpty;
    private ImageView mIvEmpty;
    private TextView mTvEmpty;
    private Button mBtnEmpty;
    private RelativeLayout mLayoutContent;

    private ImageView iv_1;
    private ImageView iv_2;

    /**
     * One Timer per activity instance. Once cancelled, it cannot schedule again, and the single
     * TimerTask below can be scheduled only once, so start must run at most once per instance.
     */
    Timer timer = new Timer();

    private TimerTask mTimerTask = new TimerTask() {
        @Override
        public void run() {
            // The task's run executes on the Timer's background thread, while animations must be
            // started on the UI thread, hence the switch through runOnUiThread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shake();
                }
            });
        }
    };


    @Override
    protected void setupPage() {
        setContentView(R.layout.activity_test_picture_animate);
        ServiceInfoUtil.pushPageInfo("TestPictureAnimateActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
    }

    @Override
    protected void initViews() {
        mLlBack = (LinearLayout) findViewById(R.id.title_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvTitle.setText("小动画");

        mLayoutLoading = (LinearLayout) $(R.id.layout_loading);
        mIvLoading = (ImageView) $(R.id.iv_loading);
        mTvLoading = (TextView) $(R.id.tv_loading);
        mLayoutEmpty = (RelativeLayout) $(R.id.layout_empty);
        mIvEmpty = (ImageView) $(R.id.iv_empty);
        mTvEmpty = (TextView) $(R.id.tv_empty);
        mBtnEmpty = (Button) $(R.id.btn_empty);
        mLayoutContent = (RelativeLayout) $(R.id.layout_content);

        iv_1 = (ImageView) $(R.id.iv_1);
        iv_2 = (ImageView) $(R.id.iv_2);

    }

    @Override
    protected void initListeners() {
        mLlBack.setOnClickListener(this);
    }

    private void setLoadingView() {
        ImageView iv_loading = (ImageView) findViewById(R.id.iv_loading);
        iv_loading.setImageResource(R.drawable.icon_loading_2);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.loading);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        iv_loading.startAnimation(animation);//开始动画
    }


    @Override
    protected void loadData() {
        setLoadingView();
        // Status 1 shows the content panel and hides the loading one, so the spinner started above
        // is not visible. The null description is not read in this case.
        setLoadStatus(1, null);

        start();

    }

    private void start(){
        // The first shake runs after 500 ms, and later runs are spaced 3000 ms apart with fixed
        // delay, so a late run pushes the following ones back.
        timer.schedule(mTimerTask,500,3000);
    }

    private void stop(){
        // Cancelling discards the scheduled task and ends the timer thread; it is called from
        // onDestroy so nothing more is scheduled after the page is destroyed.
        timer.cancel();
    }

    private void shake(){
        Animation mAnimFadeIn;
        // The animation is loaded fresh on each call. setFillAfter keeps iv_1 in its end state
        // between runs, and starting it again replaces any animation still running on the view.
        mAnimFadeIn = AnimationUtils.loadAnimation(this, R.anim.shake_cup);
        mAnimFadeIn.setFillAfter(true);
        iv_1.startAnimation(mAnimFadeIn);//开始动画
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                ServiceInfoUtil.pushActionControl("TestPictureAnimateActivity","title_back");
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * 切换各状态
     *
     * @param loadStatus 0-加载中，1-正常，2-错误，3-空
     */
    private void setLoadStatus(int loadStatus, String description) {
        // Each case sets all three panels so that exactly one is visible. Cases 2 and 3 give
        // identical views, and any other value changes nothing.
        switch (loadStatus) {
            case 0://加载状态
                mLayoutContent.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.VISIBLE);
                break;
            case 1://正常状态
                mLayoutContent.setVisibility(View.VISIBLE);
                mLayoutEmpty.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                break;
            case 2://错误状态
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mTvEmpty.setText(description);
                mBtnEmpty.setVisibility(View.GONE);
                break;
            case 3://空状态
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mTvEmpty.setText(description);
                mBtnEmpty.setVisibility(View.GONE);
                break;
            default:
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TestPictureAnimateActivity","back_press");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stop();
    }
}
