/*
 * Shares through Facebook Messenger only: setPackage limits the intent that the inherited
 * buildIntent fills from the message to the Messenger app's package.
 */
package share.album;

import android.app.Activity;
import android.content.Intent;

import com.ctrip.nationality.sharemate.config.ShareMessage;
import com.ctrip.nationality.sharemate.platform.Platform;

import intentshare.IntentShareAction;

/**
 * Share via Facebook Messenger.
 */
public class FacebookMessengerShareAction extends IntentShareAction {

    private static final String PACKAGE_NAME = "com.facebook.orca";

    @Override
    protected Intent createIntent(Activity activity, Platform platform, ShareMessage message, Intent intent) {
        return buildIntent(platform, message, intent).setPackage(PACKAGE_NAME);
    }
}
