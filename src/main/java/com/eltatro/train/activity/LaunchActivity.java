/*
 * Runs the app's launch screen, which shows a short countdown with a skip label and then opens the
 * home screen and finishes. initView first finishes a repeated launcher start or a start from a
 * notification tap, handing the notification extras on. initPresenter picks 3 s on the first
 * garvoria run or 0.5 s otherwise and starts countdown. countdown reposts itself through mHandler
 * once a second and finally posts goHomePage. The skip label jumps straight to goHomePage, and
 * onDestroy removes both pending runnables. Each method first asks ASMUtils for an interface under
 * this class key and its own index; when one is returned the call is handed to it and the rest of
 * the body is skipped.
 */
package com.eltatro.train.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivityV1;
import com.eltatro.train.base.BaseHandler;
import com.eltatro.train.fcm.notification.NotificationUtils;
import com.eltatro.train.utils.ApplicationValue;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.LocalStoreUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.ubt.PageInfo;
import com.eltatro.ubt.uk.helper.UKTraceBase;
import com.eltatro.ubt.uk.helper.UKTraceInfo;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_launch_page)
public class LaunchActivity extends BaseActivityV1 implements BaseHandler.MessageHandler {

    /**
     * Skip label; updateText rewrites it with the seconds left on each whole-second step, and its
     * click goes straight to goHomePage.
     */
    private TPI18nTextView tv_skip;

    /**
     * Runs the delayed countdown steps; onDestroy removes both runnables from it.
     */
    private final BaseHandler<LaunchActivity> mHandler = new BaseHandler<>(this);
    /**
     * Re-enters countdown one second after each whole-second step.
     */
    private final Runnable runnable = () -> {
        countdown();
    };

    /**
     * Final step, posted once less than a second is left; it opens the next screen.
     */
    private final Runnable runnable2 = () -> {
        goHomePage();
    };

    /**
     * Milliseconds still to wait, set in initPresenter and lowered by 1000 on each whole-second
     * step.
     */
    private int countdownTime = 0;

    /**
     * Sets up the launch page. Since this Activity carries the LAUNCHER intent filter,
     * a repeated launcher start in a task where it is not the root only forwards
     * notification extras and finishes.
     */
    @Override
    protected void initView() {
        if (ASMUtils.getInterface("6b363c7e056e6d16b0ce3f9a77041a75", 1) != null) {
            ASMUtils.getInterface("6b363c7e056e6d16b0ce3f9a77041a75", 1).accessFunc(1, new Object[0], this);
            return;
        }
        PageID = PageInfo.TP_UK_MAIN_PAGE;
        // When this returns true the activity is already finishing, so the status bar and store
        // setup are skipped.
        if (checkRepeatStart()) {
            return;
        }
        ServiceInfoUtil.pushPageInfo("LaunchActivity");
        // FLAG_TRANSLUCENT_STATUS lets the launch layout extend under the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        StatusBarUtils.setStatusBarDismiss(this);

        // A notification tap with a non-empty click_action is forwarded here and finishes this
        // activity; isFromPush then stops the countdown in checkShowNextPage.
        getNotificationExtras();

        updateLocalStoreConfig();
    }

