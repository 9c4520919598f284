// Stand-in for AndroidGodEye's NetworkTime: total and per-phase durations of a request.
package cn.hikyson.godeye.core.internal.modules.network;

import java.util.Map;

public class NetworkTime {
    public long totalTimeMillis;
    public Map<String, Long> networkTimeMillisMap;
}
