/*
 * Holds fraction-digit limits, a rounding mode and a grouping flag, and applies them when a number
 * is formatted. The limits are set through chainable methods that return the same builder.
 * localFormat renders display text wrapped together with the source number. getDecimalNumber
 * rounds the value to a BigDecimal with the same digit limits and rounding, but never groups. The
 * format methods only read the fields, so a configured builder can be reused.
 */
package com.ctrip.ibu.localization.l10n.number.factory;

import android.text.Spanned;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.l10n.entity.L10nNumberSpannableString;
import com.ctrip.ibu.localization.l10n.number.formatter.RealNumberFormatter;
import com.ctrip.ibu.localization.shark.util.LocaleUtil;
import com.meituan.robust.ChangeQuickRedirect;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberBuilder implements NumberContract {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected int maximumFractionDigits = 2;
    protected int minimumFractionDigits = 0;
    /**
     * Fallback used whenever roundingMode has been set to null, so neither formatter receives a
     * null mode.
     */
    private final RoundingMode DEFAULT_MODE = RoundingMode.HALF_EVEN;
    protected RoundingMode roundingMode = DEFAULT_MODE;
    /**
     * Only localFormat reads this; getDecimalNumber turns grouping off, because separators in the
     * text would stop BigDecimal from parsing it.
     */
    protected boolean groupWithSymbol = true;

    /**
     * Rounds by formatting to text and parsing it back. For example, 1.125 with max 2 and
     * HALF_EVEN formats as "1.12" and returns 1.12, while 3.0 with min 0 gives "3", which parses
     * to a BigDecimal of scale 0.
     */
    public BigDecimal getDecimalNumber(Number number) {
        Object obj = null;
        // When PatchProxy reports a supported result, that result is returned and the rest of the
        // method is skipped; the same guard opens each overridden method below.
        com.meituan.robust.PatchProxyResult proxy = com.meituan.robust.PatchProxy.proxy(new Object[]{number}, this, changeQuickRedirect, false, 15767, new Class[]{Number.class});
        if (proxy.isSupported) {
            return (BigDecimal) proxy.result;
        }
        NumberFormat numberFormat = DecimalFormat.getInstance(LocaleUtil.getLocaleByLocaleStr(Shark.getConfiguration().getDefaultLocale()));
        numberFormat.setGroupingUsed(false);
        // Plain ASCII digits, '.' and '-' so that BigDecimal can read the text back.
        if (numberFormat instanceof DecimalFormat) {
            ((DecimalFormat) numberFormat).setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.ROOT));
        }
        // The minimum is set before the maximum, and NumberFormat lowers the minimum when a
        // smaller maximum is set, so the maximum wins. For example, min 4 and max 2 yield at most
        // 2 digits.
        numberFormat.setMinimumFractionDigits(this.minimumFractionDigits);
        numberFormat.setMaximumFractionDigits(this.maximumFractionDigits);
        try {
            if (this.roundingMode != null) {
                obj = this.roundingMode;
            } else {
                obj = this.DEFAULT_MODE;
            }
            // Any exception from setRoundingMode is swallowed, which leaves the format's own
            // rounding in place.
            numberFormat.setRoundingMode((RoundingMode) obj);
        } catch (Exception unused) {
        }
        // NaN or infinite input formats to text that BigDecimal cannot parse, so the constructor
        // below throws NumberFormatException.
        String format = numberFormat.format(number);
        return new BigDecimal(format);
    }

    /**
     * The with* setters store values unchecked and return this; the values only take effect when a
     * format method runs.
     */
    public NumberBuilder withGroupWithSymbol(boolean groupWithSymbol) {
        this.groupWithSymbol = groupWithSymbol;
        return this;
    }

    public NumberBuilder withMaximumFractionDigits(int maximumFractionDigits) {
        this.maximumFractionDigits = maximumFractionDigits;
        return this;
    }

    public NumberBuilder withMinimumFractionDigits(int minimumFractionDigits) {
        this.minimumFractionDigits = minimumFractionDigits;
        return this;
    }

    public NumberBuilder withRoundMode(RoundingMode roundingMode) {
        this.roundingMode = roundingMode;
        return this;
    }

    /**
     * The interface methods delegate to the with* setters, so both spellings change the same
     * fields.
     */
    @Override
    public NumberBuilder groupWithSymbol(boolean z) {
        com.meituan.robust.PatchProxyResult proxy = com.meituan.robust.PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 15769, new Class[]{Boolean.TYPE});
        if (proxy.isSupported) {
            return (NumberBuilder) proxy.result;
        }
        return withGroupWithSymbol(z);
    }

    @Override
    public Spanned localFormat(Number number) {
        com.meituan.robust.PatchProxyResult proxy = com.meituan.robust.PatchProxy.proxy(new Object[]{number}, this, changeQuickRedirect, false, 15766, new Class[]{Number.class});
        if (proxy.isSupported) {
            return (Spanned) proxy.result;
        }
        // The number must be non-null. A zero value that needs no fraction digits short-cuts to
        // "0" without using the formatter, so negative zero also prints as "0".
        if (number.doubleValue() == 0.0d && this.minimumFractionDigits <= 0) {
            return new L10nNumberSpannableString("0", number);
        }
        DecimalFormat decimalFormat = RealNumberFormatter.getDecimalFormat();
        decimalFormat.setGroupingUsed(this.groupWithSymbol);
        try {
            RoundingMode defaultMode;
            if (this.roundingMode != null) {
                defaultMode = this.roundingMode;
            } else {
                defaultMode = this.DEFAULT_MODE;
            }
            decimalFormat.setRoundingMode(defaultMode);
        } catch (Exception unused) {
        }
        // For example, 1234.5 with min 0 and max 2 keeps one fraction digit, and with min 2 it is
        // padded to two.
        decimalFormat.setMinimumFractionDigits(this.minimumFractionDigits);
        decimalFormat.setMaximumFractionDigits(this.maximumFractionDigits);
        return new L10nNumberSpannableString(decimalFormat.format(number), number);
    }

    @Override
    public NumberBuilder maximumFractionDigits(int i) {
        com.meituan.robust.PatchProxyResult proxy = com.meituan.robust.PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 15770, new Class[]{Integer.TYPE});
        if (proxy.isSupported) {
            return (NumberBuilder) proxy.result;
        }
        return withMaximumFractionDigits(i);
    }

    @Override
    public NumberBuilder minimumFractionDigits(int i) {
        com.meituan.robust.PatchProxyResult proxy = com.meituan.robust.PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 15771, new Class[]{Integer.TYPE});
        if (proxy.isSupported) {
            return (NumberBuilder) proxy.result;
        }
        return withMinimumFractionDigits(i);
    }

    @Override
    public NumberBuilder setRoundMode(RoundingMode roundingMode) {
        com.meituan.robust.PatchProxyResult proxy = com.meituan.robust.PatchProxy.proxy(new Object[]{roundingMode}, this, changeQuickRedirect, false, 15768, new Class[]{RoundingMode.class});
        if (proxy.isSupported) {
            return (NumberBuilder) proxy.result;
        }
        return withRoundMode(roundingMode);
    }
}
