/*
 * Gson model naming one frequent-flyer card by card number and airline code, together with the
 * holder's passengerId and a long token.
 */
package com.ctrip.ibu.flight.business.jmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FFPCardInfo implements Serializable {
    @SerializedName("cardNo")
    @Expose
    public String cardNo;
    @SerializedName("airlineCode")
    @Expose
    public String airlineCode;
    @SerializedName("token")
    @Expose
    public long token;
    @SerializedName("passengerId")
    @Expose
    public int passengerId;
}
