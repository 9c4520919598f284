/*
 * Builds one segment's search parameters from FlightCity values and a departure date. The city
 * codes are private and set only through setDepartCity and setArrivalCity, which copy CityCode and
 * AirportCode from the given city. dDate is public as well as settable. getdDate turns the date
 * into seconds and gives 0 when no date is set.
 */
package com.ctrip.ibu.flight.business.model;

import com.ctrip.ibu.utility.DateTimeUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

import org.joda.time.DateTime;

public class SegmentParameterInfo implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only the two city codes carry Gson annotations; the date and the airport codes have none.
     */
    @Expose
    @SerializedName("DCityCode")
    private String dCityCode;
    public DateTime dDate;

    //出发机场code
    public String dAirportCode;
    @Expose
    @SerializedName("ACityCode")
    private String aCityCode;
    //到达机场code
    public String aAirportCode;

    public void setDepartCity(FlightCity flightCity) {
        // flightCity must be non-null, since its fields are read directly.
        this.dCityCode = flightCity.CityCode;
        this.dAirportCode = flightCity.AirportCode;
    }

    public void setArrivalCity(FlightCity flightCity) {
        this.aCityCode = flightCity.CityCode;
        this.aAirportCode = flightCity.AirportCode;
    }

    public void setDepartDate(DateTime departdate) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{departdate}, this, changeQuickRedirect, false, 1934, new Class[]{DateTime.class});
        if (proxy.isSupported) {
            return;
        }
        this.dDate = departdate;
        if (dDate != null) {
            dDate.toString("yyyy-MM-dd");
        }
    }

    public long getdDate() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1933, new Class[0]);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        // An unset date maps to 0 instead of reaching DateTimeUtil.getSeconds.
        return dDate == null ? 0 : DateTimeUtil.getSeconds(dDate);
    }

    public String getaCityCode() {
        return this.aCityCode;
    }

    public String getdCityCode() {
        return this.dCityCode;
    }
}
