package monitor;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import ctrip.foundation.util.UBTLogUtil;

/**
 * Records when an H5 page's scripts and style sheets were requested and, once the page reports its
 * performance timing, logs both together.
 */
public class H5ResourceTimingRecorder {
    private static final H5ResourceTimingRecorder instance = new H5ResourceTimingRecorder();

    private final Map<String, Long> requestStarts = new LinkedHashMap<>();

    public static H5ResourceTimingRecorder getInstance() {
        return instance;
    }

    public synchronized void recordRequestStart(String url, long time) {
        if (url != null && !requestStarts.containsKey(url)) {
            requestStarts.put(url, time);
        }
    }

    /**
     * Logs the page's timing (the JSON its performance script returned) with the resource request
     * times seen so far, then starts over for the next page.
     */
    public synchronized void record(String timing) {
        Map<String, Object> data = new HashMap<>();
        data.put("timing", timing);
        data.put("resourceCount", requestStarts.size());
        data.put("resources", requestStarts.toString());
        UBTLogUtil.logDevTrace("o_h5_resource_timing", data);
        requestStarts.clear();
    }
}
