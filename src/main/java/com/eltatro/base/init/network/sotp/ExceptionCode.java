/*
 * Integer codes 100 to 102 for live-tracker, JSON-parse and event-bus cases.
 */
package com.eltatro.base.init.network.sotp;

public class ExceptionCode {
    public static final int EVENTBUS_ERROR = 102;
    public static final int JSON_PARSE_ERROR = 101;
    public static final int LIVE_TRACKER_EVENT = 100;
}
