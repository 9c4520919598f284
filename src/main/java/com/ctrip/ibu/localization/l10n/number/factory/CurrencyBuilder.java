/*
 * Formats an amount of money as styled text, or as a rounded BigDecimal, for one currency. Chained
 * setters store numeric options in a NumberBuilder and styling in an IBUCurrencyFormatStyle. Both
 * objects are read again on each format call. Before formatting, the fraction-digit limits are
 * resolved from per-currency defaults and any custom values, then written back into numberBuilder.
 * If no currency code was set, the current app currency is written into style at format time. That
 * code is then reused by every later call on this instance.
 */
package com.ctrip.ibu.localization.l10n.number.factory;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.core.util.Pair;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.l10n.number.formatter.RealCurrencyFormatter;
import com.ctrip.ibu.localization.l10n.number.formatter.old.L10nFormatHelper;
import com.ctrip.ibu.localization.l10n.number.style.IBUCurrencyFormatStyle;
import com.ctrip.ibu.localization.site.IBUCurrencyManager;
import com.ctrip.ibu.localization.util.LogcatUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class CurrencyBuilder implements CurrencyNumberContract<CurrencyBuilder> {

    /**
     * Holds rounding, grouping and fraction-digit settings; the format methods overwrite its
     * fraction limits on every call.
     */
    protected NumberBuilder numberBuilder;
    protected IBUCurrencyFormatStyle style;
    /**
     * Set by minimumFractionDigits(int) and never cleared; while true, the format methods keep the
     * caller's minimum instead of the currency default.
     */
    protected boolean isCustomMinimFraction = false;
    /**
     * Set by maximumFractionDigits(int) and never cleared; while true, the caller's maximum is
     * kept only within the currency default range.
     */
    protected boolean isCustomMaximumFraction = false;
    //是否对USD、DKK、SEK使用特殊货币符号
    private boolean isSpecial = false;

    public CurrencyBuilder() {
        this.numberBuilder = new NumberBuilder();
        this.style = new IBUCurrencyFormatStyle();
    }

    /**
     * Only changes which symbol lookup getCurrencySymbol uses.
     */
    public CurrencyBuilder isSpecial(boolean isSpecial) {
        this.isSpecial = isSpecial;
        return this;
    }

    /**
     * Takes the special lookup only when isSpecial is true and the argument is "USD", "DKK" or
     * "SEK"; otherwise it takes the normal lookup. Either lookup is given style's currency code.
     * With isSpecial false, "USD" still takes the normal lookup.
     */
    public String getCurrencySymbol(String currencyCode) {
        if (!isSpecial
                || (!currencyCode.equals("USD") && !currencyCode.equals("DKK")
                && !currencyCode.equals("SEK"))) {
            return RealCurrencyFormatter.getCurrencySymbol(style.getCurrencyCode());
        }
        return RealCurrencyFormatter.getCurrencySymbolSpecial(style.getCurrencyCode());
    }

    /**
     * Resolves fraction digits the same way localFormat does, but returns the rounded number with
     * no symbol or spans.
     */
    public BigDecimal getFormattedCurrencyNumber(Number num) {
        // A null or empty code is replaced by the current app currency, which stays set for later
        // calls.
        if (style.getCurrencyCode() == null || TextUtils.isEmpty(style.getCurrencyCode())) {
            style.setCurrencyCode(IBUCurrencyManager.getInstance().getCurrentCurrency().getName());
        }

        // first is the currency's default minimum fraction count, second its default maximum.
        Pair<Integer, Integer> pair = RealCurrencyFormatter.getMinAndMaxDefaultFractionFromShark(style.getCurrencyCode());
        int minimumFractionDigits = pair.first;
        int maximumFractionDigits = pair.second;

        // A custom minimum of 0 or more is kept; a negative one falls back to the default. It is
        // not checked against the maximum.
        if (isCustomMinimFraction) {
            numberBuilder.minimumFractionDigits(numberBuilder.minimumFractionDigits >= 0 ? numberBuilder.minimumFractionDigits : minimumFractionDigits);
        } else {
            numberBuilder.minimumFractionDigits(minimumFractionDigits);
        }
        // A custom maximum is kept only within 0..default max. With a default of 2: custom 1 gives
        // 1, custom 4 gives 2, and custom -1 gives 2.
        if (isCustomMaximumFraction) {
            numberBuilder.maximumFractionDigits((numberBuilder.maximumFractionDigits <= maximumFractionDigits && numberBuilder.maximumFractionDigits >= 0) ? numberBuilder.maximumFractionDigits : maximumFractionDigits);
        } else {
            numberBuilder.maximumFractionDigits(maximumFractionDigits);
        }
        return numberBuilder.getDecimalNumber(num);
    }

    /**
     * Builds the full currency string, then puts number spans over the digits and symbol spans
     * over the symbol text.
     */
    @Override
    public Spanned localFormat(Number num) {
        if (style.getCurrencyCode() == null || TextUtils.isEmpty(style.getCurrencyCode())) {
            style.setCurrencyCode(IBUCurrencyManager.getInstance().getCurrentCurrency().getName());
        }
        Pair<Integer, Integer> pair = RealCurrencyFormatter.getMinAndMaxDefaultFractionFromShark(style.getCurrencyCode());
        int minimumFractionDigits = pair.first;
        int maximumFractionDigits = pair.second;

        if (isCustomMinimFraction) {
            numberBuilder.minimumFractionDigits(numberBuilder.minimumFractionDigits >= 0 ? numberBuilder.minimumFractionDigits : minimumFractionDigits);
        } else {
            numberBuilder.minimumFractionDigits(minimumFractionDigits);
        }
        if (isCustomMaximumFraction) {
            numberBuilder.maximumFractionDigits((numberBuilder.maximumFractionDigits <= maximumFractionDigits && numberBuilder.maximumFractionDigits >= 0) ? numberBuilder.maximumFractionDigits : maximumFractionDigits);
        } else {
            numberBuilder.maximumFractionDigits(maximumFractionDigits);
        }
        String formatedNumber = numberBuilder.localFormat(num).toString();

        // The currency's format pattern receives the symbol as its first argument and the number
        // text as its second.
        String currencyFormat = RealCurrencyFormatter.getCurrencyFormat(style.getCurrencyCode());

        String currencySymbol = getCurrencySymbol(style.getCurrencyCode());
        //如果是release包并且读不到货币符号，直接用货币代码显示
        if (Shark.getConfiguration().isDebug() || !currencySymbol.equals("")) {
        } else {
            currencySymbol = style.getCurrencyCode();
        }
        // The minus sign is taken off before filling the pattern and put back in front of the
        // whole result. So "-12.50" yields "-" followed by the formatted string, and the sign
        // comes before any leading symbol.
        boolean isLTZero = formatedNumber.startsWith("-");
        if (isLTZero) {
            formatedNumber = formatedNumber.substring(1);
        }
        String formatCurrency = String.format(currencyFormat, currencySymbol, formatedNumber);
        if (isLTZero) {
            formatCurrency = "-" + formatCurrency;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(formatCurrency);
        List<Object> numberSpans = style.getNumberSpans();
        if (numberSpans != null && !numberSpans.isEmpty()) {
            // Uses the first place the number text occurs in the result. If setSpan throws, for
            // example on an index out of range, the error is logged, and it is rethrown only in
            // debug builds.
            int numberStartIndex = formatCurrency.indexOf(formatedNumber);
            int numberEndIndex = numberStartIndex + formatedNumber.length();
            for (Object span : numberSpans) {
                try {
                    builder.setSpan(span, numberStartIndex, numberEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    LogcatUtil.e("IBUCurrencyFormatter", e.getMessage(), e);
                    if (Shark.getConfiguration().isDebug()) {
                        throw e;
                    }
                }
            }
        }
        List<Object> symbolSpans = style.getSymbolSpans();
        if (symbolSpans != null && !symbolSpans.isEmpty()) {
            // The span range is found from the symbol-with-separator text, which can differ from
            // currencySymbol above. When that text is empty, no symbol spans are applied.
            String symbol = L10nFormatHelper.getCurrencySymbolWithSeparator(style.getCurrencyCode());
            if (!TextUtils.isEmpty(symbol)) {
                int symbolStartIndex = formatCurrency.indexOf(symbol);
                int symbolEndIndex = symbolStartIndex + symbol.length();
                for (Object span : symbolSpans) {
                    try {
                        builder.setSpan(span, symbolStartIndex, symbolEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                        LogcatUtil.e("IBUCurrencyFormatter", e.getMessage(), e);
                        if (Shark.getConfiguration().isDebug()) {
                            throw e;
                        }
                    }
                }
            }
        }
        // The SpannableStringBuilder is returned as the Spanned result.
        return builder;
    }

    /**
     * Each styling setter below stores its value in style and returns this for chaining.
     */
    @Override
    public CurrencyBuilder setNumberColorInt(int color) {
        style.setNumberColorInt(color);
        return this;
    }

    @Override
    public CurrencyBuilder setNumberColor(Context context, @ColorRes int res) {
        style.setNumberColor(context, res);
        return this;
    }

    @Override
    public CurrencyBuilder setSymbolColorInt(int color) {
        style.setSymbolColorInt(color);
        return this;
    }

    @Override
    public CurrencyBuilder setSymbolColor(Context context, @ColorRes int res) {
        style.setSymbolColor(context, res);
        return this;
    }

    @Override
    public CurrencyBuilder setNumberTypeface(int style) {
        this.style.setNumberTypeface(style);
        return this;
    }

    @Override
    public CurrencyBuilder setSymbolTypeface(int style) {
        this.style.setSymbolTypeface(style);
        return this;
    }

    @Override
    public CurrencyBuilder setSymbolPixelSize(@Dimension int pixelSize) {
        style.setSymbolPixelSize(pixelSize);
        return this;
    }

    @Override
    public CurrencyBuilder setSymbolRelativePixelSize(@Dimension int pixelSize) {
        style.setSymbolRelativePixelSize(pixelSize);
        return this;
    }

    @Override
    public CurrencyBuilder setSymbolSize(Context context, @DimenRes int res) {
        style.setSymbolSize(context, res);
        return this;
    }

    @Override
    public CurrencyBuilder setNumberPixelSize(@Dimension int pixelSize) {
        style.setNumberPixelSize(pixelSize);
        return this;
    }

    @Override
    public CurrencyBuilder setNumberRelativePixelSize(@Dimension int pixelSize) {
        style.setNumberRelativePixelSize(pixelSize);
        return this;
    }

    @Override
    public CurrencyBuilder setNumberSize(Context context, @DimenRes int res) {
        style.setNumberSize(context, res);
        return this;
    }

    /**
     * A null or empty code here means the current app currency is used at format time.
     */
    @Override
    public CurrencyBuilder currencyCode(String currencyCode) {
        style.setCurrencyCode(currencyCode);
        return this;
    }

    @Override
    public CurrencyBuilder groupWithSymbol(boolean groupWithSymbol) {
        numberBuilder.groupWithSymbol(groupWithSymbol);
        return this;
    }

    /**
     * Passed through to numberBuilder, which applies it when the fraction digits are cut.
     */
    @Override
    public CurrencyBuilder setRoundMode(RoundingMode mode) {
        numberBuilder.setRoundMode(mode);
        return this;
    }

    /**
     * Marks the minimum as custom; a negative count later resolves to the currency default.
     */
    @Override
    public CurrencyBuilder minimumFractionDigits(int count) {
        isCustomMinimFraction = true;
        numberBuilder.minimumFractionDigits(count);
        return this;
    }

    /**
     * Marks the maximum as custom; a count above the currency default is cut down to that default
     * when formatting.
     */
    @Override
    public CurrencyBuilder maximumFractionDigits(int count) {
        isCustomMaximumFraction = true;
        numberBuilder.maximumFractionDigits(count);
        return this;
    }

    /**
     * The spans are placed over the number's range in localFormat.
     */
    @Override
    public CurrencyBuilder addNumberSpans(Object... numberSpans) {
        style.addNumberSpans(numberSpans);
        return this;
    }

    /**
     * The spans are placed over the symbol-with-separator range in localFormat.
     */
    @Override
    public CurrencyBuilder addSymbolSpans(Object... symbolSpans) {
        style.addSymbolSpans(symbolSpans);
        return this;
    }
}
