package ctrip.android.crash;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The crashes recorded in this process: abnormal id by time of the crash.
 */
public class CrashRecordManager {
    private static final CrashRecordManager instance = new CrashRecordManager();
    private final Map<Long, String> crashAbnormalIds = new LinkedHashMap<>();

    public static CrashRecordManager getInstance() {
        return instance;
    }

    public synchronized void record(long time, String abnormalId) {
        crashAbnormalIds.put(time, abnormalId);
    }

    public synchronized Map<Long, String> getCrashAbnormalIds() {
        return new LinkedHashMap<>(crashAbnormalIds);
    }
}
