package ctrip.android.view.h5v2.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.webcontainer.WebContainerSwitches;
import ctrip.android.view.h5v2.H5Registry;
import ctrip.android.view.h5v2.view.H5WebView;
import ctrip.foundation.util.StringUtil;

/**
 * URL handling of the H5 page: which links leave the WebView, and whether a third-party page may
 * open other apps without asking.
 */
public class H5Tools {

    /**
     * Own pages and pages of friendly sites open app links without the confirmation dialog.
     */
    public static void setThirdH5PageSkipDialog(String url, H5WebView webView) {
        if (webView == null || TextUtils.isEmpty(url)) {
            return;
        }
        webView.setThirdH5PageSkipDialogFlag(StringUtil.isCtripURL(url) || WebContainerSwitches.isInFriendlyWhiteList(url));
    }

    /**
     * Web links stay in the WebView (false). The app's own links go to its navigator; phone, mail
     * and message links and other apps' links go to the system, other apps' after the user agrees
     * unless the page may skip asking.
     */
    public static boolean shouldOverrideUrlLoadingForSubClass(String url, final Activity activity, boolean skipDialog) {
        if (TextUtils.isEmpty(url) || activity == null) {
            return false;
        }
        String lower = url.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("file://")
                || lower.startsWith("about:") || lower.startsWith("javascript:") || lower.startsWith("data:")) {
            return false;
        }
        H5Registry.H5Navigator navigator = H5Registry.getNavigator();
        String appScheme = H5Registry.getFragmentDelegate() != null ? H5Registry.getFragmentDelegate().getAppScheme() : null;
        if ((navigator != null && navigator.canHandleUrl(url))
                || (!TextUtils.isEmpty(appScheme) && lower.startsWith(appScheme.toLowerCase()))) {
            if (navigator != null) {
                navigator.openUrl(activity, url, "");
            }
            return true;
        }
        final Intent intent;
        try {
            if (lower.startsWith("intent:")) {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
            } else if (lower.startsWith("tel:")) {
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            } else if (lower.startsWith("mailto:") || lower.startsWith("sms:") || lower.startsWith("smsto:")) {
                intent = new Intent(lower.startsWith("mailto:") ? Intent.ACTION_SENDTO : Intent.ACTION_VIEW, Uri.parse(url));
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            }
        } catch (Exception e) {
            return true;
        }
        boolean external = !(lower.startsWith("tel:") || lower.startsWith("mailto:") || lower.startsWith("sms:") || lower.startsWith("smsto:"));
        if (!external || skipDialog) {
            startSafely(activity, intent);
        } else if (!activity.isFinishing()) {
            new AlertDialog.Builder(activity)
                    .setMessage("即将离开当前应用，打开第三方应用")
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> startSafely(activity, intent))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
        return true;
    }

    private static void startSafely(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
