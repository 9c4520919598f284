/*
 * Response typed by HotLowPriceListRequest.getResponseClass, holding the fare entries as
 * HotLowPriceInfo items. The list stays null if hotLowPriceInfoList is absent.
 */
package com.ctrip.ibu.flight.business.jresponse;

import com.ctrip.ibu.flight.business.jmodel.HotLowPriceInfo;
import com.ctrip.ibu.network.response.TripBaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class HotLowPriceListResponse extends TripBaseResponse implements Serializable {

    @Expose
    @SerializedName("hotLowPriceInfoList")
    public ArrayList<HotLowPriceInfo> hotLowPriceInfoList;

}
