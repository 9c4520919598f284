// Stand-in for AndroidGodEye's LeakQueue (cn.hikyson.godeye:godeye-core), which no registry
// here serves: the leak detector's records; LeakMemoryInfo is one detected leak.
package cn.hikyson.godeye.core.internal.modules.leakdetector;

import java.io.Serializable;

public class LeakQueue {

    public static class LeakMemoryInfo implements Serializable {
    }
}
