// Stand-in for AndroidGodEye's LeakRefInfo (cn.hikyson.godeye:godeye-core), which no registry here
// serves: whether a watched object is left out of leak detection, and extra info about it.
package cn.hikyson.godeye.core.internal.modules.leakdetector;

import java.io.Serializable;
import java.util.Map;

public class LeakRefInfo implements Serializable {
    private final boolean excludeRef;
    private final Map<String, String> extraInfo;

    public LeakRefInfo(boolean excludeRef, Map<String, String> extraInfo) {
        this.excludeRef = excludeRef;
        this.extraInfo = extraInfo;
    }

    public Map<String, String> getExtraInfo() {
        return extraInfo;
    }
}
