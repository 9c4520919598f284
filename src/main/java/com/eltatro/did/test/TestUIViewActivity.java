/*
 * Shows a test screen with a product view inside a scroll view and a floating product view that
 * shakes on a timer. initViews sets the layout, title and status bar color and passes the page
 * name to ServiceInfoUtil; initEvents configures the refresh layout, switches the status view to
 * content and starts the timer. Each timer tick is handed to the UI thread, which plays the shake;
 * tapping the floating view hides it and scrolls to the bottom, and onDestroy cancels the timer.
 * The four PageStatusListener callbacks map loading, content, empty and error onto
 * mMultipleStatusView. Each method first asks ASMUtils.getInterface for a handler under a fixed
 * key and index; when one exists, its accessFunc gets the index, the arguments and this, and the
 * method's own body is skipped.
 */
package com.eltatro.did.test;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.eltatro.train.view.uiview.TPXProductFloatView;
import com.eltatro.train.view.uiview.TPXProductView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Timer;
import java.util.TimerTask;

public class TestUIViewActivity extends BaseActivity implements PageStatusListener {

    @BindView(R.id.x_product_view)
    TPXProductView xProductView;
    @BindView(R.id.x_product_float_view)
    TPXProductFloatView xProductFloatView;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;

    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.v_top)
    View vTop;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;


    @Override
    protected void initViews() {
        if (ASMUtils.getInterface("b67957fbd88fb5be087bed54398f8edf",1)!=null) {
            ASMUtils.getInterface("b67957fbd88fb5be087bed54398f8edf",1).accessFunc(1,new Object[0],this);
            return;
        }
        // activity_test_ui_view must contain every id bound in this class, because each binding
        // lookup is required.
        setContentView(R.layout.activity_test_ui_view);
        setTitle("UI");
        ServiceInfoUtil.pushPageInfo("TestUIViewActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
    }

    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("b67957fbd88fb5be087bed54398f8edf",2)!=null) {
            ASMUtils.getInterface("b67957fbd88fb5be087bed54398f8edf",2).accessFunc(2,new Object[0],this);
            return;
        }

    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("b67957fbd88fb5be087bed54398f8edf",3)!=null) {
            ASMUtils.getInterface("b67957fbd88fb5be087bed54398f8edf",3).accessFunc(3,new Object[0],this);
            return;
        }

    }

    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("b67957fbd88fb5be087bed54398f8edf",4)!=null) {
            ASMUtils.getInterface("b67957fbd88fb5be087bed54398f8edf",4).accessFunc(4,new Object[0],this);
            return;
        }
        // The switch to content happens directly rather than after a load, since initData fetches
        // nothing; the timer's first tick then comes 500 ms later.
        setRefresh();
        onPageLoadSuccess();
        start();
    }

    @Override
    protected void onDestroy() {
        if (ASMUtils.getInterface("b67957fbd88fb5be087bed54398f8edf",5)!=null) {
            ASMUtils.getInterface("b67957fbd88fb5be087bed54398f8edf",5).accessFunc(5,new Object[0],this);
            return;
        }
        // Cancelling the Timer discards its scheduled task and ends its background thread, so no
        // further shakes are posted to the UI thread.
        super.onDestroy();
        stop();
    }

    @Override
    public void onClick(View view) {
        // Beyond the dispatch check this does nothing; taps on the floating view arrive through
        // onViewClicked instead.
        if (ASMUtils.getInterface("b67957fbd88fb5be087bed54398f8edf",9)!=null) {
            ASMUtils.getInterface("b67957fbd88fb5be087bed54398f8edf",9).accessFunc(9,new Object[]{view},this);
            return;
        }
    }

    /**
     * One Timer per activity instance, created at construction; once stop cancels it, it accepts
     * no new tasks.
     */
    Timer timer = new Timer();


    /**
     * Must run at most once per instance: mTimerTask can be scheduled only once, and scheduling it
     * again, or on the cancelled timer, throws IllegalStateException.
     */
    private void start(){
        if (ASMUtils.getInterface("b67957fbd88fb5be087bed54398f8edf",6)!=null) {
            ASMUtils.getInterface("b67957fbd88fb5be087bed54398f8edf",6).accessFunc(6,new Object[0],this);
            return;
        }
        /*
         * 启动定时器，延迟500毫秒后每5秒抖动一次悬浮视图
         */
        timer.schedule(mTimerTask, 500, 5000);

    }

    private void stop(){
        if (ASMUtils.getInterface("b67957fbd88fb5be087bed54398f8edf",7)!=null) {
            ASMUtils.getInterface("b67957fbd88fb5be087bed54398f8edf",7).accessFunc(7,new Object[0],this);
            return;
        }
        timer.cancel();
    }
    /**
     * Ticks run on the Timer's own thread, where views must not be touched, so each tick only
     * posts shake to the UI thread through runOnUiThread.
     */
    private TimerTask mTimerTask = new TimerTask() {

        @Override
        public void run() {
            if (ASMUtils.getInterface("9b4e583037e3407da9760b59275e31b4",1)!=null) {
                ASMUtils.getInterface("9b4e583037e3407da9760b59275e31b4",1).accessFunc(1,new Object[0],this);
                return;
            }
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (ASMUtils.getInterface("e35eeb595c4a2e2a6c70c85852034e86",1)!=null) {
                        ASMUtils.getInterface("e35eeb595c4a2e2a6c70c85852034e86",1).accessFunc(1,new Object[0],this);
                        return;
                    }
                    shake();
                }
            });
        }
    };

    private void shake(){
        if (ASMUtils.getInterface("b67957fbd88fb5be087bed54398f8edf",8)!=null) {
            ASMUtils.getInterface("b67957fbd88fb5be087bed54398f8edf",8).accessFunc(8,new Object[0],this);
            return;
        }
        // The animation is loaded afresh on every tick, and startAnimation replaces any shake
        // still running on the floating view.
        Animation shake = AnimationUtils.loadAnimation(this,R.anim.shake_x_product);
        xProductFloatView.startAnimation(shake);
    }

    @OnClick(R.id.x_product_float_view)
    public void onViewClicked(View view) {
        if (ASMUtils.getInterface("b67957fbd88fb5be087bed54398f8edf",10)!=null) {
            ASMUtils.getInterface("b67957fbd88fb5be087bed54398f8edf",10).accessFunc(10,new Object[]{view},this);
            return;
        }
        switch (view.getId()) {
            case R.id.x_product_float_view:
                ServiceInfoUtil.pushActionControl("TestUIViewActivity","x_product_float_view");
                // Dropping the current animation before hiding stops a shake in progress; the
                // timer keeps ticking afterwards, but a GONE view is not drawn, so later shakes
                // are not seen.
                xProductFloatView.setAnimation(null);
                xProductFloatView.setVisibility(View.GONE);
                // Posting defers the scroll to a later turn of the UI thread's message queue
                // instead of running it inside the click callback; FOCUS_DOWN scrolls to the end
                // of the content.
                scrollview.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ASMUtils.getInterface("385dddd8b2e37cec4b07f5f94dab1d55",1)!=null) {
                            ASMUtils.getInterface("385dddd8b2e37cec4b07f5f94dab1d55",1).accessFunc(1,new Object[0],this);
                            return;
                        }
                        scrollview.fullScroll(View.FOCUS_DOWN);
                    }
                });
                break;
        }
    }

    private void setRefresh(){
        if (ASMUtils.getInterface("b67957fbd88fb5be087bed54398f8edf",11)!=null) {
            ASMUtils.getInterface("b67957fbd88fb5be087bed54398f8edf",11).accessFunc(11,new Object[0],this);
            return;
        }
        // Applies the shared refresh setup from MaterialRefreshHelper; no refresh listener is
        // attached anywhere in this class.
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }

    @Override
    public void onPageLoading(String msg) {
        if (ASMUtils.getInterface("b67957fbd88fb5be087bed54398f8edf",12)!=null) {
            ASMUtils.getInterface("b67957fbd88fb5be087bed54398f8edf",12).accessFunc(12,new Object[]{msg},this);
            return;
        }
        // All four page-state callbacks forward mMultipleStatusView and the message, if any, to
        // MultipleStatusViewUtils.
        MultipleStatusViewUtils.showLoading(mMultipleStatusView, msg);
    }

    @Override
    public void onPageLoadSuccess() {
        if (ASMUtils.getInterface("b67957fbd88fb5be087bed54398f8edf",13)!=null) {
            ASMUtils.getInterface("b67957fbd88fb5be087bed54398f8edf",13).accessFunc(13,new Object[0],this);
            return;
        }
        MultipleStatusViewUtils.showContent(mMultipleStatusView);

    }

    @Override
    public void onPageLoadEmpty(String msg) {
        if (ASMUtils.getInterface("b67957fbd88fb5be087bed54398f8edf",14)!=null) {
            ASMUtils.getInterface("b67957fbd88fb5be087bed54398f8edf",14).accessFunc(14,new Object[]{msg},this);
            return;
        }
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, msg);

    }

    @Override
    public void onPageLoadError(String msg) {
        if (ASMUtils.getInterface("b67957fbd88fb5be087bed54398f8edf",15)!=null) {
            ASMUtils.getInterface("b67957fbd88fb5be087bed54398f8edf",15).accessFunc(15,new Object[]{msg},this);
            return;
        }
        // Only the error path checks isFinishing, skipping the error view once the activity is
        // going away.
        if (isFinishing()) return;
        MultipleStatusViewUtils.showError(mMultipleStatusView, msg);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (ASMUtils.getInterface("b67957fbd88fb5be087bed54398f8edf",16)!=null) {
            ASMUtils.getInterface("b67957fbd88fb5be087bed54398f8edf",16).accessFunc(16,new Object[]{savedInstanceState},this);
            return;
        }
        // ButterKnife.bind searches the window's decor view, as TestUIViewActivity_ViewBinding
        // shows, so the layout must already be set when it runs; the @BindView fields stay null
        // until then.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
