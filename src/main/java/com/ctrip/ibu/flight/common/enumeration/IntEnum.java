/*
 * Holds int constants for trip types, cabin classes and RN calendar modes; source-only IntDef
 * annotations let lint check trip-type and RN-mode arguments.
 */
package com.ctrip.ibu.flight.common.enumeration;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IntEnum {
    int TRIP_TYPE_ONE_WAY = 0;
    int TRIP_TYPE_ROUND_TRIP = 1;
    int TRIP_TYPE_MULTI_TRIP = 2;
    int TRIP_TYPE_UNDEFINED = -1;

    @IntDef({TRIP_TYPE_ONE_WAY, TRIP_TYPE_ROUND_TRIP, TRIP_TYPE_MULTI_TRIP})
    @Retention(RetentionPolicy.SOURCE)
    @interface TripType {
    }

    int ECONOMY_SUPER_ECONOMY = 5;
    int ECONOMY = 0;
    int SUPER_ECONOMY = 1;
    int BUSINESS = 2;
    int FIRST = 3;
    int FIRST_BUSINESS = 4;

    /**
     * These overlap TRIP_TYPE_MULTI_TRIP and BUSINESS, so an int means something only with its
     * annotation or context.
     */
    int RN_TREND_ROUND_TRIP = 2;
    int RN_ONLY_CALENDAR = 4;

    @IntDef({RN_TREND_ROUND_TRIP, RN_ONLY_CALENDAR})
    @Retention(RetentionPolicy.SOURCE)
    @interface ClassTypeForRN {
    }
}
