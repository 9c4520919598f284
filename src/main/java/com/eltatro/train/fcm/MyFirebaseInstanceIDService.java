/*
 * Receives each new Firebase Cloud Messaging token and passes it to the AppsFlyer SDK as its
 * uninstall-tracking token. If an ASMUtils handler is registered at index 1, the token goes to
 * that handler instead, and neither the superclass nor AppsFlyer sees it.
 */
package com.eltatro.train.fcm;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.miderel.patchdispatcher.ASMUtils;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService {
    private static final String TAG = "FCM Token";

    @Override
    public void onNewToken(String s) {
        if (ASMUtils.getInterface("98c48e224179cb6fe359a2db2e049190", 1) != null) {
            ASMUtils.getInterface("98c48e224179cb6fe359a2db2e049190", 1).accessFunc(1, new Object[]{s}, this);
            return;
        }
        super.onNewToken(s);
        // This runs after the superclass handler, and it passes the application context rather
        // than the service itself.
        AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), s);

    }

    private void sendRegistrationToServer(String token) {
        if (ASMUtils.getInterface("98c48e224179cb6fe359a2db2e049190", 2) != null) {
            ASMUtils.getInterface("98c48e224179cb6fe359a2db2e049190", 2).accessFunc(2, new Object[]{token}, this);
            return;
        }

    }
}
