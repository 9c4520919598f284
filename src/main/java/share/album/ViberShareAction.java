/*
 * Shares through Viber only: setPackage limits the intent that the inherited buildIntent fills
 * from the message to the Viber app's package.
 */
package share.album;

import android.app.Activity;
import android.content.Intent;

import com.ctrip.nationality.sharemate.config.ShareMessage;
import com.ctrip.nationality.sharemate.platform.Platform;

import intentshare.IntentShareAction;

/**
 * Share via Viber.
 */
public class ViberShareAction extends IntentShareAction {

    private static final String PACKAGE_NAME = "com.viber.voip";

    @Override
    protected Intent createIntent(Activity activity, Platform platform, ShareMessage message, Intent intent) {
        return buildIntent(platform, message, intent).setPackage(PACKAGE_NAME);
    }
}
