/*
 * Deprecated checks for email and phone input; the email check is delegated to the
 * IBUEmailValidator singleton.
 */
package com.ctrip.ibu.utility;

import android.text.TextUtils;

import com.ctrip.ibu.utility.validator.IBUEmailValidator;
import com.meituan.robust.ChangeQuickRedirect;

public class VerifyUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Deprecated
    public static boolean verifyEmail(String email) {
        return IBUEmailValidator.getInstance().isValid(email);
    }

    @Deprecated
    public static boolean verifyPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }
        // Only the length is checked, so any string of seven or more characters passes, letters
        // included.
        if (phoneNumber.length() >= 7) {
            return true;
        }
        return false;
    }
}
