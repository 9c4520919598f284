package com.ctrip.ibu.rocket4j.util;

/**
 * Where the rocket writes its log lines; nothing is written until a logger is set.
 */
public class Log4Rocket {

    private static volatile Logger sLogger;

    public static void setLogger(Logger logger) {
        sLogger = logger;
    }

    public static void log(String msg) {
        Logger logger = sLogger;
        if (logger != null) {
            logger.log(msg);
        }
    }

    public interface Logger {
        void log(String msg);
    }
}
