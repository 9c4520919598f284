/*
 * Travel statistics for one user: city and trip counts, a total travel time string, miles, energy
 * and money saved as doubles, an int rate, a display name and a currency. Nothing is computed
 * here; every value arrives through its setter.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPUserTravelAnalyseModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int travelCityCount;//访问过的城市数
    private int travelTimes;//旅行总次数
    /**
     * Held as a string, so any duration formatting is done by the code that fills it in, not here.
     */
    private String travelTotalTime;//总旅行时长
    /**
     * These doubles read as 0.0 when unset, so a missing value and a real zero look the same.
     */
    private double travelMiles;
    private double totalEnergy;
    /**
     * A bare double with no currency attached; the currency string is separate, so both must be
     * read together to show an amount.
     */
    private double saveMoney;
    /**
     * An int stored without any range check.
     */
    private int userTravelRate;
    private String displayName;
    private String currency;

    public String getCurrency() {
        return currency;
    }

    public String getDisplayName() {
        return displayName;
    }

    public double getSaveMoney() {
        return saveMoney;
    }

    public double getTotalEnergy() {
        return totalEnergy;
    }

    public int getTravelCityCount() {
        return travelCityCount;
    }

    public double getTravelMiles() {
        return travelMiles;
    }

    public int getTravelTimes() {
        return travelTimes;
    }

    public String getTravelTotalTime() {
        return travelTotalTime;
    }

    public int getUserTravelRate() {
        return userTravelRate;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setSaveMoney(double saveMoney) {
        this.saveMoney = saveMoney;
    }

    public void setTotalEnergy(double totalEnergy) {
        this.totalEnergy = totalEnergy;
    }

    public void setTravelCityCount(int travelCityCount) {
        this.travelCityCount = travelCityCount;
    }

    public void setTravelMiles(double travelMiles) {
        this.travelMiles = travelMiles;
    }

    public void setTravelTimes(int travelTimes) {
        this.travelTimes = travelTimes;
    }

    public void setTravelTotalTime(String travelTotalTime) {
        this.travelTotalTime = travelTotalTime;
    }

    public void setUserTravelRate(int userTravelRate) {
        this.userTravelRate = userTravelRate;
    }
}
