/*
 * Deprecated description of a request channel: a name, the index of its queue in BusinessManager's
 * queue array, and that queue's thread count. DEFAULT uses index 0, and COMMON, FLIGHT, HOTEL and
 * TRAIN all refer to that same object, so they share one queue.
 */
package com.ctrip.ibu.framework.common.communiaction;

/**
 * 多通道的配置参数.
 */
@Deprecated
public class RequestChannel {

    /**
     * 线程池最小的尺寸.
     */
    private static final int MIN_SIZE = 8;

    /**
     * 默认channel.
     */
    public static final RequestChannel DEFAULT = new RequestChannel("default", 0);

    /**
     * 通用channel.
     */
    public static final RequestChannel COMMON = DEFAULT;

    /**
     * 航班channel.
     */
    public static final RequestChannel FLIGHT = COMMON;

    /**
     * 酒店channel， 国内/国际共用.
     */
    public static final RequestChannel HOTEL = FLIGHT;
    public static final RequestChannel TRAIN = HOTEL;

    public String name;

    /**
     * Must be a valid slot in BusinessManager's five-element queue array.
     */
    public int queueIndex;

    public int queueSize;

    public RequestChannel(String name, int queueIndex, int queueSize) {
        this.name = name;
        this.queueIndex = queueIndex;
        this.queueSize = queueSize;
    }

    /***
     * 自动分配最小8个线程或者核心数的线程池.
     *
     * @param name 通道名称
     * @param queueIndex 队列下标
     */
    public RequestChannel(String name, int queueIndex) {
        this.name = name;
        this.queueIndex = queueIndex;
        // The core count, but never below MIN_SIZE: 4 cores gives 8, and 12 cores gives 12.
        this.queueSize = Math.max(Runtime.getRuntime().availableProcessors(), MIN_SIZE);
    }
}
