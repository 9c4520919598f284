/*
 * Holds the scheme, host and default key pair that the deprecated endpoint configs and
 * IBUApiServer build on.
 */
package com.ctrip.ibu.framework.common.communiaction.config;

/**
 * 原通信层的一些常量等
 */
@Deprecated
public class BasicConfig {
    public static final String PRO_HOST = "m.service.example";
    public static final String HTTPS = "https";

    public static final String API_KEY = "YOUR_API_KEY";
    public static final String SECRET_KEY = "YOUR_SECRET_KEY";
}