    private boolean checkRepeatStart() {
        if (ASMUtils.getInterface("6b363c7e056e6d16b0ce3f9a77041a75", 2) != null) {
            return (Boolean) ASMUtils.getInterface("6b363c7e056e6d16b0ce3f9a77041a75", 2)
                    .accessFunc(2, new Object[0], this);
        }
        // Only a non-root instance can be a repeat start, since the task root is the normal first
        // launch.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                final String action = intent.getAction();
                // Both the LAUNCHER category and the MAIN action are required, so any other intent
                // on a non-root instance carries on with the normal setup.
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                        && Intent.ACTION_MAIN.equals(action)) {
                    // Extras are forwarded before finishing, so a notification tap that reaches
                    // this instance is still handled.
                    getNotificationExtras();
                    finish();
                    return true;
                }
            }
        }
        return false;
    }
    
    private void updateLocalStoreConfig(){
        if (ASMUtils.getInterface("6b363c7e056e6d16b0ce3f9a77041a75", 3) != null) {
            ASMUtils.getInterface("6b363c7e056e6d16b0ce3f9a77041a75", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // Runs once, because the flag is cleared right after, so later launches leave the stored
        // ticket preference as it is.
        if (LocalStoreUtils.getIsFirstSetETicket()){
            LocalStoreUtils.setTicketOpinionPreference("ETICKET");//the default
            LocalStoreUtils.setIsFirstSetETicket(false);
        }
    }

    /**
     * Set when a notification click was forwarded; checkShowNextPage then skips the countdown
     * because this activity is already finishing.
     */
    private boolean isFromPush = false;
    private void getNotificationExtras() {
        if (ASMUtils.getInterface("6b363c7e056e6d16b0ce3f9a77041a75", 4) != null) {
            ASMUtils.getInterface("6b363c7e056e6d16b0ce3f9a77041a75", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // With no extras, or with an empty or null click_action, nothing is forwarded and the
        // start carries on as a normal launch.
        if (getIntent().getExtras() != null) {
            String click_action = (String)getIntent().getExtras().get("click_action");
            String imageUrl = (String)getIntent().getExtras().get("link");
            if(!CommonUtils.isEmptyOrNull(click_action)){
                isFromPush = true;
                NotificationUtils.onBGClickNotification(this,click_action,imageUrl);
                finish();
            }
        }
    }
    @Override
    protected void initData() {
        if (ASMUtils.getInterface("6b363c7e056e6d16b0ce3f9a77041a75", 5) != null) {
            ASMUtils.getInterface("6b363c7e056e6d16b0ce3f9a77041a75", 5).accessFunc(5, new Object[0], this);
            return;
        }
        // Bound here because initListener and updateText both use tv_skip.
        tv_skip = findViewById(R.id.tv_skip);
        // Reads the same first-run flag that initPresenter clears, so the garvoria block shows on
        // the first run only if this runs before initPresenter.
        findViewById(R.id.ll_garvoria).setVisibility(LocalStoreUtils.isFirstGarvoriaFeature() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListener() {
        if (ASMUtils.getInterface("6b363c7e056e6d16b0ce3f9a77041a75", 6) != null) {
            ASMUtils.getInterface("6b363c7e056e6d16b0ce3f9a77041a75", 6).accessFunc(6, new Object[0], this);
            return;
        }
        tv_skip.setOnClickListener(
                view -> {
                    if (ASMUtils.getInterface("6b363c7e056e6d16b0ce3f9a77041a75", 17) != null) {
                        ASMUtils.getInterface("6b363c7e056e6d16b0ce3f9a77041a75", 17)
                                .accessFunc(17, new Object[]{view}, this);
                        return;
                    }
                    // Logs the skip tap against the main page before leaving.
                    UKTraceBase.setBaseTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.TP_C_AD_APP, "skip",
                            "FeatureGarvoriaFragment", "Tag");
                    // goHomePage finishes the activity, and onDestroy then removes the pending
                    // runnables, so the countdown cannot open the next screen a second time.
                    goHomePage();
                });
    }

    @Override
    protected void initPresenter() {
        if (ASMUtils.getInterface("6b363c7e056e6d16b0ce3f9a77041a75", 7) != null) {
            ASMUtils.getInterface("6b363c7e056e6d16b0ce3f9a77041a75", 7).accessFunc(7, new Object[0], this);
            return;
        }
        // Read the first-run flag before the next line clears it. The garvoria page gets 3 s, and
        // later launches get 0.5 s.
        countdownTime = LocalStoreUtils.isFirstGarvoriaFeature() ? 3000 : 500;
        LocalStoreUtils.setIsFirstGarvoriaFeature(false);
        checkShowNextPage();
    }

    private void checkShowNextPage() {
        if (ASMUtils.getInterface("6b363c7e056e6d16b0ce3f9a77041a75", 8) != null) {
            ASMUtils.getInterface("6b363c7e056e6d16b0ce3f9a77041a75", 8).accessFunc(8, new Object[0], this);
            return;
        }
        // A forwarded notification has already finished the activity, so no countdown or
        // navigation is scheduled.
        if(isFromPush){
            return;
        }
        // Looks MainActivity.instance up in the ApplicationValue list; when it is already there,
        // no countdown is started here.
        boolean isLoaded = ApplicationValue.getInstance().containsActivity(MainActivity.instance);
        if (!isLoaded) {//first load
            countdown();
        }
    }

    private void countdown() {
        if (ASMUtils.getInterface("6b363c7e056e6d16b0ce3f9a77041a75", 9) != null) {
            ASMUtils.getInterface("6b363c7e056e6d16b0ce3f9a77041a75", 9).accessFunc(9, new Object[0], this);
            return;
        }
        // Trace for 3000: shows 3s and posts, leaving 2000; then 2s, leaving 1000; then 1s,
        // leaving 0; the next call takes the else branch and posts goHomePage with a 0 ms delay,
        // about 3 s in all. For 500 the else branch runs at once and goHomePage follows after 0.5
        // s.
        if (countdownTime >= 1000) {
            // The text is set before the subtraction, so it shows the second that is just
            // starting.
            updateText();
            mHandler.postDelayed(runnable, 1000);
            countdownTime -= 1000;
        } else {
            mHandler.postDelayed(runnable2, countdownTime);
        }
    }

    private void goHomePage() {
        if (ASMUtils.getInterface("6b363c7e056e6d16b0ce3f9a77041a75", 10) != null) {
            ASMUtils.getInterface("6b363c7e056e6d16b0ce3f9a77041a75", 10).accessFunc(10, new Object[0], this);
            return;
        }
        // needShowFeature returns false unless the dispatch hook answers, so by default the target
        // is MainActivity.
        gotoActivity(needShowFeature() ? TrainNewFeatureActivity.class : MainActivity.class);
        // Finishing right after starting the next screen removes this one from the back stack, so
        // back does not return to it.
        finish();
    }

    private void updateText() {
        if (ASMUtils.getInterface("6b363c7e056e6d16b0ce3f9a77041a75", 11) != null) {
            ASMUtils.getInterface("6b363c7e056e6d16b0ce3f9a77041a75", 11).accessFunc(11, new Object[0], this);
            return;
        }
        // Integer division drops the remainder, so 2500 would show 2s; countdown only calls this
        // with whole thousands such as 3000, 2000 and 1000.
        tv_skip.setText(String.format("%ss \u00b7 skip", countdownTime / 1000));
    }

    @Override
    public void onClick(View v) {
        // Apart from the dispatch hook the body is empty; the skip label uses its own listener set
        // in initListener.
        if (ASMUtils.getInterface("6b363c7e056e6d16b0ce3f9a77041a75", 12) != null) {
            ASMUtils.getInterface("6b363c7e056e6d16b0ce3f9a77041a75", 12).accessFunc(12, new Object[]{v}, this);
            return;
        }
    }

    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("6b363c7e056e6d16b0ce3f9a77041a75", 13) != null) {
            ASMUtils.getInterface("6b363c7e056e6d16b0ce3f9a77041a75", 13).accessFunc(13, new Object[0], this);
            return;
        }
        // The superclass handles back first, and the press is then reported as a back_press
        // action.
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("LaunchActivity", "back_press");
    }

    @Override
    public void handleMessage(Message msg) {
        // Apart from the dispatch hook the body is empty; the countdown posts Runnables to
        // mHandler and does not rely on messages.
        if (ASMUtils.getInterface("6b363c7e056e6d16b0ce3f9a77041a75", 15) != null) {
            ASMUtils.getInterface("6b363c7e056e6d16b0ce3f9a77041a75", 15).accessFunc(15, new Object[]{msg}, this);
            return;
        }
    }

    public boolean needShowFeature() {
        if (ASMUtils.getInterface("6b363c7e056e6d16b0ce3f9a77041a75", 14) != null) {
            return (Boolean) ASMUtils.getInterface("6b363c7e056e6d16b0ce3f9a77041a75", 14)
                    .accessFunc(14, new Object[0], this);
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        if (ASMUtils.getInterface("6b363c7e056e6d16b0ce3f9a77041a75", 16) != null) {
            ASMUtils.getInterface("6b363c7e056e6d16b0ce3f9a77041a75", 16).accessFunc(16, new Object[0], this);
            return;
        }
        super.onDestroy();
        // Removes any pending step or navigation so that neither runs after destruction, for
        // example after skip or back.
        mHandler.removeCallbacks(runnable);
        mHandler.removeCallbacks(runnable2);
    }
}
