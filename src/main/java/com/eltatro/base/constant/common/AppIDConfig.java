/*
 * Holds two public app ID constants, which share the same value.
 */
package com.eltatro.base.constant.common;

public class AppIDConfig {
    public static final String appID = "5086";
    public static final String sharkAppID = "5086";

}
