/*
 * Formats a distance given in kilometres in the user's preferred unit system, with no decimals.
 * L10nMeasurement converts the value from kilometres to the preferred unit. The measurement type
 * label is chosen by isMetric, so the number and its label both follow the stored unit preference.
 * Each method first defers to PatchProxy.proxy when it reports isSupported.
 */
package com.ctrip.ibu.flight.tools.utils;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.l10n.measurement.L10nMeasurement;
import com.ctrip.ibu.localization.l10n.number.L10nNumberManager;
import com.ctrip.ibu.localization.l10n.number.factory.NumberFormatFactory;
import com.ctrip.ibu.localization.l10n.support.I10nStoreManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FlightMeasureUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getDistanceShowTextUsingKM(double distance) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Double(distance)}, null, changeQuickRedirect, true, 4768, new Class[]{Double.TYPE});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Minimum and maximum fraction digits are both 0, so the converted value is shown as a
        // whole number.
        return L10nNumberManager.format(
                new L10nMeasurement().kilometer().to().preference().convert(distance),
                NumberFormatFactory
                        .measurementBuilder()
                        .measurementType(isMetric() ? "KILOMETER" : "MILE")
                        .minimumFractionDigits(0)
                        .maximumFractionDigits(0)
        ).toString();
    }

    public static boolean isMetric() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4769, new Class[0]);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // With the constant first, equalsIgnoreCase makes a null preference count as not metric,
        // which leads to mile formatting.
        return "METRIC".equalsIgnoreCase(I10nStoreManager.get(Shark.getContext()).getUnitPreference());
    }
}
