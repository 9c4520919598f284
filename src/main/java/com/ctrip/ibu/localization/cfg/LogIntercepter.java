package com.ctrip.ibu.localization.cfg;

import java.util.Map;

/**
 * Where Shark sends its traces and errors (SharkConfiguration.log; UbtLogger by default).
 */
public interface LogIntercepter {
    void trace(String tag, Map<String, ? extends Object> data);

    void debugTrace(String tag, Map<String, ? extends Object> data);

    void boom(String tag, Throwable e);

    void report(String tag, Throwable e);

    void boom(String tag, Throwable e, Map<String, ? extends Object> extraData);

    void report(String tag, Throwable e, Map<String, ? extends Object> extraData);
}
