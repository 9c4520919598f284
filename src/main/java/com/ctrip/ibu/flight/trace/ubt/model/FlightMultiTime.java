/*
 * Holds one leg's departure city code, arrival city code and departure date as strings, which Gson
 * writes under the keys dCity, aCity and dDate. The setters turn a FlightCity or a Joda DateTime
 * into text, and they write the literal string "null" for null input rather than leaving the field
 * empty.
 */
package com.ctrip.ibu.flight.trace.ubt.model;

import android.text.TextUtils;

import com.ctrip.ibu.flight.business.model.FlightCity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.joda.time.DateTime;

public class FlightMultiTime implements Serializable  {

    /**
     * 出发城市三字码
     */
    @SerializedName("dCity")
    @Expose
    public String dCity;

    /**
     * 达到城市三字码
     */
    @SerializedName("aCity")
    @Expose
    public String aCity;

    /**
     * 出发日期
     */
    @SerializedName("dDate")
    @Expose
    public String dDate;

    public void setaCity(FlightCity city) {
        aCity = (city == null ? "null" : city.CityCode);
    }

    public void setdCity(FlightCity city) {
        dCity = (city == null ? "null" : city.CityCode);
    }

    /**
     * The pattern yyyy-M-d drops leading zeros, so the fifth of March is written with month 3 and
     * day 5, not 03 and 05.
     */
    public void setdDate(DateTime dDate) {
        String dDateStr = null;
        String notShow = "null";
        try {
            dDateStr = dDate != null ? dDate.toString("yyyy-M-d") : notShow;
        } catch (Exception e) {

        }
        // If formatting threw, dDateStr is still null and the earlier dDate value is kept rather
        // than cleared.
        if (!TextUtils.isEmpty(dDateStr)) {
            this.dDate = dDateStr;
        }
    }

    @Override
    public String toString() {

        return "FlightMultiTime{"
                + "dCity='" + dCity + '\''
                + ", aCity='" + aCity + '\''
                + ", dDate='" + dDate + '\''
                + '}';
    }
}
