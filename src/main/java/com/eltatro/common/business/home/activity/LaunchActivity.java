/*
 * Shows the launch page and decides where the app goes next. A launcher tap into a task that
 * already has other activities just finishes it. An intent with a deeplinkUrl extra hands the link
 * to NotificationUtils and finishes. Otherwise initData opens MainActivity, queues the new-feature
 * page when no feature version is stored, and finishes. The isFromPush flag set by
 * getNotificationExtras in init is read by checkShowNextPage, so it only takes effect when init
 * runs before initData.
 */
package com.eltatro.common.business.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ctrip.apm.uiwatch.UiWatchHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.helper.fcm.notification.NotificationUtils;
import app.util2.ActivityStack2;
import com.eltatro.base.util.util.StringUtils;
import com.eltatro.base.util.util.TraceLogger;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.base.util.util.LocalStoreUtils;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import accessibility.AccessibilityContextHelper;

import handler.WeakHandler;

import constants.PageIdConstants;

public class LaunchActivity extends BaseActivity implements
        WeakHandler.MessageCallback {
    /**
     * Passed to every PatchProxy.proxy call in this class, each call site using its own method
     * number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds this activity for delayed posts; runnable3 is posted through it by goHomePage, and
     * onDestroy clears all three runnables from it.
     */
    private final WeakHandler<LaunchActivity> mHandler = new WeakHandler<>(this);

    /**
     * These are private and only ever removed in onDestroy; goHomePage posts runnable3, and
     * nothing here posts runnable or runnable2.
     */
    private final Runnable runnable = () -> countdown();
    private final Runnable runnable2 = () -> goHomePage();
    private final Runnable runnable3 = this::openResumePage;

    private int countdownTime = 0;
    /**
     * Becomes true only when a non-empty deeplinkUrl extra was found, which makes
     * checkShowNextPage skip navigation so the deeplink handler is the only way out.
     */
    private boolean isFromPush = false;

    public LaunchActivity() {
        AppMethodBeat.i(8165);
        AppMethodBeat.o(8165);
    }

    @Override
    public boolean isDeepLinkMiddlePage() {
        return UiWatchHelper.isDeepLinkMiddlePage(this);
    }

    @Override
    public String uiWatchPageType() {
        return UiWatchHelper.uiWatchPageType(this);
    }

    @Override
    public void init() {
        AppMethodBeat.i(8166);
        // When the proxy reports the call as supported, its result replaces the body, so the
        // method closes its trace bracket and returns; each method below repeats this pattern with
        // its own number.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28830, new Class[0]).isSupported) {
            AppMethodBeat.o(8166);
            return;
        }
        // Android requires requestWindowFeature before setContentView, otherwise it throws, so
        // these window calls stay ahead of the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        PageID = PageIdConstants.LAUNCH;
        setContentView(R.layout.activity_launch_page);

        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setStatusBarTextColor(this, true);

        // On a repeat start the page log and config update are skipped; checkRepeatStart has
        // already passed on any deeplink extra and finished.
        if (checkRepeatStart()) {
            AppMethodBeat.o(8166);
            return;
        }

        TraceLogger.logPage("LaunchActivity");

        getNotificationExtras();
        updateLocalStoreConfig();
        AppMethodBeat.o(8166);
    }

    /**
     * Example: MainActivity is the task root and the user taps the app icon, so isTaskRoot is
     * false, the category is LAUNCHER and the action is MAIN, and this returns true after
     * finishing. A push intent with another action returns false and is handled normally.
     */
    private boolean checkRepeatStart() {
        AppMethodBeat.i(8167);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28831, new Class[0]);
        if (result.isSupported) {
            boolean supported = (Boolean) result.result;
            AppMethodBeat.o(8167);
            return supported;
        }
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory("android.intent.category.LAUNCHER")
                        && Intent.ACTION_MAIN.equals(action)) {
                    getNotificationExtras();
                    finish();
                    AppMethodBeat.o(8167);
                    return true;
                }
            }
        }
        AppMethodBeat.o(8167);
        return false;
    }

    private void getNotificationExtras() {
        AppMethodBeat.i(8169);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28833, new Class[0]).isSupported) {
            AppMethodBeat.o(8169);
            return;
        }
        // With no extras nothing happens and isFromPush stays false; the extra must be a String
        // for the cast to succeed.
        if (getIntent().getExtras() != null) {
            String deepLink = (String) getIntent().getExtras().get("deeplinkUrl");
            if (StringUtils.isEmpty(deepLink)) {
                AppMethodBeat.o(8169);
                return;
            } else {
                isFromPush = true;
            }
            // Only reached with a non-empty link: the link is handed off and this page finishes
            // without opening MainActivity itself.
            NotificationUtils.handleBackgroundDeeplink(this, deepLink);
            finish();
        }
        AppMethodBeat.o(8169);
    }

    private void updateLocalStoreConfig() {
        AppMethodBeat.i(8168);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28832, new Class[0]).isSupported) {
            AppMethodBeat.o(8168);
            return;
        }
        // Runs as a one-time step: after the preference is set to ETICKET the flag is cleared, so
        // later launches leave the preference alone.
        if (LocalStoreUtils.getIsFirstSetETicket()) {
            LocalStoreUtils.setTicketOpinionPreference("ETICKET");
            LocalStoreUtils.setIsFirstSetETicket(false);
        }
        AppMethodBeat.o(8168);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        AppMethodBeat.i(8170);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28834, new Class[0]).isSupported) {
            AppMethodBeat.o(8170);
            return;
        }
        // Reset on each initData call; nothing else in this class reads it.
        countdownTime = 0;
        LocalStoreUtils.setIsFirstGarvoriaFeature(false);
        checkShowNextPage();
        AppMethodBeat.o(8170);
    }

    /**
     * Push launches stop here. Otherwise it navigates only when the activity stack does not
     * contain MainActivity.instance; when it does, this method neither opens nor finishes
     * anything.
     */
    private void checkShowNextPage() {
        AppMethodBeat.i(8171);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28835, new Class[0]).isSupported) {
            AppMethodBeat.o(8171);
            return;
        }
        if (isFromPush) {
            AppMethodBeat.o(8171);
            return;
        }
        if (!ActivityStack2.getInstance().containsActivity(MainActivity.instance)) {
            countdown();
        }
        AppMethodBeat.o(8171);
    }

    /**
     * Navigates at once through goHomePage; no timer or delay is involved.
     */
    private void countdown() {
        AppMethodBeat.i(8172);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28836, new Class[0]).isSupported) {
            AppMethodBeat.o(8172);
            return;
        }

        goHomePage();
        AppMethodBeat.o(8172);
    }


    @Override
    public void handleMessage(Message msg) {
    }

    /**
     * Opens MainActivity first, then queues the feature page, then finishes. The 1 ms post defers
     * opening the feature page to a later handler message, after MainActivity has been started and
     * finish has been called.
     */
    private void goHomePage() {
        AppMethodBeat.i(8173);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28837, new Class[0]).isSupported) {
            AppMethodBeat.o(8173);
            return;
        }
        openActivity(MainActivity.class);
        if (needShowFeature()) {
            // 显示新功能
            mHandler.postDelayed(runnable3, 1L);// ms
        }
        finish();
        AppMethodBeat.o(8173);
    }

    /*去新功能页面*/
    private void openResumePage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28841, new Class[0]).isSupported) {
            return;
        }
        openActivity(TrainNewFeatureActivity.class);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 判断是否展示系统引导界面
     */
    public boolean needShowFeature() {
        AppMethodBeat.i(8175);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28839, new Class[0]);
        if (result.isSupported) {
            boolean supported = (Boolean) result.result;
            AppMethodBeat.o(8175);
            return supported;
        }
        // Only a stored value of exactly -1 shows the feature page; 0 or any other code hides it.
        boolean show = LocalStoreUtils.getFeatureVersionCode() == -1;
        AppMethodBeat.o(8175);
        return show;
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(8176);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28840, new Class[0]).isSupported) {
            AppMethodBeat.o(8176);
            return;
        }
        // Removing pending posts stops a queued runnable, such as runnable3 from goHomePage, from
        // running after the activity is destroyed.
        super.onDestroy();
        mHandler.removeCallbacks(runnable);
        mHandler.removeCallbacks(runnable2);
        mHandler.removeCallbacks(runnable3);
        AppMethodBeat.o(8176);
    }

    @Override
    public void onBackPressed() {
        AppMethodBeat.i(8174);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28838, new Class[0]).isSupported) {
            AppMethodBeat.o(8174);
            return;
        }
        // The default back handling runs before the back_press event is logged.
        super.onBackPressed();
        TraceLogger.logEvent("LaunchActivity", "back_press");
        AppMethodBeat.o(8174);
    }

    @Override
    public Context createAccessibleContextWithBase(Context context) {
        // Delegates to the shared helper so the accessible context is built the same way as in
        // other activities.
        return AccessibilityContextHelper.createAccessibleContextWithBase(this, context);
    }
}
