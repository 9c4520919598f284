package com.eltatro.base.util.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Shared helpers of the newer screens: the older com.eltatro.train.utils.PubFun plus the account
 * checks and clipboard call those screens added.
 */
public class PubFun extends com.eltatro.train.utils.PubFun {

    /**
     * Whether the password equals the account email (ignoring case and surrounding spaces).
     */
    public static boolean isPasswordSameEmail(String password, String email) {
        return !emptyOrNull(password) && !emptyOrNull(email) && password.trim().equalsIgnoreCase(email.trim());
    }

    public static boolean isPasswordIllegal(String password) {
        return !checkPwd(password);
    }

    public static boolean isLoginEmailIllegal(String email) {
        return !checkEmail(email);
    }

    public static void copyTextToClipboard(Context context, String text) {
        if (context == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }
}
