/*
 * Tracks whether one view stays on screen large enough and long enough to count as an exposure,
 * and reports each start and end through UBTLogPrivateUtil.logExposure and an optional callback.
 * Setup happens in setExposureParams with registerListener true, which hooks attach/detach,
 * window-focus and pre-draw listeners onto the view; attaching adds the pre-draw listener once and
 * runs one manual check. On each pre-draw the visible share of the view is measured: at or above
 * the configured percentage an exposure starts, and below it the exposure is force-stopped. Four
 * flags (attached, focused, aggregated visibility, already exposing) gate starts and stops, and
 * the start timestamp they share lets a stop log only spans that reach the time limit. Each method
 * first calls PatchProxy and, when the result is supported, returns that result instead of running
 * its own body.
 */
package ctrip.foundation.collect.exposure;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.alibaba.fastjson.JSON;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.UBTLogPrivateUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers itself on the view's ViewTreeObserver as a pre-draw listener, so onPreDraw runs before
 * each frame while it is registered.
 */
public class CtripExposureHandler implements ViewTreeObserver.OnPreDrawListener {

    /**
     * Passed to every PatchProxy.proxy call; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String tag = "CtripExposureHandler";
    private static final String CTRIP_COMMON_EXPOSURE = "ctrip_common_exposure";
    private View view;

    private ICtripExposureParams currentExposureParams;
    private ICtripExposureCallback iExposureCallback;

    /**
     * Read by disableExposure only while currentExposureParams is non-null; setExposureParams
     * overwrites it from ignoreExposure().
     */
    private boolean exposureDisable = CtripExposureConfig.defaultExposureDisable;
    /**
     * Starts false and is set true only in onPreDrawListenerHandle. Focus and aggregated
     * visibility start true, so a view can expose before any focus or visibility callback arrives.
     */
    private boolean mAttachedToWindow = false;
    private boolean mHasWindowFocus = true;
    private boolean mVisibilityAggregated = true;
    /**
     * True from a successful startExposure until the next qualifying stopExposure; it keeps a
     * second trigger log from being sent while one exposure is open.
     */
    private boolean mExposure = false;
    /**
     * Millisecond time of the last start log; stopExposure subtracts it from the current time to
     * get the span.
     */
    private long mStartExposureTime = 0;
    /**
     * Minimum visible area as a whole percentage, kept within 1 to 100 by setShowRatio.
     */
    private int mShowRatioConfig = CtripExposureConfig.getDefaultShowRatio();
    /**
     * Minimum span in milliseconds before an end is logged; setTimeLimit accepts only positive
     * values.
     */
    private long mTimeLimitConfig = CtripExposureConfig.getDefaultTimeLimit();
    /**
     * Reused on every check, so getLocalVisibleRect fills it without allocating; calcRatio reads
     * it right after.
     */
    private Rect mRect = new Rect();//暂存宽高
    /**
     * showRatio is the 0 to 1 fraction from the latest calcRatio; maxShowAreaRatio is the peak
     * since the last end log, which endLog resets to 0.
     */
    private float showRatio = 0;
    private float maxShowAreaRatio = 0;

    private String exposureKey = CtripExposureConfig.defaultExposureKey;

    private boolean isCRNView = false;
    //标记是否使用了addOnPreDrawListener，防止重复添加
    private boolean hasAddonPreDrawListener = false;

    /**
     * Runs during field initialisation, while currentExposureParams is still null, so it starts as
     * null unless PatchProxy supplies a value; only a trigger log in wrapCurrentCustomerData
     * refreshes it.
     */
    private Map<String, ?> crnCurrentCustomerData = getCurrentCustomerData();

    /**
     * Used when setExposureParams receives null: no custom data and an empty key, so logUBT uses
     * the common key. Calls such as ignoreExposure resolve to ICtripExposureParams' default
     * methods.
     */
    private ICtripExposureParams defaultExposureParams = new ICtripExposureParams() {
        @Override
        public Map<String, ?> customExtData() {
            return null;
        }

        @Override
        public String customKey() {
            return "";
        }
    };

    /**
     * Forwards focus changes to onWindowFocusChangedHandle; setExposureParams adds it and a detach
     * removes it.
     */
    private ViewTreeObserver.OnWindowFocusChangeListener windowFocusChangeListener =
            new ViewTreeObserver.OnWindowFocusChangeListener() {
                @Override
                public void onWindowFocusChanged(boolean hasFocus) {
                    if (PatchProxy.proxy(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 37946, new Class[]{boolean.class}, void.class).isSupported) {
                        return;
                    }
                    onWindowFocusChangedHandle(hasFocus);
                }
            };

