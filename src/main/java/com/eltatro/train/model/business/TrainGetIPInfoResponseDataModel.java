/*
 * Holds the IP info reply: a country code plus latitude and longitude, all kept as strings. Six
 * accessors map in declaration order onto ASMUtils slots 1 to 6. Each asks for a handler first.
 * When one exists, the accessor passes its slot number, argument array and this to accessFunc and
 * skips the field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainGetIPInfoResponseDataModel extends TrainPalBaseModel {
    private String CountryCode;

    private String Latitude;

    private String Longitude;

    public String getCountryCode() {
        if (ASMUtils.getInterface("7b0765ab95c9fdfc5f00755c8973a646", 1) != null) {
            return (String) ASMUtils.getInterface("7b0765ab95c9fdfc5f00755c8973a646", 1).accessFunc(1, new Object[]{}, this);
        }

        return CountryCode;
    }

    public void setCountryCode(String countryCode) {
        if (ASMUtils.getInterface("7b0765ab95c9fdfc5f00755c8973a646", 2) != null) {
            ASMUtils.getInterface("7b0765ab95c9fdfc5f00755c8973a646", 2).accessFunc(2, new Object[]{countryCode}, this);
            return;
        }

        CountryCode = countryCode;
    }

    /**
     * Latitude is returned as stored text with no parsing or range check here. Callers that need a
     * number must convert it themselves and handle null.
     */
    public String getLatitude() {
        if (ASMUtils.getInterface("7b0765ab95c9fdfc5f00755c8973a646", 3) != null) {
            return (String) ASMUtils.getInterface("7b0765ab95c9fdfc5f00755c8973a646", 3).accessFunc(3, new Object[]{}, this);
        }

        return Latitude;
    }

    public void setLatitude(String latitude) {
        if (ASMUtils.getInterface("7b0765ab95c9fdfc5f00755c8973a646", 4) != null) {
            ASMUtils.getInterface("7b0765ab95c9fdfc5f00755c8973a646", 4).accessFunc(4, new Object[]{latitude}, this);
            return;
        }

        Latitude = latitude;
    }

    public String getLongitude() {
        if (ASMUtils.getInterface("7b0765ab95c9fdfc5f00755c8973a646", 5) != null) {
            return (String) ASMUtils.getInterface("7b0765ab95c9fdfc5f00755c8973a646", 5).accessFunc(5, new Object[]{}, this);
        }

        return Longitude;
    }

    /**
     * Slot 6. The value is stored as given, without validation.
     */
    public void setLongitude(String longitude) {
        if (ASMUtils.getInterface("7b0765ab95c9fdfc5f00755c8973a646", 6) != null) {
            ASMUtils.getInterface("7b0765ab95c9fdfc5f00755c8973a646", 6).accessFunc(6, new Object[]{longitude}, this);
            return;
        }

        Longitude = longitude;
    }

}
