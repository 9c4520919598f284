package intentshare;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ctrip.nationality.sharemate.action.ShareAction;
import com.ctrip.nationality.sharemate.config.ShareMessage;
import com.ctrip.nationality.sharemate.platform.Platform;

/**
 * A share handed to another app through an ACTION_SEND intent; subclasses shape the intent
 * (target package, type, chooser) in createIntent.
 */
public abstract class IntentShareAction extends ShareAction {

    protected abstract Intent createIntent(Activity activity, Platform platform, ShareMessage message, Intent intent);

    @Override
    public void share(Activity context, Platform platform, ShareMessage data) {
        Intent intent = createIntent(context, platform, data, new Intent(Intent.ACTION_SEND));
        if (intent == null || !canHandleIntent(context, intent)) {
            reportShareFailure(platform, "no activity handles the share intent");
            if (listener != null) {
                listener.onPlatformNotInstalled(platform);
            }
            return;
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            reportShareFailure(platform, e.getMessage());
            if (listener != null) {
                listener.onShareFail(platform);
            }
            return;
        }
        if (listener != null) {
            listener.onShareSuccess(platform);
        }
    }

    /**
     * Fills the send intent from the message: title as subject, content with the URL appended when
     * the content holds none, and the image as stream when the image comes first, else the file (a PDF).
     */
    protected Intent buildIntent(Platform platform, ShareMessage message, Intent intent) {
        String text = message.getShareContent();
        String url = message.getShareUrl();
        if (!TextUtils.isEmpty(url) && (TextUtils.isEmpty(text) || !text.contains(url))) {
            text = TextUtils.isEmpty(text) ? url : text + "\n" + url;
        }
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_SUBJECT, message.getShareTitle());
        intent.setType(message.getShareMIMEType());
        if (message.getSharePriority() == ShareMessage.PRIORITY_IMAGE && !TextUtils.isEmpty(message.getImageUrl())) {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(message.getImageUrl()));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else if (!TextUtils.isEmpty(message.getFileUrl())) {
            // A PDF share: the file, under the share file provider (fillPDFWithPDF), goes as the stream.
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(message.getFileUrl()));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        traceShareResult(platform, true, message.getShareMIMEType(), message.getShareContent(),
                message.getShareTitle(), message.getShareUrl(), message.getImageUrl());
        return intent;
    }
}
