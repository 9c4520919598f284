/*
 * Holds the search inputs needed to build a flight-list preload request, with a check for whether
 * any required input is missing.
 */
package com.ctrip.ibu.flight.business.preload;

import com.ctrip.ibu.flight.business.enumeration.EFlightClass;
import com.ctrip.ibu.flight.business.model.FlightCity;
import com.ctrip.ibu.flight.support.FlightPassengerCountEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.joda.time.DateTime;

public class FlightListPreloadParams {

    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean isIntl;

    public FlightCity departCity;

    public FlightCity arrivalCity;

    public DateTime departTime;

    public DateTime returnTime;

    public boolean isRoundWay;

    public boolean isGroupClass;

    public EFlightClass flightClass;

    public FlightPassengerCountEntity passengerCountEntity;

    //经过转化后的日期字符串
    public String dDateSting;
    public String aDateSting;

    /**
     * True when a required input is missing: either city, the depart time, the return time (round
     * trips only), the class, the passenger entity, or a passenger total below 1. A one-way search
     * with a null returnTime still passes, and the preload callers skip their work when this is
     * true.
     */
    public boolean isParamsDismiss() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1957, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return departCity == null
                || arrivalCity == null
                || departTime == null
                || (isRoundWay && returnTime == null)
                || flightClass == null
                || passengerCountEntity == null
                || passengerCountEntity.getAllCount() < 1;
    }
}
