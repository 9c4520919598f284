/*
 * Screen that repeatedly shakes one image on a timer. loadData starts a looping spin on the
 * loading icon, switches the page to its content layout, then schedules the shared Timer so the
 * first tick comes after 500 ms and later ticks every 3000 ms. Each tick runs on the Timer's
 * background thread and posts shake to the UI thread, which replays the shake animation on iv_1.
 * onDestroy cancels the Timer so no further ticks arrive after the activity is gone. setLoadStatus
 * chooses which of the content, loading and empty layouts is visible.
 */
package com.eltatro.did.test;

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

    private RelativeLayout mLayoutContent;
    private ImageView iv_1;
    private ImageView iv_2;
    private LinearLayout mLayoutLoading;
    private ImageView mIvLoading;
    private TextView mTvLoading;
    private RelativeLayout mLayoutEmpty;
    private ImageView mIvEmpty;
    private TextView mTvEmpty;
    private Button mBtnEmpty;

    @Override
    protected void initListeners() {

    }

    @Override
    protected void setupPage() {
        // The layout must be set before initViews looks up any of these ids, or every lookup would
        // find nothing.
        setContentView(R.layout.activity_test_picture_animate);
        setTitle("小动画");
        ServiceInfoUtil.pushPageInfo("TestPictureAnimateActivity");
        StatusBarUtils.setColor( this,getResources().getColor(R.color.color_statusbar));

    }

    @Override
    protected void initViews() {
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


    /**
     * Looks the icon up again by id rather than using mIvLoading, then spins it with a linear
     * interpolator so the rotation keeps a constant speed instead of easing in and out at each
     * loop.
     */
    private void setLoadingView() {
        ImageView iv_loading = (ImageView) findViewById(R.id.iv_loading);
        iv_loading.setImageResource(R.drawable.icon_loading_2);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.loading);
        LinearInterpolator interpolator = new LinearInterpolator();
        animation.setInterpolator(interpolator);
        iv_loading.startAnimation(animation);


    }

    @Override
    protected void loadData() {
        // Order matters: the loading icon is animated first, the page is then switched to the
        // content state, and only then does the shake timer begin.
        setLoadingView();
        setLoadStatus(1, null);
        start();
    }

    @Override
    public void onClick(View v) {

    }
    /**
     * One Timer per activity; once cancelled in stop it cannot take new tasks, so start must not
     * be called after stop.
     */
    Timer timer = new Timer();
    private void start() {
        // A TimerTask can be scheduled only once, so a second call to start would throw
        // IllegalStateException; delay 500 ms, period 3000 ms.
        timer.schedule(mTimerTask, 500,3000);
    }
    private void stop() {
        // Discards scheduled ticks and ends the Timer thread; a tick already running may still
        // post one last shake.
        timer.cancel();
    }
    /**
     * Shared task instance that start hands to the Timer; it touches no views itself.
     */
    private TimerTask mTimerTask = new TimerTask() {
        @Override
        public void run() {
            // Views may only be changed on the main thread, so the animation is posted there
            // instead of run on the Timer thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shake();
                }
            });
        }
    };


    private void shake() {
        // A fresh Animation is loaded on every tick, so each shake restarts from its first frame.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake_cup);
        // Keeps iv_1 at the last frame's transform after the shake ends, instead of snapping back
        // to its original position.
        animation.setFillAfter(true);
        iv_1.startAnimation(animation);
    }
    // 0: loading, 1: content, 2 and 3: empty view with the given message
    private void setLoadStatus(int status, String error) {
        // Any status outside 0 to 3 matches no case and leaves visibility unchanged; error is
        // shown only by cases 2 and 3, which both hide the retry button.
        switch (status) {
            case 0:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.VISIBLE);
                break;
            case 1:
                mLayoutContent.setVisibility(View.VISIBLE);
                mLayoutEmpty.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                break;
            case 2:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mTvEmpty.setText(error);
                mBtnEmpty.setVisibility(View.GONE);
                break;
            case 3:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mTvEmpty.setText(error);
                mBtnEmpty.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reported after super, so the back action is logged even though the activity is already
        // finishing.
        ServiceInfoUtil.pushActionControl("TestPictureAnimateActivity","back_press");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stop();
    }
}
