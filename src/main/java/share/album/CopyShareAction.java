/*
 * Copies a share message to the clipboard as plain text, adding the URL to the content when the
 * content does not already hold it. If the text is empty or there is no clipboard service, it
 * reports a failure and calls onShareFail. Otherwise it shows a toast, traces the success and
 * calls onShareSuccess.
 */
package share.album;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.ctrip.ibu.framework.baseview.widget.toast.IBUToastUtil;
import com.ctrip.ibu.framework.util.TripKitI18NUtil;
import com.ctrip.nationality.sharemate.action.ShareAction;
import com.ctrip.nationality.sharemate.config.ShareMessage;
import com.ctrip.nationality.sharemate.platform.Platform;
import com.eltatro.train.R;

/**
 * Copies the share text (content, with the URL appended when the content holds none) to the
 * clipboard.
 */
public class CopyShareAction extends ShareAction {

    @Override
    public void share(Activity context, Platform platform, ShareMessage data) {
        String text = data.getShareContent();
        String url = data.getShareUrl();
        // Content "Try this" with url "u" gives "Try this\nu"; content that already contains "u"
        // stays as it is; empty content gives just "u".
        if (!TextUtils.isEmpty(url) && (TextUtils.isEmpty(text) || !text.contains(url))) {
            text = TextUtils.isEmpty(text) ? url : text + "\n" + url;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || TextUtils.isEmpty(text)) {
            reportShareFailure(platform, "nothing to copy");
            if (listener != null) {
                listener.onShareFail(platform);
            }
            return;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("share", text));
        IBUToastUtil.show(context, TripKitI18NUtil.getString(R.string.key_share_copy_success2));
        // The trace gets the message's own content, not the joined clipboard text.
        traceShareResult(platform, true, data.getShareMIMEType(), data.getShareContent(),
                data.getShareTitle(), data.getShareUrl(), data.getImageUrl());
        if (listener != null) {
            listener.onShareSuccess(platform);
        }
    }
}
