/*
 * Gson model of one card in FFPInfoType.ffpCardInfoList. Its annotated fields match
 * BaseCardInfoType except for passengerId and passengerName.
 */
package com.ctrip.ibu.flight.business.jmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PassengerCardInfoType implements Serializable {
    @SerializedName("airlineName")
    @Expose
    public String airlineName;
    @SerializedName("airlineCode")
    @Expose
    public String airlineCode;
    @SerializedName("ffpCardNo")
    @Expose
    public String ffpCardNo;
    @SerializedName("cardName")
    @Expose
    public String cardName;
    @SerializedName("keepLogIn")
    @Expose
    public boolean keepLogIn;
    @SerializedName("seeDetail")
    @Expose
    public boolean seeDetail;
    @SerializedName("ffpCardLevel")
    @Expose
    public String ffpCardLevel;
    @SerializedName("token")
    @Expose
    public long token;

    public int passengerId;
    public String passengerName;
    public boolean isShowPassengerName;
}
