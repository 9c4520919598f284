/*
 * Derives a currency's symbol position and surrounding separator from the format string
 * RealCurrencyFormatter returns, where "%1$s" marks the currency and "%2$s" the amount.
 * getCurrencySymbolWithSeparator then joins the symbol and that separator in the order the format
 * implies.
 */
package com.ctrip.ibu.localization.l10n.number.formatter.old;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ctrip.ibu.localization.l10n.number.CurrencySymbolOrder;
import com.ctrip.ibu.localization.l10n.number.formatter.RealCurrencyFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 旧版用法，已废弃
 */
@Deprecated
public class L10nFormatHelper {
    private static final String FORMATTER_PLACE_HOLDER_FOR_CURRENCY = "%1$s"; // currency
    private static final String FORMATTER_PLACE_HOLDER_FOR_AMOUNT = "%2$s"; // number

    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private static String getCurrencySeparator(@NonNull String currencyCode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{currencyCode}, null, changeQuickRedirect, true, 15807,
                new Class[]{String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null or empty format yields an empty separator.
        String format = RealCurrencyFormatter.getCurrencyFormat(currencyCode);
        if (TextUtils.isEmpty(format)) {
            return "";
        }

        // Removing both placeholders leaves only the literal text of the format, so "%1$s %2$s"
        // gives " ".
        return format.replace(FORMATTER_PLACE_HOLDER_FOR_CURRENCY, "")
                .replace(FORMATTER_PLACE_HOLDER_FOR_AMOUNT, "");
    }

    @NonNull
    private static String getCurrencySymbol(@NonNull String currencyCode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{currencyCode}, null, changeQuickRedirect, true, 15806,
                new Class[]{String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        return RealCurrencyFormatter.getCurrencySymbol(currencyCode);
    }

    public static CurrencySymbolOrder getCurrencySymbolOrder(@NonNull String currencyCode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{currencyCode}, null, changeQuickRedirect, true, 15805,
                new Class[]{String.class});
        if (result.isSupported) {
            return (CurrencySymbolOrder) result.result;
        }
        String format = RealCurrencyFormatter.getCurrencyFormat(currencyCode);
        // The order is read only when both placeholders are present; any other format falls
        // through to START.
        if (!(TextUtils.isEmpty(format)
                || !format.contains(FORMATTER_PLACE_HOLDER_FOR_AMOUNT)
                || !format.contains(FORMATTER_PLACE_HOLDER_FOR_CURRENCY))
                ) {
            int amountIndex = format.indexOf(FORMATTER_PLACE_HOLDER_FOR_AMOUNT);
            int currencyIndex = format.indexOf(FORMATTER_PLACE_HOLDER_FOR_CURRENCY);
            // Amount after currency means the symbol leads. "%1$s %2$s" gives START; "%2$s %1$s"
            // gives END, since the amount index is 0 and the currency index is 4.
            return amountIndex > currencyIndex ? CurrencySymbolOrder.START : CurrencySymbolOrder.END;
        }

        return CurrencySymbolOrder.START;
    }

    @NonNull
    public static String getCurrencySymbolWithSeparator(@NonNull String currencyCode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{currencyCode}, null, changeQuickRedirect, true, 15804,
                new Class[]{String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        CurrencySymbolOrder symbolOrder = getCurrencySymbolOrder(currencyCode);

        // Null is treated like START. A leading symbol is followed by the separator, so symbol "$"
        // with format "%1$s %2$s" gives "$ ". A trailing symbol is preceded by it, giving " $" for
        // "%2$s %1$s".
        if (symbolOrder == null || symbolOrder == CurrencySymbolOrder.START) {
            return getCurrencySymbol(currencyCode) + "" + getCurrencySeparator(currencyCode);
        }

        return "" + getCurrencySeparator(currencyCode) + getCurrencySymbol(currencyCode);
    }

}
