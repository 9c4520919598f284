package com.eltatro.base.util.util;

import com.eltatro.base.component.ubt.UbtUtil;

/**
 * Development traces of a screen: its showing, clicks and other events, each keyed by the screen's
 * name, e.g. "LaunchActivity_page", "TPPkPassActivity_click".
 */
public final class TraceLogger {
    private TraceLogger() {
    }

    public static void logPage(String page) {
        UbtUtil.logDevTrace(page + "_page", "show");
    }

    public static void logClick(String page, String view) {
        UbtUtil.traceClick(page + "_click", view);
    }

    public static void logModuleClick(String page, String module, String view) {
        UbtUtil.traceClick(page + "_click", module + " -> " + view);
    }

    public static void logEvent(String page, String event) {
        UbtUtil.logDevTrace(page + "_event", event);
    }

    public static void logEvent(String page, String event, String value) {
        UbtUtil.logDevTrace(page + "_event", event + " -> " + value);
    }
}
