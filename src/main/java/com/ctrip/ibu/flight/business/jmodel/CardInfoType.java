/*
 * Gson wrapper pairing a card's base info with its detail figures; either field stays null when
 * its JSON key is absent.
 */
package com.ctrip.ibu.flight.business.jmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardInfoType implements Serializable {
    @SerializedName("baseInfo")
    @Expose
    public BaseCardInfoType baseInfo;
    @SerializedName("detailInfo")
    @Expose
    public DetailCardInfoType detailInfo;
}
