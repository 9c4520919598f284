/*
 * Formats numbers by handing each one to a strategy object supplied by the caller. A
 * NumberContract turns the number into styled Spanned text, and a CurrencyBuilder turns it into a
 * BigDecimal amount. Both entry points first offer the call to the Robust PatchProxy and return
 * its result when the proxy reports the call as supported.
 */
package com.ctrip.ibu.localization.l10n.number;

import android.text.Spanned;

import com.ctrip.ibu.localization.l10n.number.factory.CurrencyBuilder;
import com.ctrip.ibu.localization.l10n.number.factory.NumberContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.math.BigDecimal;

/**
 * 将数字按照地区代码转化成本地数字显示
 */

public class L10nNumberManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Does no formatting of its own; all the locale rules come from numberContract.localFormat.
     */
    public static Spanned format(Number number, NumberContract numberContract) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{number, numberContract}, null, changeQuickRedirect, true,
                15707, new Class[]{Number.class, NumberContract.class});
        if (result.isSupported) {
            return (Spanned) result.result;
        }
        return numberContract.localFormat(number);
    }

    /**
     * Returns whatever BigDecimal the builder computes; its rounding and scale are decided inside
     * CurrencyBuilder.
     */
    public static BigDecimal getFormattedCurrencyNumber(Number number, CurrencyBuilder currencyBuilder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{number, currencyBuilder}, null, changeQuickRedirect, true,
                15708, new Class[]{Number.class, CurrencyBuilder.class});
        if (result.isSupported) {
            return (BigDecimal) result.result;
        }
        return currencyBuilder.getFormattedCurrencyNumber(number);
    }
}
