// Stand-in for AndroidGodEye's CpuInfo (cn.hikyson.godeye:godeye-core), which no registry here
// serves: one CPU sample, each ratio between 0 and 1.
package cn.hikyson.godeye.core.internal.modules.cpu;

import java.io.Serializable;

public class CpuInfo implements Serializable {
    public double totalUseRatio;
    public double appCpuRatio;
    public double userCpuRatio;
    public double sysCpuRatio;

    @Override
    public String toString() {
        return "CpuInfo{totalUseRatio=" + totalUseRatio + ", appCpuRatio=" + appCpuRatio
                + ", userCpuRatio=" + userCpuRatio + ", sysCpuRatio=" + sysCpuRatio + '}';
    }
}
