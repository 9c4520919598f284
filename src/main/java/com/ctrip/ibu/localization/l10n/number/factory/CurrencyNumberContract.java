package com.ctrip.ibu.localization.l10n.number.factory;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;

/**
 * N is the implementing builder type, so every setter returns it and calls can be chained.
 */
public interface CurrencyNumberContract<N extends CurrencyNumberContract> extends NumberContract {
    /**
     * 设置数字的颜色
     *
     * @param color
     */
    N setNumberColorInt(@ColorInt int color);

    /**
     * 设置数字的颜色
     *
     * @param res
     */
    N setNumberColor(final Context context, @ColorRes int res);

    /**
     * 设置Symbol的颜色
     *
     * @param color
     */
    N setSymbolColorInt(@ColorInt int color);

    /**
     * 设置Symbol的颜色
     *
     * @param res
     */
    N setSymbolColor(final Context context, @ColorRes int res);

    /**
     * 设置默认数字格式化样式
     *
     * @param style
     */
    N setNumberTypeface(int style);

    /**
     * 设置默认货币符号样式
     *
     * @param style
     */
    N setSymbolTypeface(int style);

    /**
     * 设置货币Symbol的大小 setXpx---设置绝对大小
     */
    N setSymbolPixelSize(@Dimension int pixelSize);

    /**
     * 设置货币Symbol的大小 setRxpx---设置相对默认Symbol的大小
     */
    N setSymbolRelativePixelSize(@Dimension int pixelSize);

    /**
     * 设置货币Symbol的大小
     *
     * @param context
     * @param res
     */
    N setSymbolSize(final Context context, @DimenRes int res);

    /**
     * 设置数字部分的大小 setXpx---设置绝对大小
     */
    N setNumberPixelSize(@Dimension int pixelSize);

    /**
     * 设置数字部分的大小 setRxpx---设置相对默认数字的大小
     */
    N setNumberRelativePixelSize(@Dimension int pixelSize);

    /**
     * 设置数字部分的大小
     *
     * @param context
     * @param res
     */
    N setNumberSize(final Context context, @DimenRes int res);

    /**
     * These spans are applied only to the number part of the formatted currency string.
     */
    N addNumberSpans(Object... numberSpans);

    /**
     * These spans are applied only to the currency symbol part, not to the number.
     */
    N addSymbolSpans(Object... symbolSpans);

    /**
     * 设置货币代码，需为ISO 4217货币代码，例如"USD", "CHF", "JPY"等。
     */
    N currencyCode(String currencyCode);
}
