/*
 * Gson model of a card's progress figures: upSeg and upSegNext as floats, and upMileage,
 * upMileageNext and canUseMileage as ints, each bound to its own JSON key.
 */
package com.ctrip.ibu.flight.business.jmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DetailCardInfoType implements Serializable {
    @SerializedName("upSeg")
    @Expose
    public float upSeg;
    @SerializedName("upMileage")
    @Expose
    public int upMileage;
    @SerializedName("upSegNext")
    @Expose
    public float upSegNext;
    @SerializedName("upMileageNext")
    @Expose
    public int upMileageNext;
    @SerializedName("canUseMileage")
    @Expose
    public int canUseMileage;
}
