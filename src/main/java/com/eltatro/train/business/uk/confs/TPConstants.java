/*
 * Holds integer codes for monitor subscribe and cancel operations and for monitor states; the two
 * groups reuse the values 1 and 2.
 */
package com.eltatro.train.business.uk.confs;

public class TPConstants {

    /**
     * 订阅监控操作
     */
    public static class MonitorOperation {
        public static final int SUBSCRIBE = 1;//订阅
        public static final int CANCEL_SUBSCRIBE = 2;//取消订阅

    }

    /**
     * 监控状态
     */
    public static class MonitorStatus {
        public static final int MONITORING = 1; //监控中状态
        public static final int NORMAL = 2;//普通状态
    }

}
