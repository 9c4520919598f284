/*
 * Turns a block report (`BlockInfo`) into a flat, serializable record of a thread block. `create`
 * chooses a branch by the `blockType` string. A short block keeps only its timings. A long block
 * also keeps its first CPU sample and one thread stack, turned into strings. Any other type yields
 * an object with zero times, null CPU and stack, and `isLongBlock` false.
 */
package com.ctrip.apm.lib.core.block;

import androidx.annotation.Keep;

import cn.hikyson.godeye.core.internal.modules.cpu.CpuInfo;
import cn.hikyson.godeye.core.internal.modules.sm.BlockInfo;

import io.reactivex.annotations.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Keep
public class CTBlockInfo implements Serializable {
    public long timeStartMillis;
    public long timeEndMillis;
    public long blockTimeMillis;
    public long blockThreadTimeMillis;
    @Nullable
    public CpuInfo cpuRatio;
    @Nullable
    public List<String> threadStackEntries;

    /**
     * Private, so it leaves the object only through serialization and `toString`.
     */
    private boolean isLongBlock;

    /**
     * `blockInfo` must be non-null. A null `blockType` matches neither literal and falls through
     * to the defaults.
     */
    public static CTBlockInfo create(BlockInfo blockInfo) {
        CTBlockInfo ctBlockInfo = new CTBlockInfo();
        if ("ShortBlock".equals(blockInfo.blockType)) {
            ctBlockInfo.timeStartMillis = blockInfo.shortBlockInfo.timeStart;
            ctBlockInfo.timeEndMillis = blockInfo.shortBlockInfo.timeEnd;
            ctBlockInfo.blockTimeMillis = blockInfo.shortBlockInfo.blockTime;
            ctBlockInfo.blockThreadTimeMillis = blockInfo.shortBlockInfo.threadTimeCost;
            ctBlockInfo.cpuRatio = null;
            ctBlockInfo.threadStackEntries = null;
            ctBlockInfo.isLongBlock = false;
        } else if ("LongBlock".equals(blockInfo.blockType)) {
            ctBlockInfo.timeStartMillis = blockInfo.longBlockInfo.timeStart;
            ctBlockInfo.timeEndMillis = blockInfo.longBlockInfo.timeEnd;
            ctBlockInfo.blockTimeMillis = blockInfo.longBlockInfo.blockTime;
            ctBlockInfo.blockThreadTimeMillis = blockInfo.longBlockInfo.threadTimeCost;
            ctBlockInfo.cpuRatio = parseFirstCpuRatio(blockInfo.longBlockInfo.cpuRateInfos);
            // `getStack` maps a null stack to an empty list, so a long block always has a non-null
            // list while a short block keeps null.
            ctBlockInfo.threadStackEntries = getStack(parseFirstStacktrace(blockInfo.longBlockInfo.mThreadStackEntries));
            ctBlockInfo.isLongBlock = true;
        }
        return ctBlockInfo;
    }

    /**
     * Each frame becomes its `toString` form, such as `Foo.bar(Foo.java:42)`. Null or empty input
     * gives an empty list.
     */
    private static java.util.List<java.lang.String> getStack(@Nullable java.util.List<StackTraceElement> stackTraceElements) {
        java.util.List<java.lang.String> stackList = new ArrayList<>();
        if (stackTraceElements != null && !stackTraceElements.isEmpty()) {
            for (StackTraceElement stackTraceElement : stackTraceElements) {
                stackList.add(String.valueOf(stackTraceElement));
            }
        }
        return stackList;
    }

    /**
     * Returns the first sample, or null when the list is null, empty or starts with null.
     */
    private static CpuInfo parseFirstCpuRatio(List<CpuInfo> cpuRatioInfos) {
        if (cpuRatioInfos == null || cpuRatioInfos.isEmpty()) {
            return null;
        }
        CpuInfo cpuInfo = cpuRatioInfos.get(0);
        if (cpuInfo == null) {
            return null;
        }
        return cpuInfo;
    }

    /**
     * Takes the first non-null stack in the map's iteration order, so which thread is picked
     * depends on the map type. Returns null if every value is null.
     */
    private static List<StackTraceElement> parseFirstStacktrace(Map<Long, List<StackTraceElement>> threadStackEntries) {
        if (threadStackEntries == null || threadStackEntries.isEmpty()) {
            return null;
        }
        for (Map.Entry<Long, List<StackTraceElement>> entry : threadStackEntries.entrySet()){
            if (entry == null ||entry.getValue() == null){
                continue;
            }
            return entry.getValue();
        }
        return null;
    }

    @Override
    public String toString() {
        return "CTBlockInfo{" +
                "timeStartMillis=" + timeStartMillis +
                ", timeEndMillis=" + timeEndMillis +
                ", blockTimeMillis=" + blockTimeMillis +
                ", blockThreadTimeMillis=" + blockThreadTimeMillis +
                ", cpuRatio=" + cpuRatio +
                ", threadStackEntries=" + threadStackEntries +
                ", isLongBlock=" + isLongBlock +
                '}';
    }
}
