/*
 * Shows a React Native page as a pre-rendered screen that is revealed after a delay configured per
 * URL. onCreate reads that delay and schedules loadPreRenderContent. loadPreRenderContent clears
 * the pre-rendering flag, slides the container into place over 350 ms and schedules
 * restoreStateAfterAnim. Halfway through the slide the status bar style is settled. At the end the
 * activity may be made current, JavaScript gets a preRenderViewDidShow event, and opaque pages are
 * converted from translucent through reflection on hidden Activity methods. A map-loaded callback
 * can make the window translucent again.
 */
package ctrip.android.reactnative;

import android.app.Activity;
import android.app.ActivityOptions;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.ctrip.apm.uiwatch.CTUIWatch;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.modules.statusbar.StatusBarModule;

import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.reactnative.manager.CRNInstanceManager;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.lang.reflect.Method;

public class CRNPreRenderActivity extends CRNBaseActivity implements OnCRNBaiduMapLoaded {
    /**
     * Set in onPause and onStop and cleared in onResume; read when the slide ends so a hidden
     * activity is not made current.
     */
    private boolean isActivityPausedOrStoped;
    private boolean mBaiduMapViewLoadedOn;
    /**
     * Together with the map-loaded flag, this makes convertActivityToTranslucent run once both the
     * opaque conversion and the map load have happened, whichever comes first.
     */
    private boolean mConvertFromTranslucentDone;
    protected long mEntryTimeMills;
    private boolean mNeedToSkipUIWatch = true;
    /**
     * Stays -1 when onCreate returns early for a missing URL.
     */
    protected long mPreRenderDelayMS = -1;
    /**
     * Stays -1 until loadPreRenderContent runs. It then holds the real time since scheduling: a
     * 300 ms delay that fires 340 ms later reports 340.
     */
    private long mRealPreRenderDelayMS = -1;
    protected FrameLayout mTransparentView;
    private boolean isPreRendering = true;

    public boolean isPreRendering() {
        return this.isPreRendering;
    }

    public boolean needToSkipUIWatch() {
        return this.mNeedToSkipUIWatch;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a URL nothing is scheduled, so isPreRendering keeps its initial true and the
        // delay stays -1.
        if (this.mCRNURL == null || TextUtils.isEmpty(this.mCRNURL.urlStr)) {
            return;
        }
        this.mBaiduMapViewLoadedOn = false;
        this.mConvertFromTranslucentDone = false;
        this.mPreRenderDelayMS = CRNConfig.getPreRenderDelayMS(this.mCRNURL.urlStr);
        delayLoadPreRenderRunnable();
    }

    protected void onResume() {
        super.onResume();
        this.isActivityPausedOrStoped = false;
    }

    protected void onPause() {
        super.onPause();
        this.isActivityPausedOrStoped = true;
    }

    protected void onStop() {
        super.onStop();
        this.isActivityPausedOrStoped = true;
    }

    protected void loadComponentViews() {
        super.loadComponentViews();
        this.mTransparentView = (FrameLayout) findViewById(R.id.transparent_temp_fl);
        this.mCRNContainerLayout.setSupportPreRender(true);
        this.mCRNContainerLayout.setHorizontalSlide(!this.mCRNURL.isSlidingFromBottom());
        this.mTransparentView.setVisibility(View.VISIBLE);
    }

    protected void setDefaultStatusBarStyle() {
        CtripStatusBarUtil.setStatusBarLightMode(this, false);
        CtripStatusBarUtil.setStatusBarColor(this, Color.BLACK);
    }

    protected void delayLoadPreRenderRunnable() {
        // A container load error or a missing URL ends pre-rendering at once, without scheduling
        // the reveal.
        if (this.mLoadContainerError || this.mCRNURL == null) {
            this.isPreRendering = false;
            return;
        }
        this.mEntryTimeMills = System.currentTimeMillis();
        ThreadUtils.postDelayed(new Runnable() {
            public void run() {
                CRNPreRenderActivity.this.loadPreRenderContent();
            }
        }, this.mPreRenderDelayMS);
    }

    private void loadPreRenderContent() {
        this.mRealPreRenderDelayMS = System.currentTimeMillis() - this.mEntryTimeMills;
        // The UI watch learns of the host's creation and resume only now, after the delay; until
        // the end of this method needToSkipUIWatch keeps returning true.
        CTUIWatch.getInstance().onHostCreated(this, this, getClass().getName(), false, false);
        if (this.crnActivityShadow != null) {
            this.crnActivityShadow.onResume(this);
        }
        this.isPreRendering = false;
        // The same 350 ms goes to restoreStateAfterAnim, so its follow-up steps line up with the
        // slide.
        this.mCRNContainerLayout.slide2CorrectPosition(350);
        restoreStateAfterAnim(350);
        CTUIWatch.getInstance().onHostResume(this, this, getClass().getName());
        this.mNeedToSkipUIWatch = false;
    }

