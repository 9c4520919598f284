/*
 * Holds a user's travel summary, mixing text, int and double values, with one get and set pair per
 * field. The pairs share one ASMUtils key and take indexes 1 to 14 in declaration order, odd for
 * getters and even for setters. Each accessor routes to accessFunc when getInterface is non-null
 * for its index. The setters then return early, so the field stays unchanged.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPUserTravelAnalyseModel extends TrainPalBaseModel {

    /**
     * Kept as a String; nothing here parses or formats the total time, so it is whatever the
     * caller stored.
     */
    private String travelTotalTime;
    private int travelTimes;
    /**
     * saveMoney is a double and carries no currency of its own; currency is held separately as a
     * String.
     */
    private double saveMoney;
    private int travelCityCount;
    private String displayName;
    /**
     * userTravelRate is a plain int; nothing here bounds its range.
     */
    private int userTravelRate;
    private String currency;

    public String getTravelTotalTime() {
        if (ASMUtils.getInterface("1972fee16847a7f11cb5521cbb7ceeb8", 1) != null) {
            return(String) ASMUtils.getInterface("1972fee16847a7f11cb5521cbb7ceeb8", 1).accessFunc(1, new Object[0], this);
        }
        return travelTotalTime;
    }

    public void setTravelTotalTime(String travelTotalTime) {
        if (ASMUtils.getInterface("1972fee16847a7f11cb5521cbb7ceeb8", 2) != null) {
            ASMUtils.getInterface("1972fee16847a7f11cb5521cbb7ceeb8", 2).accessFunc(2, new Object[]{travelTotalTime}, this);
            return;
        }
        this.travelTotalTime = travelTotalTime;
    }

    public int getTravelTimes() {
        if (ASMUtils.getInterface("1972fee16847a7f11cb5521cbb7ceeb8", 3) != null) {
            // The routed result is cast to Integer and unboxed, so a null from accessFunc would
            // throw NullPointerException.
            return(Integer) ASMUtils.getInterface("1972fee16847a7f11cb5521cbb7ceeb8", 3).accessFunc(3, new Object[0], this);
        }
        return travelTimes;
    }

    public void setTravelTimes(int travelTimes) {
        if (ASMUtils.getInterface("1972fee16847a7f11cb5521cbb7ceeb8", 4) != null) {
            // travelTimes is boxed explicitly with new Integer before going into the argument
            // array.
            ASMUtils.getInterface("1972fee16847a7f11cb5521cbb7ceeb8", 4).accessFunc(4, new Object[]{new Integer(travelTimes)}, this);
            return;
        }
        this.travelTimes = travelTimes;
    }

    public double getSaveMoney() {
        if (ASMUtils.getInterface("1972fee16847a7f11cb5521cbb7ceeb8", 5) != null) {
            // At index 5, the Double from accessFunc is unboxed, following the same rule as the
            // int getters.
            return(Double) ASMUtils.getInterface("1972fee16847a7f11cb5521cbb7ceeb8", 5).accessFunc(5, new Object[0], this);
        }
        return saveMoney;
    }

    public void setSaveMoney(double saveMoney) {
        if (ASMUtils.getInterface("1972fee16847a7f11cb5521cbb7ceeb8", 6) != null) {
            // saveMoney is boxed as a Double for accessFunc, keeping full double precision.
            ASMUtils.getInterface("1972fee16847a7f11cb5521cbb7ceeb8", 6).accessFunc(6, new Object[]{new Double(saveMoney)}, this);
            return;
        }
        this.saveMoney = saveMoney;
    }

    public int getTravelCityCount() {
        if (ASMUtils.getInterface("1972fee16847a7f11cb5521cbb7ceeb8", 7) != null) {
            return(Integer) ASMUtils.getInterface("1972fee16847a7f11cb5521cbb7ceeb8", 7).accessFunc(7, new Object[0], this);
        }
        return travelCityCount;
    }

    public void setTravelCityCount(int travelCityCount) {
        if (ASMUtils.getInterface("1972fee16847a7f11cb5521cbb7ceeb8", 8) != null) {
            // Index 8 carries travelCityCount boxed as an Integer.
            ASMUtils.getInterface("1972fee16847a7f11cb5521cbb7ceeb8", 8).accessFunc(8, new Object[]{new Integer(travelCityCount)}, this);
            return;
        }
        this.travelCityCount = travelCityCount;
    }

    public String getDisplayName() {
        if (ASMUtils.getInterface("1972fee16847a7f11cb5521cbb7ceeb8", 9) != null) {
            // Index 9 reads displayName; index 10 below writes it.
            return(String) ASMUtils.getInterface("1972fee16847a7f11cb5521cbb7ceeb8", 9).accessFunc(9, new Object[0], this);
        }
        return displayName;
    }

    public void setDisplayName(String displayName) {
        if (ASMUtils.getInterface("1972fee16847a7f11cb5521cbb7ceeb8", 10) != null) {
            ASMUtils.getInterface("1972fee16847a7f11cb5521cbb7ceeb8", 10).accessFunc(10, new Object[]{displayName}, this);
            return;
        }
        this.displayName = displayName;
    }

    public int getUserTravelRate() {
        if (ASMUtils.getInterface("1972fee16847a7f11cb5521cbb7ceeb8", 11) != null) {
            // Index 11 reads userTravelRate, unboxed from Integer as in the other int getters.
            return(Integer) ASMUtils.getInterface("1972fee16847a7f11cb5521cbb7ceeb8", 11).accessFunc(11, new Object[0], this);
        }
        return userTravelRate;
    }

    public void setUserTravelRate(int userTravelRate) {
        if (ASMUtils.getInterface("1972fee16847a7f11cb5521cbb7ceeb8", 12) != null) {
            // Index 12 writes userTravelRate; the early return skips the field write.
            ASMUtils.getInterface("1972fee16847a7f11cb5521cbb7ceeb8", 12).accessFunc(12, new Object[]{new Integer(userTravelRate)}, this);
            return;
        }
        this.userTravelRate = userTravelRate;
    }

    public String getCurrency() {
        if (ASMUtils.getInterface("1972fee16847a7f11cb5521cbb7ceeb8", 13) != null) {
            // Index 13 reads currency and is the last getter; index 14 is its setter and the
            // highest index in use.
            return(String) ASMUtils.getInterface("1972fee16847a7f11cb5521cbb7ceeb8", 13).accessFunc(13, new Object[0], this);
        }
        return currency;
    }

    public void setCurrency(String currency) {
        if (ASMUtils.getInterface("1972fee16847a7f11cb5521cbb7ceeb8", 14) != null) {
            ASMUtils.getInterface("1972fee16847a7f11cb5521cbb7ceeb8", 14).accessFunc(14, new Object[]{currency}, this);
            return;
        }
        this.currency = currency;
    }
}
