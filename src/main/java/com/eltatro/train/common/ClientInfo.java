/*
 * A single compile-time constant client ID, which gets inlined into the code that reads it, so
 * changing it requires recompiling those readers.
 */
package com.eltatro.train.common;

public class ClientInfo {
    public static final String CtripClientID = "YOUR_APP_ID";
}
