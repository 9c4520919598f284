/*
 * Response protocol names such as http/1.1 and h2, plus unknown; SOTP reuses the request side's
 * tcp value.
 */
package com.ctrip.ibu.network.protocol;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IbuResponseProtocol {
    String UNKNOWN = "unknown";
    String HTTP_1_0 = "http/1.0";
    String HTTP_1_1 = "http/1.1";
    String HTTP_2 = "h2";
    String SOTP = "tcp";
}
