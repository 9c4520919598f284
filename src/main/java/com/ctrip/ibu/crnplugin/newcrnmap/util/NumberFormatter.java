/*
 * Formats long and double amounts into localized Spanned text through the localization number
 * builder.
 */
package com.ctrip.ibu.crnplugin.newcrnmap.util;

import android.text.Spanned;

import androidx.annotation.NonNull;

import com.ctrip.ibu.localization.l10n.number.L10nNumberManager;
import com.ctrip.ibu.localization.l10n.number.factory.NumberBuilder;
import com.ctrip.ibu.localization.l10n.number.factory.NumberFormatFactory;

public class NumberFormatter {

    public static final int INTEGER = 1;
    public static final int COMPAT = 2;

    @NonNull
    public static Spanned formatNumber(long amount, int formatType) {
        NumberBuilder numberBuilder = NumberFormatFactory.numberBuilder();
        // Only INTEGER pins the fraction digits to zero. COMPAT or any other value leaves the
        // builder's default digits.
        if (formatType == INTEGER) {
            numberBuilder.maximumFractionDigits(0).minimumFractionDigits(0);
        }
        return L10nNumberManager.format(amount, numberBuilder);
    }

    /**
     * The long overload always formats with INTEGER, so it shows no fraction digits.
     */
    @NonNull
    public static Spanned formatNumberSpanned(long amount) {
        return formatNumber(amount, INTEGER);
    }

    /** A fractional amount keeps the builder's fraction digits. */
    @NonNull
    public static Spanned formatNumberSpanned(double amount) {
        return L10nNumberManager.format(amount, NumberFormatFactory.numberBuilder());
    }
}
