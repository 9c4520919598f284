/*
 * Shares through KakaoTalk only: setPackage limits the intent that the inherited buildIntent fills
 * from the message to the KakaoTalk app's package.
 */
package share.album;

import android.app.Activity;
import android.content.Intent;

import com.ctrip.nationality.sharemate.config.ShareMessage;
import com.ctrip.nationality.sharemate.platform.Platform;

import intentshare.IntentShareAction;

/**
 * Share via KakaoTalk.
 */
public class KakaoTalkShareAction extends IntentShareAction {

    private static final String PACKAGE_NAME = "com.kakao.talk";

    @Override
    protected Intent createIntent(Activity activity, Platform platform, ShareMessage message, Intent intent) {
        return buildIntent(platform, message, intent).setPackage(PACKAGE_NAME);
    }
}
