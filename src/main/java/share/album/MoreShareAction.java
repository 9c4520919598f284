package share.album;

import android.app.Activity;
import android.content.Intent;

import com.ctrip.nationality.sharemate.config.ShareMessage;
import com.ctrip.nationality.sharemate.platform.Platform;

import intentshare.IntentShareAction;

/**
 * Share through the system chooser, to any app that takes the content.
 */
public class MoreShareAction extends IntentShareAction {

    @Override
    protected Intent createIntent(Activity activity, Platform platform, ShareMessage message, Intent intent) {
        return Intent.createChooser(buildIntent(platform, message, intent), "");
    }
}
