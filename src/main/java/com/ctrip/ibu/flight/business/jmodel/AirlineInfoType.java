/*
 * Gson model of an airline with its name, code and a scoreSupport flag, each bound to the JSON key
 * of the same name.
 */
package com.ctrip.ibu.flight.business.jmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AirlineInfoType implements Serializable {
    @SerializedName("airlineName")
    @Expose
    public String airlineName;
    @SerializedName("airlineCode")
    @Expose
    public String airlineCode;
    @SerializedName("scoreSupport")
    @Expose
    public boolean scoreSupport;
}
