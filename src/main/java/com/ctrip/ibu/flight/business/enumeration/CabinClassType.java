/*
 * Maps the flight-class enum onto a four-value cabin class, and each cabin class onto the string
 * resource id of its label. Both static methods first let PatchProxy supply the result through
 * changeQuickRedirect. They run their own switch only when PatchProxy reports the call as
 * unsupported.
 */
package com.ctrip.ibu.flight.business.enumeration;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.io.Serializable;

public enum CabinClassType implements Serializable {
    Economy, Premium, Business, First;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Super becomes Premium and the other three keep their names. A null argument throws
     * NullPointerException at the switch, because switching on an enum calls ordinal().
     */
    public static CabinClassType create(EFlightClass eFlightClass) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{eFlightClass}, null, changeQuickRedirect, true, 1768, new Class[]{EFlightClass.class});
        if (result.isSupported) {
            return (CabinClassType) result.result;
        }
        switch (eFlightClass) {
            case Economy:
                return Economy;
            case Super:
                return Premium;
            case Business:
                return Business;
            case First:
                return First;
            default:
                return Economy;
        }
    }

    /**
     * Premium gets the super economy label. Every current constant has its own case, so the
     * default economy label applies only to a constant added later.
     */
    public static int getClassResId(CabinClassType cabinClassType) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{cabinClassType}, null, changeQuickRedirect, true, 1769, new Class[]{CabinClassType.class});
        if (result.isSupported) {

            return (Integer) result.result;
        }

        switch (cabinClassType) {
            case Economy:
                return R.string.key_flight_class_economy;
            case Premium:
                return R.string.key_flight_class_super_economy;
            case Business:
                return R.string.key_flight_class_business;
            case First:
                return R.string.key_flight_class_first;
            default:
                return R.string.key_flight_class_economy;
        }
    }
}
