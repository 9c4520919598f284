/*
 * Gson data holder for flight policy debug details: product channel, package type, shopping ID,
 * agency list and product type. Every field carries @Expose, so a Gson instance set to exclude
 * unexposed fields still reads and writes all five.
 */
package com.ctrip.ibu.flight.business.bo;

import com.ctrip.ibu.flight.business.jmodel.AgencyInfoType;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FltDebugPolicyInfo implements Serializable {
    @SerializedName("fltProductChannel")
    @Expose
    public String fltProductChannel;
    @SerializedName("flightPackageType")
    @Expose
    public String flightPackageType;
    @SerializedName("shoppingID")
    @Expose
    public String shoppingID;
    @SerializedName("agencyInfo")
    @Expose
    public List<AgencyInfoType> agencyInfo;
    @SerializedName("fltProductType")
    @Expose
    public String fltProductType;
}
