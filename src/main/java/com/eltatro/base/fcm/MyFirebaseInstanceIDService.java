/*
 * Firebase messaging service that passes each newly issued registration token to AppsFlyer as the
 * uninstall-tracking token.
 */
package com.eltatro.base.fcm;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService {

    private static final String TAG = "FCM Token";
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onNewToken(String s) {
        AppMethodBeat.i(67187);
        // A Robust patch that supports this call replaces the whole handler, so the AppsFlyer
        // update is skipped.
        if(PatchProxy.proxy(new Object[]{s},this,changeQuickRedirect,false,6269,new Class[]{String.class},void.class).isSupported){ AppMethodBeat.o(67187);return;}

        super.onNewToken(s);
        // The update uses the application context, not the service instance.
        AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), s);
        AppMethodBeat.o(67187);
    }

    private void sendRegistrationToServer(String token) {
    }
}
