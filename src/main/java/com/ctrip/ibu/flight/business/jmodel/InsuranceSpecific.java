/*
 * Gson model of insurance underwriting terms. The start and end times are kept as raw strings
 * without parsing, and optionalGuaranteePeriod is an int.
 */
package com.ctrip.ibu.flight.business.jmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InsuranceSpecific implements Serializable {
    @SerializedName("underWriteEndTime")
    @Expose
    public String underWriteEndTime;
    @SerializedName("underWriteStartTime")
    @Expose
    public String underWriteStartTime;

    @SerializedName("optionalGuaranteePeriod")
    @Expose
    public int optionalGuaranteePeriod;

}
