/*
 * Builds the address of a small airline icon from the airline code and the screen density.
 * getScreenDensity buckets the device density into one of three ScreenDensity levels,
 * getSmallFlightAirlineUrl maps that level to a size label, and the label and code fill a string
 * resource template. Each method first passes its arguments to PatchProxy and returns the proxy's
 * result instead whenever isSupported is set.
 */
package com.ctrip.ibu.flight.tools.helper;

import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.DeviceParamterUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.util.Locale;

public class FlightAirLineIconHelper {
    private final static String HDPITYPE = "1.5x";
    private final static String XHDPITYPE = "2x";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Buckets by half-open ranges: 1.5 gives HDPI, 2.0 and 2.5 give XHDPI, 3.0 and above give
     * XXHDPI.
     */
    private static ScreenDensity getScreenDensity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4454, new Class[0]);
        if (result.isSupported) {
            return (ScreenDensity) result.result;
        }
        float density = DeviceParamterUtil.getScreenDensity(ContextHolder.sContext);
        if (density < 2.0f) {
            return ScreenDensity.HDPI;
        } else if (density >= 2.0f && density < 3.0f) {
            return ScreenDensity.XHDPI;
        } else {
            return ScreenDensity.XXHDPI;
        }
    }

    public enum ScreenDensity {
        HDPI,
        XHDPI,
        XXHDPI;

        public static ChangeQuickRedirect changeQuickRedirect;
    }


    public static String getSmallFlightAirlineUrl(String airlineCode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{airlineCode}, null, changeQuickRedirect, true, 4453,
                new Class[]{String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        ScreenDensity screenDensity = getScreenDensity();
        String density = HDPITYPE;
        // Only XXHDPI gets the "2x" label; HDPI and XHDPI both get "1.5x", so a density of 2.5
        // yields "1.5x" and 3.0 yields "2x".
        switch (screenDensity) {
            case HDPI:
                density = HDPITYPE;
                break;
            case XXHDPI:
                density = XHDPITYPE;
                break;
            case XHDPI:
            default:
                density = HDPITYPE;
                break;
        }
        // A null code becomes an empty string. Other codes are lowercased with Locale.US so the
        // result does not depend on the device language, for example "CA" becomes "ca".
        return ContextHolder.sContext.getString(R.string.flight_airline_icon_url, density, airlineCode == null ? "" : airlineCode.toLowerCase(Locale.US));
    }

}
