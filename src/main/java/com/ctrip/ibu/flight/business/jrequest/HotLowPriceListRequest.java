/*
 * Request for a list of hot low-price fares, filtered by trip type, departure and arrival code
 * lists, date ranges and an interval range, and ordered by sort and order strings. Unlike the
 * requests built on AbsFltBase14427Request, it names service code FLT_14427 itself and types its
 * response as HotLowPriceListResponse. The constructor writes a SpecialSupply entry into the
 * request head, so that head must be a FlightBaseRequestHead.
 */
package com.ctrip.ibu.flight.business.jrequest;

import androidx.annotation.NonNull;

import com.ctrip.ibu.flight.business.jmodel.MapDateRange;
import com.ctrip.ibu.flight.business.jresponse.HotLowPriceListResponse;
import com.ctrip.ibu.flight.business.network.FlightBaseRequestHead;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class HotLowPriceListRequest extends FlightBaseRequest<HotLowPriceListResponse> implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Expose
    @SerializedName("categoryId")
    public int categoryId;
    @Expose
    @SerializedName("flightWayType")
    public String flightWayType;
    @Expose
    @SerializedName("departureCodeList")
    public List<String> departureCodeList;
    @Expose
    @SerializedName("arrivalCodeList")
    public List<String> arrivalCodeList;
    @Expose
    @SerializedName("departureDateRange")
    public MapDateRange departureDateRange;
    @Expose
    @SerializedName("returnDateRange")
    public MapDateRange returnDateRange;
    @Expose
    @SerializedName("intervalRange")
    public IntervalRange intervalRange;
    @Expose
    @SerializedName("sort")
    public String sort;
    @Expose
    @SerializedName("order")
    public String order;

    /**
     * A null or empty extendValue becomes the string "false", so the SpecialSupply key is always
     * set. For example, new HotLowPriceListRequest(null) stores "false", while "true" is stored
     * unchanged. The cast throws ClassCastException if getHead() returns another head type.
     */
    public HotLowPriceListRequest(String extendValue) {
        String field2Value = extendValue;
        if (extendValue == null || extendValue.isEmpty()) {
            field2Value = "false";
        }
        ((FlightBaseRequestHead) getHead()).extendFields.put("SpecialSupply", field2Value);
    }

    @NonNull
    @Override
    public Class<HotLowPriceListResponse> getResponseClass() {
        return HotLowPriceListResponse.class;
    }

    @NonNull
    @Override
    public String getServiceCode() {
        return FlightRequestServiceCode.FLT_14427;
    }

    @NonNull
    @Override
    public String getBusinessKey() {
        return "getHotLowPriceList";
    }

    /**
     * Pair of ints sent as start and end; nothing here checks that start is not above end.
     */
    public static class IntervalRange implements Serializable {
        @Expose
        @SerializedName("start")
        public int start;
        @Expose
        @SerializedName("end")
        public int end;
    }
}
