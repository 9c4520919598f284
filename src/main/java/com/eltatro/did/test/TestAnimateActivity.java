/*
 * Animation demo screen. The layout set in initViews is bound by ButterKnife in onCreate, and
 * initListeners looks up the loading, empty and content panels plus two image views. initEvents
 * then starts a spinning loading icon, shows the content panel, starts a repeating timer that
 * shakes one image, and adds a Lottie view built from an asset. The timer runs on its own thread,
 * its task moves each shake onto the UI thread, and onDestroy cancels it. Every method first asks
 * ASMUtils.getInterface for an object under the class key and the method's index, and when one is
 * returned the call goes to its accessFunc and the local body is skipped.
 */
package com.eltatro.did.test;

import android.os.Bundle;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.view.DragView;
import com.eltatro.train.view.Firework.FireworkView;

import java.util.Timer;
import java.util.TimerTask;

public class TestAnimateActivity extends BaseActivity {

    /**
     * TestAnimateActivity_ViewBinding fills these four fields when ButterKnife.bind runs in
     * onCreate, so they are null before that and again after unbind.
     */
    @BindView(R.id.dragview)
    DragView dragview;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.fire_work)
    FireworkView fireWork;
    @BindView(R.id.layout_lottie)
    LinearLayout layout_lottie;


    /**
     * These panel fields are assigned in initListeners, and setLoadStatus dereferences them, so
     * setLoadStatus must only run after initListeners.
     */
    private LinearLayout mLayoutLoading;
    private ImageView mIvLoading;
    private TextView mTvLoading;
    private RelativeLayout mLayoutEmpty;
    private ImageView mIvEmpty;
    private TextView mTvEmpty;
    private Button mBtnEmpty;
    private RelativeLayout mLayoutContent;

    /**
     * Created along with the activity; its single background thread runs mTimerTask until stop
     * cancels it, and a cancelled Timer cannot schedule anything again.
     */
    Timer timer = new Timer();
    private ImageView iv_1;
    private ImageView iv_2;


    /**
     * Sets the layout, title and status bar colour and reports the page name; the required-view
     * lookups done by ButterKnife depend on this layout being in place.
     */
    @Override
    protected void initViews() {
        if (ASMUtils.getInterface("d1628b752042b477a493f3aa4dfeb3aa", 1) != null) {
            ASMUtils.getInterface("d1628b752042b477a493f3aa4dfeb3aa", 1).accessFunc(1, new Object[0], this);
            return;
        }
        setContentView(R.layout.activity_test_picture_animate);
        setTitle("小动画");
        ServiceInfoUtil.pushPageInfo("TestAnimateActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
    }

    /**
     * Fills the panel and image fields that setLoadStatus and shake use later, then links editText
     * to the firework view.
     */
    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("d1628b752042b477a493f3aa4dfeb3aa", 2) != null) {
            ASMUtils.getInterface("d1628b752042b477a493f3aa4dfeb3aa", 2).accessFunc(2, new Object[0], this);
            return;
        }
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



        // fireWork and editText are ButterKnife fields, so this line needs the binding from
        // onCreate to have run already.
        fireWork.bindEditText(editText);
    }

    /**
     * Spins the loading icon by swapping in icon_loading_2 and starting the R.anim.loading
     * animation on it.
     */
    private void setLoadingView (){
        if (ASMUtils.getInterface("d1628b752042b477a493f3aa4dfeb3aa", 4) != null) {
            ASMUtils.getInterface("d1628b752042b477a493f3aa4dfeb3aa", 4).accessFunc(4, new Object[0], this);
            return;
        }
        ImageView loadingView = (ImageView) findViewById(R.id.iv_loading);
        loadingView.setImageResource(R.drawable.icon_loading_2);
        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(this, R.anim.loading);
        //设置动画播放的匀速器  -- 匀速
        hyperspaceJumpAnimation.setInterpolator(new LinearInterpolator());
        loadingView.startAnimation(hyperspaceJumpAnimation);
    };

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("d1628b752042b477a493f3aa4dfeb3aa", 3) != null) {
            ASMUtils.getInterface("d1628b752042b477a493f3aa4dfeb3aa", 3).accessFunc(3, new Object[0], this);
            return;
        }
    }

    /**
     * Runs start-up in order: spinner, status 1 so the content panel shows, shake timer, drag view
     * scroll, Lottie view. Because start schedules the same TimerTask, this must not run twice on
     * one instance, since scheduling a TimerTask a second time throws IllegalStateException.
     */
    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("d1628b752042b477a493f3aa4dfeb3aa", 5) != null) {
            ASMUtils.getInterface("d1628b752042b477a493f3aa4dfeb3aa", 5).accessFunc(5, new Object[0], this);
            return;
        }

        setLoadingView();
        // With status 1, mLayoutContent becomes visible and the loading and empty panels are set
        // to GONE; the null message is not read in this branch.
        setLoadStatus(1, null);
        start();
        dragview.computeScroll();
        setLottieView();
    }

    /**
     * Builds a new LottieAnimationView on each call and appends it to layout_lottie, so a second
     * call stacks a second animation view.
     */
    private void setLottieView() {
        if (ASMUtils.getInterface("d1628b752042b477a493f3aa4dfeb3aa", 6) != null) {
            ASMUtils.getInterface("d1628b752042b477a493f3aa4dfeb3aa", 6).accessFunc(6, new Object[0], this);
            return;
        }
        LottieAnimationView Lottie = new LottieAnimationView(this);
        //读取json文件
        Lottie.setAnimationFromJson(CommonUtils.readAssetsTxt(this, "split.json"), null);
        layout_lottie.addView(Lottie);
    }

    private void start (){
        if (ASMUtils.getInterface("d1628b752042b477a493f3aa4dfeb3aa", 7) != null) {
            ASMUtils.getInterface("d1628b752042b477a493f3aa4dfeb3aa", 7).accessFunc(7, new Object[0], this);
            return;
        }
        // The first shake runs 500 ms after scheduling and then every 3000 ms, so shakes land at
        // about 0.5 s, 3.5 s, 6.5 s and so on.
        timer.schedule(mTimerTask, 500, 3000);
    }

    /**
     * Cancelling the timer stops future runs of mTimerTask and ends its thread, but a shake
     * already posted to the UI thread can still run.
     */
    private void stop (){
        if (ASMUtils.getInterface("d1628b752042b477a493f3aa4dfeb3aa", 8) != null) {
            ASMUtils.getInterface("d1628b752042b477a493f3aa4dfeb3aa", 8).accessFunc(8, new Object[0], this);
            return;
        }
        timer.cancel();
    }

    /**
     * Runs on the Timer's background thread, so it only posts shake to the UI thread, where view
     * animations have to be started.
     */
    private TimerTask mTimerTask = new TimerTask() {
        @Override
        public void run() {
            // The task and its inner Runnable look up ASMUtils under their own keys, separate from
            // the activity's key.
            if (ASMUtils.getInterface("b2012a634688d124ee0c054b3672d360", 1) != null) {
                ASMUtils.getInterface("b2012a634688d124ee0c054b3672d360", 1).accessFunc(1, new Object[0], this);
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (ASMUtils.getInterface("c67bd5ca4b3ae6eeb7f43666d4ea5c64", 1) != null) {
                        ASMUtils.getInterface("c67bd5ca4b3ae6eeb7f43666d4ea5c64", 1).accessFunc(1, new Object[0], this);
                        return;
                    }
                    shake();
                }
            });
        }
    };

    /**
     * Reloads shake_x_product on every tick and plays it on iv_1.
     */
    private void shake(){
        if (ASMUtils.getInterface("d1628b752042b477a493f3aa4dfeb3aa", 9) != null) {
            ASMUtils.getInterface("d1628b752042b477a493f3aa4dfeb3aa", 9).accessFunc(9, new Object[0], this);
            return;
        }
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake_x_product);
        // Keeps iv_1 at the animation's end state after it finishes instead of snapping back.
        animation.setFillAfter(true);
        iv_1.startAnimation(animation);
    }

    /**
     * Apart from the ASMUtils hook, clicks get no handling here.
     */
    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("d1628b752042b477a493f3aa4dfeb3aa", 10) != null) {
            ASMUtils.getInterface("d1628b752042b477a493f3aa4dfeb3aa", 10).accessFunc(10, new Object[]{v}, this);
            return;
        }
    }

    /**
     * 加载状态
     *
     * @param loadStatus 加载状态[0:正在加载 1.加载成功 2.没有数据 3.加载错误]
     * @param message    提示消息
     */
    private void setLoadStatus(int loadStatus, String message) {
        // The int is boxed so it can travel in the Object[] handed to accessFunc.
        if (ASMUtils.getInterface("d1628b752042b477a493f3aa4dfeb3aa", 11) != null) {
            ASMUtils.getInterface("d1628b752042b477a493f3aa4dfeb3aa", 11)
                    .accessFunc(11, new Object[]{new Integer(loadStatus), message}, this);
            return;
        }
        // Statuses 2 and 3 take the same path: the empty panel shows the message and its button is
        // hidden. Any value outside 0 to 3 leaves all visibility unchanged.
        switch (loadStatus) {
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
                mTvEmpty.setText(message);
                mBtnEmpty.setVisibility(View.GONE);
                break;
            case 3:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mTvEmpty.setText(message);
                mBtnEmpty.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Calls super first, then logs the back_press action under the page name.
     */
    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("d1628b752042b477a493f3aa4dfeb3aa", 12) != null) {
            ASMUtils.getInterface("d1628b752042b477a493f3aa4dfeb3aa", 12).accessFunc(12, new Object[0], this);
            return;
        }
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TestAnimateActivity", "back_press");
    }

    /**
     * super.onDestroy runs before stop, so the timer is cancelled after the base teardown; without
     * stop, the timer thread would keep posting shakes to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (ASMUtils.getInterface("d1628b752042b477a493f3aa4dfeb3aa", 13) != null) {
            ASMUtils.getInterface("d1628b752042b477a493f3aa4dfeb3aa", 13).accessFunc(13, new Object[0], this);
            return;
        }
        super.onDestroy();
        stop();
    }

    /**
     * ButterKnife.bind comes after super.onCreate, and its required-view lookups throw if the
     * window does not yet hold dragview, edit_text, fire_work and layout_lottie.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (ASMUtils.getInterface("d1628b752042b477a493f3aa4dfeb3aa", 14) != null) {
            ASMUtils.getInterface("d1628b752042b477a493f3aa4dfeb3aa", 14).accessFunc(14, new Object[]{savedInstanceState}, this);
            return;
        }
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
