/*
 * Wraps one network request for the control queue, carrying its URL, tag, priority and timestamps.
 * When the executor runs it, the wrapper passes itself to the pass callback so the request can go
 * ahead. Completion is reported separately through setFinish, which keeps only the first finish
 * type and notifies the executor's finish callback. compareTo sets the order in the priority
 * queue.
 */
package ctrip.android.httpv2.control;

import androidx.annotation.NonNull;

import ctrip.foundation.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class CTNetworkControlWrapper implements Runnable, Comparable<CTNetworkControlWrapper> {

    /**
     * 任务结束类型
     */
    public enum FINISH_TYPE {
        /**
         * NONE means not yet finished; any other value makes isFinished true.
         */
        NONE,
        /**
         * 正常完成
         */
        NORMAL,
        /**
         * 超时
         */
        TIMEOUT,
        /**
         * 异常
         */
        EXCEPTION,
        /**
         * 取消
         */
        CANCEL
    }

    private String networkUrl;
    /**
     * Default priority, which the executor's config step may change before the wrapper is queued.
     */
    private RequestControlPriority priority = RequestControlPriority.HIGH;
    private final CTControlCallback callback;
    private FINISH_TYPE finishType = FINISH_TYPE.NONE;
    public long inQueueTime;
    /**
     * Creation time breaks ties between equal priorities in compareTo.
     */
    private final long createTime = System.currentTimeMillis();
    private long executeTime;
    private long finishTime;
    private String requestTag;
    /**
     * 任务的结束回调
     */
    private OnTaskFinishCallback finishCallback;
    public long threadPoolStart;
    private final Map<String, String> controlExtInfo = new HashMap<>();

    public CTNetworkControlWrapper(CTControlCallback callback) {
        this.callback = callback;
    }

    public static CTNetworkControlWrapper create(CTControlCallback callback) {
        return new CTNetworkControlWrapper(callback);
    }

    public interface CTControlCallback {
        /**
         * 管控结束，通过
         *
         * @param wrapper 管控包装
         */
        void onControlPass(CTNetworkControlWrapper wrapper);
    }

    public interface OnTaskFinishCallback {
        /**
         * 任务结束的回调
         *
         * @param finishType 结束方式
         */
        void onFinish(FINISH_TYPE finishType);
    }

    @Override
    public void run() {
        // Queue wait is measured from inQueueTime and pool wait from threadPoolStart; the executor
        // sets both before this runs.
        executeTime = System.currentTimeMillis();
        LogUtil.d("CTNetworkControlExecutor", "线程池内部等待时间：" +
                (executeTime - threadPoolStart) +
                "管控队列等待时间："
                + (executeTime - inQueueTime)
                + " thread:"
                + Thread.currentThread().getName());
        // run does not finish the wrapper, so the pass callback's side must call setFinish later;
        // otherwise only the timeout or a cancel frees its slot.
        if (callback != null) callback.onControlPass(this);
    }

    public void setNetworkUrl(String networkUrl) {
        this.networkUrl = networkUrl;
    }

    public void setPriority(@NonNull RequestControlPriority requestPriority) {
        priority = requestPriority;
    }

    public RequestControlPriority getPriority() {
        return priority;
    }

    public void setOnFinishCallback(OnTaskFinishCallback callback) {
        this.finishCallback = callback;
    }

    public boolean isFinished() {
        return finishType != FINISH_TYPE.NONE;
    }

    /**
     * 任务被管控的时间（秒）
     */
    public double getQueueTime() {
        // Example: queued at 1000 ms and run at 2500 ms gives 1.5; before run, executeTime is 0
        // and the result is negative.
        return (executeTime - inQueueTime) / 1000.0d;
    }

    @Override
    public int compareTo(CTNetworkControlWrapper another) {
        int thisPriority = priority.getValue();
        int anotherPriority = another.priority.getValue();
        int ret = thisPriority - anotherPriority;

        if (ret == 0) {
            return Long.compare(createTime, another.createTime);
        }

        // A higher value sorts first: HIGH (3) against NORMAL (2) gives ret 1 and returns -1, and
        // equal values put the earlier createTime first.
        return -ret;
    }

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    public String getRequestTag() {
        return requestTag;
    }

    public void setFinish(FINISH_TYPE finishType) {
        // Only the first finish counts, so a timeout after a cancel, or the reverse, fires the
        // callback once.
        if (isFinished()) return;
        LogUtil.d("CTNetworkControlExecutor", "任务结束，结束类型：" + finishType + " 任务：" + this);
        this.finishTime = System.currentTimeMillis();
        this.finishType = finishType;
        if (finishCallback != null) finishCallback.onFinish(finishType);
    }

    @Override
    @NonNull
    public String toString() {
        return "CTNetworkControlWrapper{" +
                "networkUrl=" + networkUrl +
                ", finishType=" + finishType +
                ", inQueueTime=" + inQueueTime +
                ", createTime=" + createTime +
                ", executeTime=" + executeTime +
                ", finishTime=" + finishTime +
                ", requestTag=" + requestTag +
                ", 被管控耗时=" + (executeTime - createTime) +
                ", mPriority=" + priority.getValue() +
                '}';
    }

    public void putControlExtInfo(String key, String value) {
        if (key == null) return;
        controlExtInfo.put(key, value);
    }

    public Map<String, String> getControlExtInfo() {
        // Returns the map itself, so callers' changes show up here.
        return controlExtInfo;
    }

    public String getNetworkUrl() {
        return networkUrl;
    }

}
