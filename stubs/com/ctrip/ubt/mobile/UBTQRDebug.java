// Stand-in for the UBT (user behaviour tracking) SDK's QR debug switch, which no registry serves.
// There is no tracking back end here to put into debug mode, so it reports no debug info.
package com.ctrip.ubt.mobile;

import java.util.Map;

public class UBTQRDebug {
    private static final UBTQRDebug INSTANCE = new UBTQRDebug();

    public static UBTQRDebug getInstance() {
        return INSTANCE;
    }

    /**
     * Would switch the tracker into debug mode for the Flipper plugin and return its state; with
     * no tracker there is nothing to switch and null is returned.
     */
    public Map<String, Object> processUBTFlipperDebug(boolean enable, boolean fromQR) {
        return null;
    }
}
