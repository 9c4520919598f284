/*
 * Names the origins of a response as plain strings; the annotation itself is kept only in source.
 */
package com.ctrip.ibu.network.response;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IbuResponseFrom {

    String CACHE = "cache";
    String CACHING = "prereq"; // 预加载请求
    String NETWORK = "network";
}
