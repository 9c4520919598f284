/*
 * Gson model carrying a passenger's id and name, an airline account number and password with the
 * airline code, name parts, and a keepLogIn flag.
 */
package com.ctrip.ibu.flight.business.jmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LogInfoType implements Serializable {
    @SerializedName("passengerId")
    @Expose
    public int passengerId;
    @SerializedName("passengerName")
    @Expose
    public String passengerName;
    @SerializedName("accountNo")
    @Expose
    public String accountNo;
    @SerializedName("cnName")
    @Expose
    public String cnName;
    @SerializedName("airlineCode")
    @Expose
    public String airlineCode;
    @SerializedName("password")
    @Expose
    public String password;
    @SerializedName("surName")
    @Expose
    public String surName;
    /**
     * The same JSON key, keepLogIn, also appears on BaseCardInfoType and PassengerCardInfoType.
     */
    @SerializedName("keepLogIn")
    @Expose
    public boolean keepLogIn;
    @SerializedName("givenName")
    @Expose
    public String givenName;
}
