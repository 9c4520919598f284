/*
 * Builds a CTHTTPRequest by setting its tag, URL, body and response class directly from the
 * constructor arguments.
 */
package com.ctrip.ibu.network.cn;

import ctrip.android.httpv2.CTHTTPRequest;

/**
 * IBU网络封装，只是做一个CT网络框架的封装
 */
public class CTHttpRequestForIBU extends CTHTTPRequest {

    public CTHttpRequestForIBU(String taskStr, String url, Object bodyData, Class clazz) {
        this.requestTag = taskStr;
        this.url = url;
        this.bodyData = bodyData;
        this.responseClass = clazz;
    }
}
