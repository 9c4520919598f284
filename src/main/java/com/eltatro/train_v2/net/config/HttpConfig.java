/*
 * Holds shared constants for the network layer: result codes for success and failure, local error
 * codes for parse failure, non-JSON replies, missing local data and plain failure, a timeout value
 * of 15, and cache directory paths.
 */
package com.eltatro.train_v2.net.config;

import com.eltatro.train.utils.TPStorageEnvironment;

/**
 * The cache paths are static finals, so the storage directory is read once, when this class is
 * first used, and a later change to that directory does not reach them; both cache folders sit
 * under DIR_ROOT.
 */
public class HttpConfig {

    /**
     * 请求成功
     */
    public static final int RETURN_SUCCESS = 200;
    /**
     * 请求失败
     */
    public static final int RETURN_FAILURE = 100;

    /**
     * 数据解析异常
     */
    public static final int HTTP_PARSE_ERROR = 0X03;
    /**
     * 服务器返回数据非JSON数据，不是有效的JSON格式
     **/
    public static final int HTTP_NOT_JSON = 0X02;
    /**
     * 本地数据不存在
     **/
    public static final int HTTP_NO_DATA = 0X01;
    /**
     * 普通失败常量
     **/
    public static final int HTTP_NORMAL_FAILURE = 0X00;

    /**
     * 超过这个时间去请求超时
     */
    public static final int HTTP_TIME_OUT_TIME = 15;

    /**
     * 应用缓存相关目录
     */
    public static final String DIR_ROOT = TPStorageEnvironment.getStorageDirectory() + "/trainpal/uk/";
    /**
     * 缓存图片url的目录
     */
    public static final String DIR_CACHE_IMAGE = DIR_ROOT + "cache/image";

    /**
     * 缓存文件url的目录
     */
    public static final String DIR_CACHE_FILE = DIR_ROOT + "cache/file";


}
