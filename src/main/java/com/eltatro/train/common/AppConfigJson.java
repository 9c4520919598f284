/*
 * Holds two mutable static flags: debug on and debug display off by default.
 */
package com.eltatro.train.common;

public class AppConfigJson {

    public static boolean isDebug = true;
    public static boolean isShowDebug =false;
}
