/*
 * Gson model grouping one passenger's id and name with that passenger's card list; the list is
 * null when the JSON omits it.
 */
package com.ctrip.ibu.flight.business.jmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FFPInfoType implements Serializable {

    @SerializedName("passengerName")
    @Expose
    public String passengerName;
    @SerializedName("passengerId")
    @Expose
    public int passengerId;

    @SerializedName("ffpCardInfoList")
    @Expose
    public List<PassengerCardInfoType> ffpCardInfoList;

}
