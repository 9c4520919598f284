/*
 * Builds a mailto chooser intent from a ShareMessage. The body is the share text, with the share
 * URL added when the text has no link. The subject is the title, and the image is attached only
 * for image-priority messages. The share is traced as successful before the chooser is returned.
 */
package com.ctrip.nationality.sharemate.action;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ctrip.nationality.sharemate.config.ShareMessage;
import com.ctrip.nationality.sharemate.platform.Platform;

import intentshare.IntentShareAction;

/**
 * Share via Email.
 */
public class EmailShareAction extends IntentShareAction {

    @Override
    protected Intent createIntent(Activity activity, Platform platform, ShareMessage message, Intent intent) {
        intent.setType("text/plain");
        Uri data = Uri.parse("mailto:");
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, data);
        String text = message.getShareContent();
        // Example: the text "Great hotel" with a URL set becomes "Great hotel\n" plus the URL.
        // Text already containing "http" is left as is, and empty text never gets the URL on its
        // own.
        if (!TextUtils.isEmpty(message.getShareUrl()) && !TextUtils.isEmpty(text) && !text.contains("http")) {
            text = text + "\n" + message.getShareUrl();
        }
        emailIntent.putExtra(Intent.EXTRA_TEXT, text);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, message.getShareTitle());
        if (!TextUtils.isEmpty(message.getImageUrl())) {
            Uri uri = Uri.parse(message.getImageUrl());
            // The image goes in as EXTRA_STREAM only when priority is PRIORITY_IMAGE; otherwise
            // the mail carries text alone.
            if (uri != null && message.getSharePriority() == ShareMessage.PRIORITY_IMAGE)
                emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
        }
        traceShareResult(platform, true, message.getShareMIMEType(), message.getShareContent(),
                message.getShareTitle(), message.getShareUrl(), message.getImageUrl());
        return Intent.createChooser(emailIntent, "");
    }
}
