// Stand-in for AndroidGodEye's ShortBlockInfo (cn.hikyson.godeye:godeye-core), which no registry
// here serves: when a short block began and ended, in milliseconds.
package cn.hikyson.godeye.core.internal.modules.sm.core;

import java.io.Serializable;

public class ShortBlockInfo implements Serializable {
    public long timeStart;
    public long timeEnd;
    public long blockTime;
    public long threadTimeCost;
}
