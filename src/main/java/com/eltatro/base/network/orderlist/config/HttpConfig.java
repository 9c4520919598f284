/*
 * Shared HTTP constants: a timeout value, result codes for request outcomes, and cache folder
 * paths on external storage.
 */
package com.eltatro.base.network.orderlist.config;

import com.eltatro.base.util.util.TPStorageEnvironment;

/**
 * http相关配置参数
 */
public class HttpConfig {
	public static final int HTTP_TIME_OUT_TIME = 15;

	/**
	 * 返回成功
	 */
	public static final int RETURN_SUCCESS = 200;

	/**
	 * 返回失败
	 */
	public static final int RETURN_FAILURE = 100;

	/**
	 * 请求失败
	 */
	public static final int HTTP_NORMAL_FAILURE = 0;

	public static final int HTTP_NO_DATA = 1;
	/**
	 * 没有获取到json串
	 */
	public static final int HTTP_NOT_JSON = 2;

	/**
	 * 解析产生了异常
	 */
	public static final int HTTP_PARSE_ERROR = 3;

	/// sdcard根目录
	public static final String DIR_ROOT = TPStorageEnvironment.getStorageDirectory() + "/trainpal/uk/";
	/** sdcard图片缓存目录 */
	public static final String DIR_CACHE_IMAGE = DIR_ROOT + "cache/image";
	/** sdcard文件缓存目录 */
	public static final String DIR_CACHE_FILE = DIR_ROOT + "cache/file";

}
