/*
 * Carries the trip type, an operate code, and the departure and return dates, for Gson to
 * serialize under the keys shown. Both date setters format a Joda DateTime with the same unpadded
 * yyyy-M-d pattern, and they store the literal string "null" for a null date.
 */
package com.ctrip.ibu.flight.trace.ubt.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.joda.time.DateTime;

public class FlightTimeModel implements Serializable {

    public FlightTimeModel() {

    }

    /**
     * 单程/往返
     */
    @SerializedName("tripType")
    @Expose
    public int tripType;

    /**
     * 0，1，2,3 选择行程类型；1：单程；2：往返；3：联程
     */
    @SerializedName("operate")
    @Expose
    public int operate;

    /**
     * 出发日期
     */
    @SerializedName("dDate")
    @Expose
    public String dDate;

    /**
     * 返回日期
     */
    @SerializedName("rDate")
    @Expose
    public String rDate;


    /**
     * Unlike the date setter in FlightMultiTime, this one always assigns, so a formatting
     * exception overwrites dDate with null instead of keeping the old value.
     */
    public void setDepartDate(DateTime dDate){
        String dDateStr = null;
        String notShow = "null";
        try {
            dDateStr = dDate != null ? dDate.toString("yyyy-M-d") : notShow;
        } catch (Exception e) {

        }
        this.dDate = dDateStr;

    }

    /**
     * Follows the same rule as setDepartDate, applied to rDate.
     */
    public void setReturnDate(DateTime rDate) {

        String rDateStr = null;
        String notShow = "null";
        try {
            rDateStr = rDate != null ? rDate.toString("yyyy-M-d") : notShow;
        } catch (Exception e) {

        }
        this.rDate = rDateStr;
    }

    @Override
    public String toString() {
        return "FlightTimeModel{" +
                "tripType=" + tripType +
                ", operate=" + operate +
                ", dDate='" + dDate + '\'' +
                ", rDate='" + rDate + '\'' +
                '}';
    }
}
