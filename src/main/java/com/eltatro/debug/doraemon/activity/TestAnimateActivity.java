/*
 * Debug screen that runs several animations side by side. These are a rotating loading image, an
 * image shaken on a timer, a firework view bound to an edit text, a drag view and a looping Lottie
 * animation loaded from a URL. initData wires them up. The Timer schedules mTimerTask, which posts
 * each shake back to the UI thread, and onDestroy cancels the Timer so no shakes follow once the
 * screen is gone.
 */
package com.eltatro.debug.doraemon.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.base.view.DragView;
import com.eltatro.train.view.Firework.FireworkView;

import java.util.Timer;
import java.util.TimerTask;

public class TestAnimateActivity extends BaseActivity {
    private FireworkView fireWork;
    private EditText editText;

    private LinearLayout mLayoutLoading;
    private ImageView mIvLoading;
    private TextView mTvLoading;

    private RelativeLayout mLayoutEmpty;
    private ImageView mIvEmpty;
    private TextView mTvEmpty;
    private Button mBtnEmpty;

    private RelativeLayout mLayoutContent;
    private DragView dragview;
    private LinearLayout layout_lottie;

    private ImageView iv_1;
    private ImageView iv_2;
    /**
     * One Timer per activity. Once stop cancels it, it cannot schedule again, so start must not
     * run after stop.
     */
    Timer timer = new Timer();

    @Override
    public void init() {
        setContentView(R.layout.activity_test_animate);
        setTitle("小动画");
        //设置正在浏览
        ServiceInfoUtil.pushPageInfo("TestAnimateActivity");
        StatusBarUtils.setColor(TestAnimateActivity.this, getResources().getColor(R.color.white));
    }

    @Override
    public void initView() {
        mLayoutLoading = $(R.id.layout_loading);
        mIvLoading = $(R.id.iv_loading);
        mTvLoading = $(R.id.tv_loading);

        mLayoutEmpty = $(R.id.layout_empty);
        mIvEmpty = $(R.id.iv_empty);
        mTvEmpty = $(R.id.tv_empty);
        mBtnEmpty = $(R.id.btn_empty);

        mLayoutContent = $(R.id.layout_content);
        iv_1 = $(R.id.iv_1);
        iv_2 = $(R.id.iv_2);
        dragview = $(R.id.dragview);
        editText = (EditText) $(R.id.edt_firework);
        fireWork = (FireworkView) $(R.id.fireworkview);
        layout_lottie = $(R.id.layout_lottie);
        // Must follow both lookups above. The casts throw ClassCastException if the layout holds
        // other view types under those ids.
        fireWork.bindEditText(editText);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        setLoadingView();
        // Status 1 shows only the content layout, so the spinner started on the line above keeps
        // rotating inside a hidden layout.
        setLoadStatus(1, null);
        start();
        dragview.computeScroll();
        setLottieView();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 0 shows loading only and 1 shows content only. 2 and 3 do the same thing: they show the
     * empty layout with txt and hide its button. Any other value leaves visibility unchanged, and
     * txt is only read for 2 and 3.
     */
    private void setLoadStatus(int stauts, String txt) {
        switch (stauts) {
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
                mTvEmpty.setText(txt);
                mBtnEmpty.setVisibility(View.GONE);
                break;
            case 3:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mTvEmpty.setText(txt);
                mBtnEmpty.setVisibility(View.GONE);
                break;
        }
    }

    private void setLoadingView() {
        // Looks up the same view already held in mIvLoading.
        ImageView loadingIv = (ImageView) findViewById(R.id.iv_loading);
        loadingIv.setImageResource(R.mipmap.anim_loading);
        //加载动画
        Animation operatingAnim = AnimationUtils.loadAnimation(TestAnimateActivity.this, R.anim.anim_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        // A linear interpolator keeps the rotation at constant speed instead of easing in and out
        // on each cycle.
        operatingAnim.setInterpolator(lin);
        loadingIv.startAnimation(operatingAnim);
    }


    private void setLottieView() {
        LottieAnimationView animationView = new LottieAnimationView(this);
        // Lottie loads the JSON from the network in the background. The view is built in code and
        // appended to layout_lottie, and loop(true) repeats it indefinitely.
        animationView.setAnimationFromUrl("https://cdn.example/files/animation.json");
        animationView.playAnimation();
        animationView.loop(true);
        layout_lottie.addView(animationView);
    }


    private void shake() {
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.anim_shake);
        // Keeps the end state of the shake after it finishes. Each timer tick restarts the
        // animation from its start.
        operatingAnim.setFillAfter(true);
        iv_1.startAnimation(operatingAnim);
    }

    /**
     * TimerTask runs on the Timer's background thread, while view animations must start on the UI
     * thread, so the shake is posted through runOnUiThread.
     */
    private final TimerTask mTimerTask = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shake();
                }
            });
        }
    };

    private void start() {
        // The first shake comes after 500 ms, then one every 3000 ms with fixed delay, so ticks
        // land near 500, 3500 and 6500 ms. A TimerTask can be scheduled only once, so a second
        // call throws IllegalStateException.
        timer.schedule(mTimerTask, 500, 3000);
    }

    private void stop() {
        timer.cancel();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TestAnimateActivity", "back_press");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops further shake posts to a destroyed activity.
        stop();
    }
}
