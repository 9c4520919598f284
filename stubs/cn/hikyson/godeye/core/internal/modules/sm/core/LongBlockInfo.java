// Stand-in for AndroidGodEye's LongBlockInfo (cn.hikyson.godeye:godeye-core), which no registry
// here serves: a long block's times with the CPU samples and thread stacks taken during it.
package cn.hikyson.godeye.core.internal.modules.sm.core;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import cn.hikyson.godeye.core.internal.modules.cpu.CpuInfo;

public class LongBlockInfo implements Serializable {
    public long timeStart;
    public long timeEnd;
    public long blockTime;
    public long threadTimeCost;
    public List<CpuInfo> cpuRateInfos;
    public Map<Long, List<StackTraceElement>> mThreadStackEntries;
}
