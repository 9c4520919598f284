/*
 * Gson model of a traveller: name parts, gender, nationality, birthday as a string, and a list of
 * PassengerCardInfo entries.
 */
package com.ctrip.ibu.flight.business.jmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Passenger implements Serializable {
    @SerializedName("gender")
    @Expose
    public String gender;
    @SerializedName("surName")
    @Expose
    public String surName;
    @SerializedName("nationality")
    @Expose
    public String nationality;
    @SerializedName("givenName")
    @Expose
    public String givenName;
    @SerializedName("cnName")
    @Expose
    public String cnName;
    /**
     * A String here, while FFPInfoType and the card models hold passengerId as an int.
     */
    @SerializedName("passengerId")
    @Expose
    public String passengerId;
    @SerializedName("birthday")
    @Expose
    public String birthday;

    @SerializedName("passengerCards")
    @Expose
    public List<PassengerCardInfo> passengerCards;

    /**
     * Has no Gson annotations and starts false on each new instance.
     */
    public boolean isChecked = false;
}
