/*
 * Shares as a text message. The text that buildIntent puts in EXTRA_TEXT is copied into the
 * sms_body extra of a new ACTION_SENDTO intent with the smsto: scheme and no recipient. The intent
 * that buildIntent filled is used only as a source of that text.
 */
package share.album;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ctrip.nationality.sharemate.config.ShareMessage;
import com.ctrip.nationality.sharemate.platform.Platform;

import intentshare.IntentShareAction;

/**
 * Share as a text message: the content, with the URL appended, as the SMS body.
 */
public class SmsShareAction extends IntentShareAction {

    @Override
    protected Intent createIntent(Activity activity, Platform platform, ShareMessage message, Intent intent) {
        String text = buildIntent(platform, message, intent).getStringExtra(Intent.EXTRA_TEXT);
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        // A missing text becomes an empty body rather than a null extra.
        smsIntent.putExtra("sms_body", TextUtils.isEmpty(text) ? "" : text);
        return smsIntent;
    }
}
