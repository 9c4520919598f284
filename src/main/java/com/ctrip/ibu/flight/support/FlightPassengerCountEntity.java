/*
 * Holds the adult, child and infant counts for a flight search as a Serializable, Gson-exposed
 * entity, with helpers for totals, type checks, the passenger limit and a field-by-field copy.
 */
package com.ctrip.ibu.flight.support;

import com.google.gson.annotations.Expose;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

import androidx.annotation.Keep;

public class FlightPassengerCountEntity implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Expose
    @Keep
    public int adultCount;
    @Expose
    @Keep
    public int childCount;
    @Expose
    @Keep
    public int infantCount;

    public FlightPassengerCountEntity copy() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4184, new Class[0]);
        if (proxy.isSupported) {
            return (FlightPassengerCountEntity) proxy.result;
        }
        // All three counts are primitives, so changing the copy never changes this instance.
        FlightPassengerCountEntity entity = new FlightPassengerCountEntity();
        entity.adultCount = adultCount;
        entity.childCount = childCount;
        entity.infantCount = infantCount;
        return entity;
    }

    public int getAllCount() {
        return adultCount + childCount + infantCount;
    }

    public int getOtherCount() {
        // Children take precedence: with 1 adult, 2 children and 1 infant this returns 2. Infants
        // are reported only when there are no children.
        if (childCount > 0) {
            return childCount;
        }
        return infantCount;
    }

    public boolean isOnlyAdult() {
        return childCount + infantCount == 0;
    }

    public boolean isOutOfPassengerCount() {
        // The limit counts every traveller type together: 6 adults, 2 children and 1 infant total
        // 9, which already returns true.
        return adultCount + childCount + infantCount >= 9;
    }
}
