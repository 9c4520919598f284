// Stand-in for KOOM (com.kuaishou.koom, not served by any registry): the Java OOM monitor loop;
// it never finds an overflow here, so nothing is dumped or reported.
package com.kwai.koom.javaoom.monitor;

public final class OOMMonitor {
    private OOMMonitor() {
    }

    public static void startLoop(boolean clearQueue, boolean postAtFront, long delayMillis) {
    }
}
