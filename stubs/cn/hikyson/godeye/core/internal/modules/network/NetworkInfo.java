// Stand-in for AndroidGodEye's NetworkInfo: one finished request as reported to the monitor.
package cn.hikyson.godeye.core.internal.modules.network;

import java.util.Map;

public class NetworkInfo {
    public String summary;
    public boolean isSuccessful;
    public String message;
    public NetworkTime networkTime;
    public Object networkContent;
    public Map<String, Object> extraInfo;
}
