package com.ctrip.ibu.localization.l10n.number.factory;

import android.text.Spanned;

import java.math.RoundingMode;

/** A number formatter for the current locale, set up step by step (see NumberFormatFactory). */
public interface NumberContract {
    NumberContract groupWithSymbol(boolean groupWithSymbol);

    NumberContract maximumFractionDigits(int count);

    NumberContract minimumFractionDigits(int count);

    NumberContract setRoundMode(RoundingMode roundingMode);

    Spanned localFormat(Number number);
}
