// Stand-in for the push service SDK (ctrip.android.service.push, not in the checkout and served by no
// registry): registering a device for push messages. No push server is reached; nothing registers.
package ctrip.android.service.push;

import android.content.Context;

public class PushRegisterManager {
    public static void register(Context context, String appId, String userId, String clientId,
                                String deviceId, boolean enabled, Object callback) {
    }

    public static void updateRegistration(Context context, String appId, String userId, String clientId,
                                          String deviceId, boolean enabled, Object callback) {
    }
}
