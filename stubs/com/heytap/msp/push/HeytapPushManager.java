// Stand-in for the OPPO/HeyTap push SDK (com.heytap.msp.push), which no public registry serves: members the app
// calls only. With no HeyTap push service on the device, registering reports an error to the callback.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    /** The push service is not on this device. */
    private static final int SERVICE_NOT_AVAILABLE = -2;

    private static ICallBackResultService callback;
    private static boolean paused;

    public static void init(Context context, boolean debug) {
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService resultService) {
        callback = resultService;
        if (resultService != null) {
            resultService.onError(SERVICE_NOT_AVAILABLE, "HeyTap push service is not available");
        }
    }

    public static void pausePush() {
        paused = true;
    }

    public static void resumePush() {
        paused = false;
    }

    /**
     * Asks for the register id again; the answer goes to the register callback.
     */
    public static void getRegister() {
        if (callback != null) {
            callback.onError(SERVICE_NOT_AVAILABLE, "HeyTap push service is not available");
        }
    }
}
