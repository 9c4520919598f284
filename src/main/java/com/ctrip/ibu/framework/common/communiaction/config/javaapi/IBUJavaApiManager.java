/*
 * Static entry points that forward API key, secret key and URI lookups for a service code to the
 * shared IBUJavaApiServer instance, which passes them to its attached handler.
 */
package com.ctrip.ibu.framework.common.communiaction.config.javaapi;

import android.net.Uri;

/**
 * 提供API请求的地址以及需要的参数
 *
 */
@Deprecated
public class IBUJavaApiManager {

    public static String getApiKey(String serviceCode) {
        return IBUJavaApiServer.instance().getApiKey(serviceCode);
    }

    public static String getSecretKey(String serviceCode) {
        return IBUJavaApiServer.instance().getSecretKey(serviceCode);
    }

    public static Uri getUri(String serviceCode, String method) {
        return IBUJavaApiServer.instance().getUri(serviceCode, method);
    }

}
