/*
 * Constant app identifiers; both fields hold the same string value.
 */
package com.eltatro.train.common;

public class AppIDConfig {
    public static final String appID = "YOUR_APP_ID";
    public static final String sharkAppID = "YOUR_APP_ID";
}
