/*
 * Gson model of one of a passenger's cards: number, an int cardType and a string cardTypeCode,
 * name, priority level, and a Joda DateTime cardTimelimitTime.
 */
package com.ctrip.ibu.flight.business.jmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.joda.time.DateTime;

public class PassengerCardInfo implements Serializable {

    @SerializedName("cardTimelimitTime")
    @Expose
    public DateTime cardTimelimitTime;
    @SerializedName("priorityLevel")
    @Expose
    public int priorityLevel;
    @SerializedName("cardNo")
    @Expose
    public String cardNo;
    @SerializedName("cardTypeCode")
    @Expose
    public String cardTypeCode;
    @SerializedName("cardType")
    @Expose
    public int cardType;
    @SerializedName("cardName")
    @Expose
    public String cardName;
}
