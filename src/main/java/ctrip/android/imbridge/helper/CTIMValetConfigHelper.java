package ctrip.android.imbridge.helper;

import java.util.ArrayList;

import ctrip.android.imlib.sdk.config.IMSDKOptions;
import ctrip.android.imlib.sdk.model.IMMessage;

/**
 * App settings of the chat: the SDK options, the map keys and the in-app banner for messages that
 * arrive while the app is in front. The app sets ImConfigHelper at start.
 */
public class CTIMValetConfigHelper {
    public IMSDKOptions getSDKOptions() {
        return new IMSDKOptions();
    }

    public ArrayList<String> getGoogleKeys() {
        return new ArrayList<>();
    }

    public void showInAppNotification(String title, String message, IMMessage imMessage) {
    }
}