    private void checkStatusBar() {
        // Without a React context nothing on the JavaScript side can have styled the status bar,
        // so the default style is applied.
        if (getReactInstanceManager() == null || getReactInstanceManager().getCurrentReactContext() == null) {
            setDefaultStatusBarStyle();
            return;
        }
        StatusBarModule statusBarModule = (StatusBarModule) getReactInstanceManager().getCurrentReactContext().getNativeModule(StatusBarModule.class);
        // A style JavaScript already set is kept; both flags are then cleared so the next check
        // starts fresh.
        if (!statusBarModule.isAreadlySet()) {
            setDefaultStatusBarStyle();
        }
        statusBarModule.setAreadlySet(false);
        statusBarModule.setDelaySet(false);
    }

    private void restoreStateAfterAnim(int delayMS) {
        ThreadUtils.postDelayed(new Runnable() {
            public void run() {
                CRNPreRenderActivity.this.checkStatusBar();
            }
        }, (long) (delayMS / 2));
        ThreadUtils.postDelayed(new Runnable() {
            public void run() {
                // The activity is made current only when it is neither paused nor stopped and a
                // shadow exists.
                if (!(CRNPreRenderActivity.this.isActivityPausedOrStoped || CRNPreRenderActivity.this.crnActivityShadow == null)) {
                    CRNConfig.getContextConfig().correctCurrentActivity(CRNPreRenderActivity.this);
                }
                if (CRNInstanceManager.isReactInstanceReady(CRNPreRenderActivity.this.getReactInstanceManager())) {
                    CRNInstanceManager.emitDeviceEventMessage(CRNPreRenderActivity.this.getReactInstanceManager(), "preRenderViewDidShow", Arguments.createMap());
                }
                // Pages that need a transparent background stay translucent.
                if (!CRNPreRenderActivity.this.mCRNURL.needTransparentBackground()) {
                    CRNPreRenderActivity.this.restoreLastActivityStopState();
                }
            }
        }, (long) delayMS);
    }

    private void restoreLastActivityStopState() {
        try {
            Method convertFromTranslucent = Activity.class.getDeclaredMethod("convertFromTranslucent", new Class[0]);
            convertFromTranslucent.setAccessible(true);
            convertFromTranslucent.invoke(this, new Object[0]);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Set even when the reflective call failed, so a later map load still triggers the
        // translucent conversion.
        this.mConvertFromTranslucentDone = true;
        if (this.mBaiduMapViewLoadedOn) {
            convertActivityToTranslucent();
        }
    }

    public long getPreRenderDelayMS() {
        return this.mPreRenderDelayMS;
    }

    public long getRealPreRenderDelayMS() {
        return this.mRealPreRenderDelayMS;
    }

    public void onCRNBaiduMapLoaded() {
        // The flag update and check are posted through ThreadUtils rather than run on the calling
        // thread.
        ThreadUtils.post(new Runnable() {
            public void run() {
                CRNPreRenderActivity.this.mBaiduMapViewLoadedOn = true;
                if (CRNPreRenderActivity.this.mConvertFromTranslucentDone) {
                    CRNPreRenderActivity.this.convertActivityToTranslucent();
                }
            }
        });
    }

    private void convertActivityToTranslucent() {
        // From Lollipop on, the hidden convertToTranslucent also takes the activity's
        // ActivityOptions, fetched through getActivityOptions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            convertActivityToTranslucentAfterL(this);
        } else {
            convertActivityToTranslucentBeforeL(this);
        }
    }

    private void convertActivityToTranslucentBeforeL(Activity activity) {
        try {
            Class translucentConversionListenerClazz = null;
            // The listener type is found by scanning Activity's nested classes for a simple name
            // containing TranslucentConversionListener; if several match, the last one is used.
            for (Class clazz : Activity.class.getDeclaredClasses()) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method method = Activity.class.getDeclaredMethod("convertToTranslucent", new Class[]{translucentConversionListenerClazz});
            method.setAccessible(true);
            // A null listener is passed; any reflection failure is swallowed and the window stays
            // as it was.
            method.invoke(activity, new Object[]{null});
        } catch (Throwable ignored) {
        }
    }

    private void convertActivityToTranslucentAfterL(Activity activity) {
        try {
            Method getActivityOptions = Activity.class.getDeclaredMethod("getActivityOptions", new Class[0]);
            getActivityOptions.setAccessible(true);
            Object options = getActivityOptions.invoke(activity, new Object[0]);
            Class translucentConversionListenerClazz = null;
            for (Class clazz : Activity.class.getDeclaredClasses()) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent", new Class[]{translucentConversionListenerClazz, ActivityOptions.class});
            convertToTranslucent.setAccessible(true);
            convertToTranslucent.invoke(activity, new Object[]{null, options});
        } catch (Throwable ignored) {
        }
    }
}
