/*
 * Builds low-price lookup requests for a city pair and a date and hands them to the shared
 * CTHTTPClient. Each overload creates a FlightGetLowPriceRequest from the current nonstandardType,
 * fills in the two cities and the date, wraps the request with TripHttpRequest and sends it. The
 * first overload passes the caller's CTHTTPCallback straight through and returns nothing. The
 * other two set flightWayType to "RT", forward results to an IFlightRequestCallback together with
 * the request tag, and return that same tag.
 */
package com.ctrip.ibu.flight.module.calendar.model;

import com.ctrip.ibu.flight.business.jrequest.FlightGetLowPriceRequest;
import com.ctrip.ibu.flight.business.jresponse.FlightGetLowPriceResponse;
import com.ctrip.ibu.flight.business.network.IFlightRequestCallback;
import com.ctrip.ibu.flight.common.base.model.FlightBaseModel;
import com.ctrip.ibu.network.env.TripHttpRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.httpv2.CTHTTPCallback;
import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPError;
import ctrip.android.httpv2.CTHTTPRequest;
import ctrip.android.httpv2.CTHTTPResponse;

import org.joda.time.DateTime;

public class FlightCalendarJModel extends FlightBaseModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed to each request's constructor when the request is built. It starts as the string
     * "false", not a boolean.
     */
    private String nonstandardType = "false";

    public void requestFltLowPrice(String dCity,
                                   String aCity,
                                   DateTime dateTime,
                                   CTHTTPCallback<FlightGetLowPriceResponse> callback) {
        AppMethodBeat.i(21264);
        // If a patch is installed for this method it runs instead, and the body below is skipped.
        if (PatchProxy.proxy(new Object[]{dCity, aCity, dateTime, callback}, this, changeQuickRedirect, false, 264, new Class[]{String.class, String.class, DateTime.class, CTHTTPCallback.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(21264);
            return;
        }
        FlightGetLowPriceRequest jRequest = new FlightGetLowPriceRequest(nonstandardType);

        jRequest.dCity = dCity;
        jRequest.aCity = aCity;

        // Uses a Joda pattern with zero-padded month and day. dateTime is dereferenced here, so it
        // must not be null.
        jRequest.dDate = dateTime.toString("yyyy-MM-dd");

        CTHTTPRequest httpRequest = TripHttpRequest.buildHTTPRequest(jRequest);
        // The caller's callback is handed over unchanged and receives the raw response or error,
        // with no request tag.
        CTHTTPClient.getInstance().sendRequest(httpRequest, callback);
        AppMethodBeat.o(21264);
    }

    public void setNonstandardType(String nonstandardType) {
        // Not null-checked. The value is read by the next request that is built and is not applied
        // to requests already sent.
        this.nonstandardType = nonstandardType;
    }

    /**
     * 获取往返最低价
     *
     * @return requestTag
     */
    public String requestFltLowPrice(String dCity,
                                     String aCity,
                                     DateTime dateTime,
                                     int endInterval,
                                     final IFlightRequestCallback<FlightGetLowPriceResponse> callback) {
        AppMethodBeat.i(21265);
        // The int is boxed because the proxy takes its arguments as an Object array, with
        // Integer.TYPE describing the original parameter.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dCity, aCity, dateTime, new Integer(endInterval), callback}, this, changeQuickRedirect, false, 265, new Class[]{String.class, String.class, DateTime.class, Integer.TYPE, IFlightRequestCallback.class}, String.class);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(21265);
            return patched;
        }
        FlightGetLowPriceRequest jRequest = new FlightGetLowPriceRequest(nonstandardType);

        jRequest.dCity = dCity;
        jRequest.aCity = aCity;

        jRequest.dDate = dateTime.toString("yyyy-MM-dd");

        // The start interval is fixed at 0 and only the end comes from the caller. The offset is
        // fixed at -1, unlike in the other round-trip overload.
        jRequest.startInterval = 0;
        jRequest.endInterval = endInterval;

        jRequest.flightWayType = "RT";
        jRequest.offset = -1;

        // Declared final so the anonymous callback can read this same request's tag.
        final CTHTTPRequest httpRequest = TripHttpRequest.buildHTTPRequest(jRequest);
        CTHTTPClient.getInstance().sendRequest(httpRequest, new CTHTTPCallback<FlightGetLowPriceResponse>() {
            // The anonymous callback has its own patch slot, with indices 267 and 268, separate
            // from the enclosing method's 265.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onError(CTHTTPError ctHTTPError) {
                AppMethodBeat.i(21261);
                if (PatchProxy.proxy(new Object[]{ctHTTPError}, this, changeQuickRedirect, false, 268, new Class[]{CTHTTPError.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(21261);
                } else {
                    // Errors are passed on with this request's tag, the same value the method
                    // returns, so a caller running several lookups can tell which one failed.
                    callback.onRequestFailed(httpRequest.getRequestTag(), ctHTTPError);
                    AppMethodBeat.o(21261);
                }
            }

            @Override
            public void onResponse(CTHTTPResponse<FlightGetLowPriceResponse> ctHTTPResponse) {
                AppMethodBeat.i(21260);
                if (PatchProxy.proxy(new Object[]{ctHTTPResponse}, this, changeQuickRedirect, false, 267, new Class[]{CTHTTPResponse.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(21260);
                } else {
                    // Success is passed on with the same tag and the whole CTHTTPResponse wrapper.
                    callback.onRequestSuccess(httpRequest.getRequestTag(), ctHTTPResponse);
                    AppMethodBeat.o(21260);
                }
            }
        });


        AppMethodBeat.o(21265);
        // Returns the tag so callers can match it against the tag passed to their callback.
        return httpRequest.getRequestTag();
    }

    /**
     * Round-trip lookup for a single interval: startInterval is sent as both start and end, and
     * the caller sets the offset. The callback and return value work as in the overload above.
     */
    public String requestFltLowPrice(String dCity,
                                     String aCity,
                                     DateTime dateTime,
                                     int offset, int startInterval,
                                     final IFlightRequestCallback<FlightGetLowPriceResponse> callback) {
        AppMethodBeat.i(21266);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dCity, aCity, dateTime, new Integer(offset), new Integer(startInterval), callback}, this, changeQuickRedirect, false, 266, new Class[]{String.class, String.class, DateTime.class, Integer.TYPE, Integer.TYPE, IFlightRequestCallback.class}, String.class);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(21266);
            return patched;
        }
        FlightGetLowPriceRequest jRequest = new FlightGetLowPriceRequest(nonstandardType);

        jRequest.dCity = dCity;
        jRequest.aCity = aCity;

        jRequest.dDate = dateTime.toString("yyyy-MM-dd");

        jRequest.startInterval = startInterval;
        // For example, startInterval 3 sends start 3 and end 3.
        jRequest.endInterval = startInterval;

        jRequest.flightWayType = "RT";
        jRequest.offset = offset;

        final CTHTTPRequest httpRequest = TripHttpRequest.buildHTTPRequest(jRequest);
        // Uses the same forwarding as the overload above, with patch indices 269 and 270.
        CTHTTPClient.getInstance().sendRequest(httpRequest, new CTHTTPCallback<FlightGetLowPriceResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onError(CTHTTPError ctHTTPError) {
                AppMethodBeat.i(21263);
                if (PatchProxy.proxy(new Object[]{ctHTTPError}, this, changeQuickRedirect, false, 270, new Class[]{CTHTTPError.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(21263);
                } else {
                    callback.onRequestFailed(httpRequest.getRequestTag(), ctHTTPError);
                    AppMethodBeat.o(21263);
                }
            }

            @Override
            public void onResponse(CTHTTPResponse<FlightGetLowPriceResponse> ctHTTPResponse) {
                AppMethodBeat.i(21262);
                if (PatchProxy.proxy(new Object[]{ctHTTPResponse}, this, changeQuickRedirect, false, 269, new Class[]{CTHTTPResponse.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(21262);
                } else {
                    callback.onRequestSuccess(httpRequest.getRequestTag(), ctHTTPResponse);
                    AppMethodBeat.o(21262);
                }
            }
        });

        AppMethodBeat.o(21266);
        return httpRequest.getRequestTag();
    }
}
