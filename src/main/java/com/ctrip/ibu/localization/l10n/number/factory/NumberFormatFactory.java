/*
 * Static entry points, each of which creates a new builder of one kind with its no-argument
 * constructor. Nothing is cached, so settings chained on one returned builder never affect
 * another.
 */
package com.ctrip.ibu.localization.l10n.number.factory;

import com.meituan.robust.ChangeQuickRedirect;

public class NumberFormatFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static NumberBuilder numberBuilder() {
        // A result reported by PatchProxy replaces the new instance; the same guard precedes
        // construction in each method below.
        com.meituan.robust.PatchProxyResult proxy = com.meituan.robust.PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15772, new Class[0]);
        if (proxy.isSupported) {
            return (NumberBuilder) proxy.result;
        }
        // A fresh NumberBuilder starts with max 2 and min 0 fraction digits, HALF_EVEN rounding
        // and grouping on.
        return new NumberBuilder();
    }

    public static CurrencyBuilder currencyBuilder() {
        com.meituan.robust.PatchProxyResult proxy = com.meituan.robust.PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15773, new Class[0]);
        if (proxy.isSupported) {
            return (CurrencyBuilder) proxy.result;
        }
        return new CurrencyBuilder();
    }

    public static MeasurementBuilder measurementBuilder() {
        com.meituan.robust.PatchProxyResult proxy = com.meituan.robust.PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15774, new Class[0]);
        if (proxy.isSupported) {
            return (MeasurementBuilder) proxy.result;
        }
        return new MeasurementBuilder();
    }

    public static ShortNumberBuilder shortNumberBuilder() {
        com.meituan.robust.PatchProxyResult proxy = com.meituan.robust.PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15775, new Class[0]);
        if (proxy.isSupported) {
            return (ShortNumberBuilder) proxy.result;
        }
        return new ShortNumberBuilder();
    }

    public static ShortCurrencyBuilder shortCurrencyBuilder() {
        com.meituan.robust.PatchProxyResult proxy = com.meituan.robust.PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15776, new Class[0]);
        if (proxy.isSupported) {
            return (ShortCurrencyBuilder) proxy.result;
        }
        return new ShortCurrencyBuilder();
    }
}