    /**
     * On detach it stops the exposure and then removes itself and the focus listener, so neither
     * fires again until setExposureParams(params, true) adds them back.
     */
    private View.OnAttachStateChangeListener attachStateChangeListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37947, new Class[]{View.class}, void.class).isSupported) {
                return;
            }
            onAttachedToWindow();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37948, new Class[]{View.class}, void.class).isSupported) {
                return;
            }
            onDetachedFromWindow();
            if (v != null) {
                v.removeOnAttachStateChangeListener(attachStateChangeListener);
                v.getViewTreeObserver().removeOnWindowFocusChangeListener(windowFocusChangeListener);
            }
        }
    };

    public CtripExposureHandler(View view) {
        this.view = view;
    }

    /**
     * Checks in order: the global switch, then the crn switch for crn views, then the per-view
     * flag. If no params were ever set, the default params decide. Example: global on with a crn
     * view whose crn switch is off returns true whatever the params say.
     */
    private boolean disableExposure() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37931, new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (!CtripExposureConfig.getExposureEnable()) {
            return true;
        }

        if (isCRNView&&!CtripExposureConfig.getCrnExposureEnable()) {
            return true;
        }

        if (currentExposureParams != null) {
            return exposureDisable;
        }
        return defaultExposureParams.ignoreExposure();
    }

    /**
     * Returns an empty string for a null view; the value appears only in logcat messages.
     */
    private String getViewHashcode(View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37945, new Class[]{View.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return view == null ? "" : String.valueOf(view.hashCode());
    }


    private Map<String, ?> getCurrentCustomerData() {
        Map wrapExtData = null;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37926, new Class[0], Map.class);
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        }
        if (currentExposureParams != null) {
            wrapExtData = currentExposureParams.customExtData();
        }
        return wrapExtData;
    }

    /**
     * For crn views the data is read from the params only on trigger logs and cached, and the
     * process log reuses the cache, so both halves of one exposure carry the same map. Native
     * views read the params on every call. An exception from customExtData is logged and yields
     * null.
     */
    private Map<String, ?> wrapCurrentCustomerData(boolean isTrigger) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(isTrigger ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 37927, new Class[]{boolean.class}, Map.class);
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        }
        try {
            Map wrapExtData;
            //CRN视图在触发时刷新并缓存自定义数据
            if (isCRNView) {
                if (isTrigger) {
                    crnCurrentCustomerData = getCurrentCustomerData();
                }
                return crnCurrentCustomerData;
            } else {
                if (currentExposureParams != null) {
                    wrapExtData = currentExposureParams.customExtData();
                    return wrapExtData;
                }
            }
        } catch (Throwable e) {
            LogUtil.e(tag, "wrapCurrentCustomerData exception", e);
        }
        return null;
    }

    /**
     * Empty when no params are set; a non-empty value makes logUBT tag the event as a target-page
     * PV.
     */
    private String getCustomTargetPage() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37928, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (currentExposureParams != null) {
            return currentExposureParams.getCustomTargetPage();
        }
        return "";
    }

    /**
     * Builds one exposure event. isTrigger true is the start phase, with startTime equal to
     * endTime; false is the process phase with the real span. For example, a peak ratio of 0.734
     * is sent as "73".
     */
    private void logUBT(long startTime, long endTime, String triggerScene, boolean isTrigger) {
        if (PatchProxy.proxy(new Object[]{new Long(startTime), new Long(endTime), triggerScene, new Byte(isTrigger ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 37944, new Class[]{long.class, long.class, String.class, boolean.class}, void.class).isSupported) {
            return;
        }

        // Null or empty keys, including the default params' empty customKey, fall back to the
        // common key.
        String finalKey = TextUtils.isEmpty(exposureKey) ? CTRIP_COMMON_EXPOSURE : exposureKey;

        String customTargetPage = getCustomTargetPage();

        Map<String, String> properties = new HashMap<String, String>();
        properties.put("__ubt_autoExposure", "1");
        properties.put("__ubt_startTime", startTime + "");
        properties.put("__ubt_endTime", endTime + "");
        properties.put("__ubt_ratio", mShowRatioConfig + "");
        properties.put("__ubt_timeLimit", mTimeLimitConfig + "");
        properties.put("__ubt_maxRatio", "" + (int) (maxShowAreaRatio * 100));
        properties.put("__ubt_devStatus", triggerScene);
        properties.put("__ubt_phase", isTrigger ? "trigger" : "process");
        properties.put("__ubt_from", isCRNView ? "crn" : "native");

        //自定义参数
        properties.put("__ubt_customerTargetPage", customTargetPage);
        Map<String, ?> customerData = wrapCurrentCustomerData(isTrigger);
        // A null map is sent as an empty string, not as the JSON text null.
        properties.put("__customData", customerData != null ? JSON.toJSONString(customerData) : "");

        Map<String, String> contextMap = new HashMap<>();
        if (!isTrigger) {
            // End logs caused by a focus change are tagged EndPV; all other end logs are tagged
            // Time.
            contextMap.put("ContextType", ExposureLifeCycleStatus.onWindowFocusChanged.name().equals(triggerScene) ? "ContextTypeEndPV" : "ContextTypeTime");
        }
        //带targetpage时标记为目标页面PV
        if (!TextUtils.isEmpty(customTargetPage)) {
            // Overrides the ContextType chosen above, including on start logs, whenever a target
            // page is set.
            contextMap.put("__customer_target_page", customTargetPage);
            contextMap.put("ContextType", "ContextTypeTargetPV");
        }

        UBTLogPrivateUtil.logExposure(finalKey, 1, JSON.toJSONString(properties), contextMap);
    }

    // called when view attach window
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37932, new Class[0], void.class).isSupported) {
            return;
        }
        if (disableExposure()) {
            return;
        }
        onPreDrawListenerHandle();
    }

    // called when view detach window
    public void onDetachedFromWindow() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37935, new Class[0], void.class).isSupported) {
            return;
        }

        if (disableExposure()) {
            return;
        }

        //无论什么情况，detach了就该停了
        mAttachedToWindow = false;
        // Removing the listener and clearing hasAddonPreDrawListener lets the next attach add it
        // again.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        // Not forced, but with mAttachedToWindow already false, stopExposure still closes any open
        // exposure.
        stopExposure(ExposureLifeCycleStatus.onDetachedFromWindow.name(), false);
        hasAddonPreDrawListener = false;
    }

    //绘制前回调
    @Override
    public boolean onPreDraw() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37938, new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        long start = System.currentTimeMillis();
        // getLocalVisibleRect returns false when no part of the view is visible; isShown also
        // requires the view and its ancestors to be VISIBLE.
        boolean visible = view.getLocalVisibleRect(mRect) && view.isShown();

        //当前View不可见时的处理
        if (!visible) {
            stopExposure(ExposureLifeCycleStatus.onPreDraw_invisible.name(), true);
            CtripExposureConfig.logcat(tag, exposureKey + " onPreDraw stop cost time:" + (System.currentTimeMillis() - start) + "View:" + getViewHashcode(view));
            return true;
        }

        //计算当前View的展示比例
        calcRatio();

        // Example: with the config at 50, a ratio of 0.5 gives 50 >= 50 and starts, while 0.49
        // force-stops.
        if (showRatio * 100 >= mShowRatioConfig) {
            startExposure(ExposureLifeCycleStatus.onPreDraw_ratio.name());
        } else {
            //不满足曝光比例时强制结束曝光
            stopExposure(ExposureLifeCycleStatus.onPreDraw_ratio.name(), true);
        }
        CtripExposureConfig.logcat(tag, exposureKey + " onPreDraw end cost time:" + (System.currentTimeMillis() - start) + "View:" + getViewHashcode(view));
        // Always returns true, so the frame is never cancelled.
        return true;
    }

    //计算展示比例
    private void calcRatio() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37939, new Class[0], void.class).isSupported) {
            return;
        }
        // Example: a 200x100 view with a visible rect of 200x40 gives 8000 / 20000 = 0.4. A
        // zero-size view yields 0 instead of dividing by zero.
        float viewSum = view.getHeight() * view.getWidth();
        float showSum = Math.abs(mRect.bottom - mRect.top) * Math.abs(mRect.right - mRect.left);
        if (viewSum != 0) {
            showRatio = showSum / viewSum;
        } else {
            showRatio = 0;
        }

        // Keeps the peak for the current span; endLog resets it after the end is logged.
        if (showRatio > maxShowAreaRatio) {
            maxShowAreaRatio = showRatio;
        }
    }

    /**
     * Records aggregated visibility and lets stopExposure close an open exposure when it turns
     * false. Turning true starts nothing; a new start waits for the next pre-draw.
     */
    public void onVisibilityAggregated(boolean isVisible) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 37937, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        if (disableExposure()) {
            return;
        }

        mVisibilityAggregated = isVisible;
        stopExposure(ExposureLifeCycleStatus.onVisibilityAggregated.name(), false);
    }

    //手动触发曝光的方式
    private void manuallyExposure() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37934, new Class[0], void.class).isSupported) {
            return;
        }
        long start = System.currentTimeMillis();

        boolean visible = view.getLocalVisibleRect(mRect) && view.isShown();
        //当前View不可见
        if (!visible) {
            return;
        }

        //计算当前View的展示比例
        calcRatio();

        if (showRatio * 100 >= mShowRatioConfig) {
            startExposure(ExposureLifeCycleStatus.onManually.name());
            CtripExposureConfig.logcat(tag, exposureKey + " manuallyExposure end cost time:" + (System.currentTimeMillis() - start) + "View:" + getViewHashcode(view));
        }
    }


    /**
     * hasAddonPreDrawListener makes repeat calls do nothing until a detach clears it.
     * Remove-then-add keeps the observer from holding this listener twice. Exceptions are logged
     * and swallowed.
     */
    private void onPreDrawListenerHandle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37933, new Class[0], void.class).isSupported) {
            return;
        }
        try {
            if (!hasAddonPreDrawListener) {
                // Must come before manuallyExposure, because startExposure requires the attached
                // flag.
                mAttachedToWindow = true;

                view.getViewTreeObserver().removeOnPreDrawListener(this);
                view.getViewTreeObserver().addOnPreDrawListener(this);
                //先手动触发一次曝光判定
                manuallyExposure();
                hasAddonPreDrawListener = true;
            }

        } catch (Exception e) {
            LogUtil.e(tag, "onPreDrawListenerHandle exception", e);
        }
    }


    /**
     * Stamps the start time that stopExposure and endLog later use.
     */
    private void startLog(String startReasion) {
        if (PatchProxy.proxy(new Object[]{startReasion}, this, changeQuickRedirect, false, 37942, new Class[]{String.class}, void.class).isSupported) {
            return;
        }

        mStartExposureTime = System.currentTimeMillis();
        logUBT(mStartExposureTime, mStartExposureTime, startReasion, true);//开始日志也走公共埋点

        CtripExposureConfig.logcat(tag + "_ret", exposureKey + " start;showRatio:" + showRatio + ";status:" + startReasion + "View:" + getViewHashcode(view));
    }

    private void endLog(long endTime, long costTimemills, String endReason) {
        if (PatchProxy.proxy(new Object[]{new Long(endTime), new Long(costTimemills), endReason}, this, changeQuickRedirect, false, 37943, new Class[]{long.class, long.class, String.class}, void.class).isSupported) {
            return;
        }
        logUBT(mStartExposureTime, endTime, endReason, false);

        CtripExposureConfig.logcat(tag + "_ret", exposureKey + " end;duration:" + costTimemills + ";showRatio:" + showRatio + "View:" + getViewHashcode(view));
        // Resetting here makes the next exposure report its own peak.
        maxShowAreaRatio = 0;
    }

    /**
     * Starts only when the view is attached, focused and visible in aggregate, and no exposure is
     * open; otherwise it only writes the logcat line. A start sets mExposure, sends the trigger
     * log and notifies the callback.
     */
    private void startExposure(String status) {
        if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 37940, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        CtripExposureConfig.logcat(tag, exposureKey + " start,from:" + status + ";mAttachedToWindow:" + mAttachedToWindow + ";mHasWindowFocus:" + mHasWindowFocus + ";mVisibilityAggregated:" + mVisibilityAggregated + ";mExposure:" + mExposure + ";View:" + getViewHashcode(view));
        if (mAttachedToWindow && mHasWindowFocus && mVisibilityAggregated && !mExposure) {
            mExposure = true;
            startLog(status);
            if (iExposureCallback != null) {
                iExposureCallback.startExposure();
            }
        }
    }

    /**
     * Closes an open exposure when any gate flag is false or the stop is forced. mExposure is
     * cleared even when the span is below mTimeLimitConfig. Example: with a 1000 ms limit, a 600
     * ms span ends with no end log and no endExposure call.
     */
    public void stopExposure(String status, boolean isForceStop) {
        if (PatchProxy.proxy(new Object[]{status, new Byte(isForceStop ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 37941, new Class[]{String.class, boolean.class}, void.class).isSupported) {
            return;
        }

        //isForceStop为true时，即使仍attach、有焦点且可见，也结束当前曝光
        if ((!mAttachedToWindow || !mHasWindowFocus || !mVisibilityAggregated || isForceStop) && mExposure) {
            CtripExposureConfig.logcat(tag, exposureKey + " stop,from:" + status + ";mAttachedToWindow:" + mAttachedToWindow + ";mHasWindowFocus:" + mHasWindowFocus + ";mVisibilityAggregated:" + mVisibilityAggregated + "View:" + getViewHashcode(view));
            mExposure = false;
            long mEndExposureTime = System.currentTimeMillis();
            long costTimemills = mEndExposureTime - mStartExposureTime;
            if (costTimemills >= mTimeLimitConfig) {
                endLog(mEndExposureTime, costTimemills, status);
                if (iExposureCallback != null) {
                    iExposureCallback.endExposure();
                }
            }
        }
    }

    /**
     * Detected when the window has holds the focus
     */
    public void onWindowFocusChangedHandle(boolean hasWindowFocus) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasWindowFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 37936, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        if (disableExposure()) {
            return;
        }

        mHasWindowFocus = hasWindowFocus;
        stopExposure(ExposureLifeCycleStatus.onWindowFocusChanged.name(), false);
    }

    //重置客服数据
    public void resetCustomerUserData(ICtripExposureParams params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 37925, new Class[]{ICtripExposureParams.class}, void.class).isSupported) {
            return;
        }
        this.currentExposureParams = params;
        if (this.currentExposureParams != null) {
            setShowRatio(this.currentExposureParams.effectiveExposureRatio());
            setTimeLimit(this.currentExposureParams.effectiveTimeLimit());
        }
    }

    /**
     * Sets the params without registering any listener.
     */
    public void setExposureParams(ICtripExposureParams params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 37929, new Class[]{ICtripExposureParams.class}, void.class).isSupported) {
            return;
        }
        setExposureParams(params, false);
    }

    /**
     * @param registerListener false的情况只设置params不注册监听
     */
    public void setExposureParams(ICtripExposureParams params, boolean registerListener) {
        if (PatchProxy.proxy(new Object[]{params, new Byte(registerListener ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 37930, new Class[]{ICtripExposureParams.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // Replacing null with the default params means currentExposureParams is non-null from here
        // on.
        if (params == null) {
            params = this.defaultExposureParams;
        }
        this.currentExposureParams = params;
        // The setters ignore an out-of-range ratio or a non-positive limit, so the previous values
        // remain.
        setExposureDisable(this.currentExposureParams.ignoreExposure());
        setTimeLimit(this.currentExposureParams.effectiveTimeLimit());
        setShowRatio(this.currentExposureParams.effectiveExposureRatio());
        setExposureKey(this.currentExposureParams.customKey());

        if (registerListener) {
            // Reads the flags set just above, so params that ignore exposure skip all
            // registration.
            if (view != null && !disableExposure()) {
                // Remove-then-add keeps each listener registered at most once across repeated
                // calls.
                view.removeOnAttachStateChangeListener(attachStateChangeListener);
                view.addOnAttachStateChangeListener(attachStateChangeListener);

                // Adding a listener to a dead ViewTreeObserver throws IllegalStateException, so
                // focus listening is skipped in that case.
                if (view.getViewTreeObserver().isAlive()) {
                    view.getViewTreeObserver().removeOnWindowFocusChangeListener(windowFocusChangeListener);
                    view.getViewTreeObserver().addOnWindowFocusChangeListener(windowFocusChangeListener);
                }

                // Marks the handler attached and runs a first check whether or not the view is
                // currently in a window.
                onPreDrawListenerHandle();
            }
        }
    }

    /**
     * Takes effect only while currentExposureParams is non-null; see disableExposure.
     */
    public void setExposureDisable(boolean disable) {
        this.exposureDisable = disable;
    }

    /**
     * Values outside 1 to 100, such as 0 or 150, are ignored and the previous ratio stays.
     */
    public void setShowRatio(int ratio) {
        if (ratio <= 100 && ratio > 0) {
            mShowRatioConfig = ratio;
        }
    }

    /**
     * Zero or negative limits are ignored.
     */
    public void setTimeLimit(long layout) {
        if (layout > 0) {
            mTimeLimitConfig = layout;
        }
    }

    /**
     * May be null; starts and stops then skip the callback.
     */
    public void setExposureCallback(ICtripExposureCallback baseExposureCallback) {
        this.iExposureCallback = baseExposureCallback;
    }

    /**
     * logUBT replaces a null or empty key with the common key.
     */
    public void setExposureKey(String key) {
        this.exposureKey = key;
    }

    /**
     * Selects the crn switch in disableExposure, the cached custom-data path, and the crn source
     * tag in logs.
     */
    public void setIsCRNView(boolean crnView) {
        this.isCRNView = crnView;
    }
}
