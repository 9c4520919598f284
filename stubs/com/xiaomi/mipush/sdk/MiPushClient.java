// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), which no public registry serves: members the app
// calls only. With no Xiaomi push service on the device, registering gets no reg id.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void enablePush(Context context) {
    }

    public static void disablePush(Context context) {
    }

    public static String getRegId(Context context) {
        return null;
    }
}
