/*
 * Opens a chat link as an ACTION_VIEW intent. The intent is aimed at this app's own activities
 * first and falls back to any app that can handle it. openUrl returns whether an activity was
 * started.
 */
package ctrip.android.imbridge.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import ctrip.android.imbridge.model.url.ChatUrlParams;

/**
 * Opens links from the chat. This base hands the URL to the system.
 */
public class CTIMUrlHelper {
    public boolean openUrl(Context context, ChatUrlParams params) {
        if (context == null || params == null || TextUtils.isEmpty(params.url)) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(params.url));
            // Pinning the package lets one of the app's own activities take the link if any of
            // them matches.
            intent.setPackage(context.getPackageName());
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                // If no activity in this app resolves, clearing the package lets any installed app
                // handle it.
                intent.setPackage(null);
            }
            if (!(context instanceof android.app.Activity)) {
                // Starting an activity from a context that is not an Activity needs NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
