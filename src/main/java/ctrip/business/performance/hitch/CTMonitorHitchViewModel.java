/*
 * Counts one page's hitches while it is shown and logs them once, when the ViewModel is cleared.
 * init stores the config; setStart(true) then posts a Choreographer frame callback that measures
 * the gap between consecutive frames, re-posts itself every frame and counts gaps longer than the
 * config's frame block time. After setStart(false), the next frame resets the baseline and stops
 * re-posting. Blocked clicks arrive through onClickBlock. onCleared stops the callback and, only
 * if something was counted, logs a metric whose value is hitched frames plus blocked clicks.
 */
package ctrip.business.performance.hitch;

import android.app.Activity;
import android.view.Choreographer;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

import ctrip.business.performance.config.CTMonitorHitchConfig;
import ctrip.business.performance.data.CTMonitorBlockEvent;
import ctrip.foundation.util.PerformanceUtil;
import ctrip.foundation.util.UBTLogUtil;

/**
 * The hitches of one page while it is shown: frames that took longer than the frame threshold and
 * clicks that blocked. They are reported together when the page is gone.
 */
public class CTMonitorHitchViewModel extends ViewModel {

    private String activityName;
    private boolean isInit;
    private boolean isStart;
    private CTMonitorHitchConfig config;
    private long createTime;
    private long resumeTime;
    private long lastFrameNanos;
    private int frameHitchCount;
    private long maxFrameTime;
    private int clickBlockCount;
    private long maxClickBlockTime;

    private final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            // Not re-posting here ends the loop, and zeroing the baseline keeps the paused time
            // from counting as one long frame after a restart.
            if (!isStart) {
                lastFrameNanos = 0;
                return;
            }
            // The first frame after a start has no baseline, so it is only recorded.
            if (lastFrameNanos > 0 && config != null && config.getFrameBlockTime() > 0) {
                // Example: frames at 1,000,000,000 ns and 1,050,000,000 ns give 50 ms, which
                // counts as one hitch when the frame block time is 32.
                long frameMs = (frameTimeNanos - lastFrameNanos) / 1000000L;
                if (frameMs > config.getFrameBlockTime()) {
                    frameHitchCount++;
                    maxFrameTime = Math.max(maxFrameTime, frameMs);
                }
            }
            lastFrameNanos = frameTimeNanos;
            Choreographer.getInstance().postFrameCallback(this);
        }
    };

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public boolean isInit() {
        return isInit;
    }

    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        boolean wasStarted = isStart;
        isStart = start;
        // Posts only on a change from stopped to started, so a repeated setStart(true) adds no
        // second loop; a config without a positive frame block time never starts one.
        if (start && !wasStarted && isInit && config != null && config.getFrameBlockTime() > 0) {
            lastFrameNanos = 0;
            Choreographer.getInstance().postFrameCallback(frameCallback);
        }
    }

    public void activityCreate() {
        createTime = System.currentTimeMillis();
    }

    public void init(Activity activity, CTMonitorHitchConfig config) {
        this.config = config;
        isInit = true;
    }

    public void activityResume() {
        resumeTime = System.currentTimeMillis();
    }

    public void onClickBlock(CTMonitorBlockEvent event) {
        if (event == null) {
            return;
        }
        clickBlockCount++;
        maxClickBlockTime = Math.max(maxClickBlockTime, event.blockTime);
    }

    @Override
    protected void onCleared() {
        isStart = false;
        Choreographer.getInstance().removeFrameCallback(frameCallback);
        // A page with no hitches and no blocked clicks logs nothing.
        if (frameHitchCount == 0 && clickBlockCount == 0) {
            return;
        }
        Map<String, Object> tags = new HashMap<>();
        tags.put("activityName", activityName);
        tags.put("frameHitchCount", String.valueOf(frameHitchCount));
        tags.put("maxFrameTime", String.valueOf(maxFrameTime));
        tags.put("clickBlockCount", String.valueOf(clickBlockCount));
        tags.put("maxClickBlockTime", String.valueOf(maxClickBlockTime));
        // Stay time runs from creation, or from resume when activityCreate was never called.
        tags.put("stayTime", String.valueOf(System.currentTimeMillis() - (createTime > 0 ? createTime : resumeTime)));
        tags.put("thransactionID", PerformanceUtil.thransactionID);
        UBTLogUtil.logMetric("o_page_hitch_report", frameHitchCount + clickBlockCount, tags);
    }
}
