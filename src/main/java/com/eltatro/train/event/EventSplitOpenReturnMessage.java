/*
 * Holds one boolean flag, which stays false until set because the class has no constructor. Reads
 * and writes go to an ASMUtils handler at indices 1 and 2 when one is present.
 */
package com.eltatro.train.event;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * Description :重新开启往返的事件,去开始重新选往返程的车票
 */
public class EventSplitOpenReturnMessage
{
    private boolean isRestartSplit;

    public boolean isRestartSplit()
    {
        if (ASMUtils.getInterface("11cdf1a89a1945dfb09567d2579c3b73", 1) != null) {
            return (boolean) ASMUtils.getInterface("11cdf1a89a1945dfb09567d2579c3b73", 1).accessFunc(1, new Object[0], this);
        }
        return isRestartSplit;
    }

    public void setRestartSplit(boolean restartSplit)
    {
        if (ASMUtils.getInterface("11cdf1a89a1945dfb09567d2579c3b73", 2) != null) {
            // The boolean is passed as a Byte, 1 for true and 0 for false, rather than as a
            // Boolean.
            ASMUtils.getInterface("11cdf1a89a1945dfb09567d2579c3b73", 2).accessFunc(2, new Object[]{new Byte(restartSplit ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        isRestartSplit = restartSplit;
    }
}
