/*
 * isP2PCalling returns false for any context, including null, so callers always see no call in
 * progress.
 */
package ctrip.android.imkit.manager;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

public class CtripChatStatusManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isP2PCalling(Context context) {
        return false;
    }
}
