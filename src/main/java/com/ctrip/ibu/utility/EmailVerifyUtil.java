/*
 * Keeps an email regex supplied at runtime in a private static field, which each publishEmailRegex
 * call overwrites.
 */
package com.ctrip.ibu.utility;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds the email regex published at runtime.
 */

@Deprecated
public class EmailVerifyUtil {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static String sEmailRegex;

    public static void publishEmailRegex(final String regex) {
        sEmailRegex = regex;
    }
}
