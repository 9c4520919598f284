/*
 * Gson model of a frequent-flyer card's base data: airline, card number and name, the holder's
 * passenger id and name, the card level, and the keepLogIn and seeDetail flags. CardInfoType pairs
 * it with DetailCardInfoType.
 */
package com.ctrip.ibu.flight.business.jmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseCardInfoType implements Serializable {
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
    @SerializedName("passengerId")
    @Expose
    public int passengerId;
    @SerializedName("passengerName")
    @Expose
    public String passengerName;
    @SerializedName("ffpCardLevel")
    @Expose
    public String ffpCardLevel;
    /**
     * The token is a long, so JSON numbers beyond int range still fit.
     */
    @SerializedName("token")
    @Expose
    public long token;
}
