package com.ctrip.ibu.network.task;

/**
 * Matches tasks; returns true when the given task is the one wanted.
 */
public interface IbuTaskFilter {

    /**
     * 判断该任务是否为传入的参数
     *
     * @param ibuNetworkTask 网络任务
     * @return 是否是该请求
     */
    boolean isThisTask(IbuNetworkTask ibuNetworkTask);
}
