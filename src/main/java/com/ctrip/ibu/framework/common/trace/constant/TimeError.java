package com.ctrip.ibu.framework.common.trace.constant;

/**
 * 时空错乱
 */
public interface TimeError {
    /**
     * 日志统一 - 时间统一
     */
    String TRACE_KEY_CTRIP_GLOBAL_TIME = "ctrip_global_time";
}
