/*
 * Builds a flight-status landing URL and hands it to the app router. The short overload forwards
 * to the full one with every flight field empty. The full one reads the base URL from
 * FlightMCDManager and returns silently if that URL is missing. It then defaults the origin,
 * appends the query parameters and, when a Bundle is given, lets the router dispatcher rewrite the
 * URL before opening it.
 */
package com.ctrip.ibu.flight.tools.manager;

import android.content.Context;
import android.os.Bundle;

import com.ctrip.ibu.flight.tools.utils.FlightRouter;
import com.ctrip.ibu.framework.router.routertools.tools.IBURouterDispatcher;
import com.ctrip.ibu.utility.StringUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightStatusRouterManager {

    public static final String HOME_ORIGIN = "201";
    public static final String DEFAULT_ORIGIN = "999";
    /**
     * Positional template appended right after the base URL. Each field is inserted as given, with
     * no encoding, and a null field is written as the text null.
     */
    private static final String HOME_PARAMS = "&flightNo=%1$s&queryDate=%2$s&dcode=%3$s&acode=%4$s&origin=%5$s&fromSeo=%6$s";
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void openFlightStatusHome(Context context, String origin) {
        if (PatchProxy.proxy(new Object[]{context, origin}, null, changeQuickRedirect, true, 4564, new Class[]{Context.class, String.class}).isSupported) {
            return;
        }
        // Every flight field is empty, so with origin 201 the appended part reads
        // &flightNo=&queryDate=&dcode=&acode=&origin=201&fromSeo=.
        openFlightStatusHome(context, "", "", "", "", origin, "", null);
    }

    public static void openFlightStatusHome(Context context, String flightNo, String queryDate, String departureCode, String arrivalCode, String origin, String fromSeo, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{context, flightNo, queryDate, departureCode, arrivalCode, origin, fromSeo, bundle}, null, changeQuickRedirect, true, 4565, new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class, String.class, Bundle.class}).isSupported) {
            return;
        }
        String mURL = FlightMCDManager.getFlightStatusCTHybridUrl();
        if (StringUtil.emptyOrNull(mURL)) {
            return;
        }
        if (StringUtil.emptyOrNull(origin)) {
            origin = DEFAULT_ORIGIN;
        }
        mURL = mURL + String.format(HOME_PARAMS, flightNo, queryDate, departureCode, arrivalCode, origin, fromSeo);
        if (bundle != null) {
            // Only a non-null Bundle sends the URL through the dispatcher's transformation;
            // without one the formatted URL is opened unchanged.
            mURL = IBURouterDispatcher.INSTANCE.getTransformedLandingPageUrlString(mURL, bundle);
        }
        FlightRouter.openURL(context, mURL);
    }
}
