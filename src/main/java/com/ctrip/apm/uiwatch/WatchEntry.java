/*
 * A mutable record that CTUIWatch and UIWatchManager share. One instance per activity hash lives
 * across rounds, and reset starts each round by re-arming active and clearing the result fields,
 * while the page's identity, type and extra values stay. CTUIWatch fills the entry as a round
 * starts and ends, then hands it to the WatchCallback. The remaining fields are plain holders that
 * reset leaves alone.
 */
package com.ctrip.apm.uiwatch;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/** What the UI watch records for one page (keyed by its activity's hash). */
public class WatchEntry {

    /**
     * Weak, so a stored entry does not keep its activity alive; get() can return null once the
     * activity is collected.
     */
    private WeakReference<Activity> currentActivityRef;
    private String className;
    private String pageType;
    private String productName;
    private String pageName;
    private String url;
    private String targetPageRef;
    private boolean customWatch;
    /**
     * True from reset until the round ends. CTUIWatch reports a round only while this is true, so
     * it marks whether the round is still open.
     */
    private boolean active;
    private boolean success;
    private boolean background;
    /**
     * Empty on success and while running; CTUIWatch sets labels such as h5-error or
     * user-leave-page on failure.
     */
    private String errorType = "";
    /**
     * Both this and finishTime are milliseconds from System.currentTimeMillis. finishTime is 0
     * until a finish is recorded, so finish minus start is a duration only after that.
     */
    private long startTime;
    private long finishTime;
    private long timeOffset;
    /**
     * Public and reset to 0 each round; nothing in this class counts it up.
     */
    public int checkTimes;
    private long bbzPageStartLoadingTime;
    private long bbzPageEndLoadingTime;
    private String bbzPageLoadingSource;
    /**
     * 0 until a status is set.
     */
    private int locationStatus;
    /**
     * -1 means no value. reset leaves both delays as they are, so they carry over from round to
     * round.
     */
    private long preRenderDelayMs = -1;
    private long realPreRenderDelayMs = -1;
    /**
     * Never cleared: values merged in one round stay for the next, and a key set again overwrites
     * its older value.
     */
    private final Map<String, Object> extParams = new HashMap<>();

    public WatchEntry() {
    }

    /**
     * The activity must not be null, since its class name is read at once.
     */
    public WatchEntry(Activity activity) {
        this.currentActivityRef = new WeakReference<>(activity);
        this.className = activity.getClass().getSimpleName();
    }

    public WeakReference<Activity> getCurrentActivityRef() {
        return currentActivityRef;
    }

    public void setCurrentActivityRef(WeakReference<Activity> currentActivityRef) {
        this.currentActivityRef = currentActivityRef;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTargetPageRef() {
        return targetPageRef;
    }

    public void setTargetPageRef(String targetPageRef) {
        this.targetPageRef = targetPageRef;
    }

    public boolean isCustomWatch() {
        return customWatch;
    }

    public void setCustomWatch(boolean customWatch) {
        this.customWatch = customWatch;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isBackground() {
        return background;
    }

    public void setBackground(boolean background) {
        this.background = background;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public long getTimeOffset() {
        return timeOffset;
    }

    public void setTimeOffset(long timeOffset) {
        this.timeOffset = timeOffset;
    }

    public int getCheckTimes() {
        return checkTimes;
    }

    public long bbzPageStartLoadingTime() {
        return bbzPageStartLoadingTime;
    }

    public void setBbzPageStartLoadingTime(long time) {
        this.bbzPageStartLoadingTime = time;
    }

    public long bbzPageEndLoadingTime() {
        return bbzPageEndLoadingTime;
    }

    public void setBbzPageEndLoadingTime(long time) {
        this.bbzPageEndLoadingTime = time;
    }

    public String getBbzPageLoadingSource() {
        return bbzPageLoadingSource;
    }

    public void setBbzPageLoadingSource(String source) {
        this.bbzPageLoadingSource = source;
    }

    public int getLocationStatus() {
        return locationStatus;
    }

    /** 1 while locating, 2 once located, -1 on failure. */
    public void setLocationStatus(int locationStatus) {
        this.locationStatus = locationStatus;
    }

    public long getPreRenderDelayMs() {
        return preRenderDelayMs;
    }

    public void setPreRenderDelayMs(long preRenderDelayMs) {
        this.preRenderDelayMs = preRenderDelayMs;
    }

    public long getRealPreRenderDelayMs() {
        return realPreRenderDelayMs;
    }

    public void setRealPreRenderDelayMs(long realPreRenderDelayMs) {
        this.realPreRenderDelayMs = realPreRenderDelayMs;
    }

    /**
     * Returns the live map, not a copy, so changes made by the caller show in the entry.
     */
    public Map<String, ?> getExtParams() {
        return extParams;
    }

    /** Adds the given values to those already recorded; null is ignored. */
    public void setExtParams(Map<String, ?> params) {
        if (params == null) {
            return;
        }
        // putAll runs under the map's own lock, so merges from different threads do not
        // interleave.
        synchronized (extParams) {
            extParams.putAll(params);
        }
    }

    /** Starts a new watch round: clears the result of the last one. */
    void reset(long now) {
        // Example: reset(1000) gives startTime 1000, finishTime 0, checkTimes 0, an empty
        // errorType, active true and success false. className, pageType, customWatch, timeOffset
        // and extParams are kept.
        active = true;
        success = false;
        errorType = "";
        checkTimes = 0;
        startTime = now;
        finishTime = 0;
    }

    @Override
    public String toString() {
        return "WatchEntry{className=" + className + ", pageType=" + pageType + ", url=" + url
                + ", errorType=" + errorType + ", startTime=" + startTime + ", finishTime=" + finishTime
                + ", checkTimes=" + checkTimes + ", extParams=" + extParams + "}";
    }
}
