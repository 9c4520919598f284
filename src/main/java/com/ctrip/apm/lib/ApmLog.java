/*
 * Static logging entry points whose bodies are all empty, so calling them has no effect; Tracer
 * and Logger2 are empty interfaces used as field types in CTApmConfig.
 */
package com.ctrip.apm.lib;

import java.util.Map;

public class ApmLog {
    public static void log(String message) {

    }

    public static void logWithValue(String message, Object value) {

    }

    public static void logWithValues(String message, Object value, Object value2) {

    }

    public static void logObject(String message, Object obj) {

    }

    public static void logMap(String message, Map<String, Object> map) {

    }

    public static void ee(String format, Throwable e) {

    }

    public interface Tracer {

    }

    public interface Logger2 {

    }
}
