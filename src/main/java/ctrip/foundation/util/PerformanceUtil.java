package ctrip.foundation.util;

import java.util.UUID;

public class PerformanceUtil {

    /**
     * Ties together the performance reports of one process run.
     */
    public static String thransactionID = UUID.randomUUID().toString();

    /**
     * Set when a touch was blocked on the main thread, cleared by the reset task.
     */
    public static volatile boolean hasTouchBlock = false;
}
