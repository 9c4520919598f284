/*
 * Describes a search outcome with a required type code plus an optional cheapest price, minimum
 * duration and currency, filled through one of five constructors or through setters. Every
 * constructor takes the type. Fields a constructor leaves out keep their defaults: price 0.0,
 * duration 0, currency null.
 */
package com.eltatro.base.event;

import com.meituan.robust.ChangeQuickRedirect;

public class TPSearchEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    private double cheapestPrice;
    /**
     * The explicit 0 equals the int default; only the constructors that take minDuration, or
     * setMinDuration, replace it.
     */
    private int    minDuration = 0;
    private int    type;
    private String currency;

    public TPSearchEvent(int type) {
        this.type = type;
    }

    public double getCheapestPrice() {
        return cheapestPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public int getMinDuration() {
        return minDuration;
    }

    public int getType() {
        return type;
    }

    public void setCheapestPrice(double cheapestPrice) {
        this.cheapestPrice = cheapestPrice;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setMinDuration(int minDuration) {
        this.minDuration = minDuration;
    }

    public void setType(int type) {
        this.type = type;
    }
    public TPSearchEvent(int type , double cheapestPrice) {
        this.type = type;
        this.cheapestPrice = cheapestPrice;
    }
    public TPSearchEvent(int type , double cheapestPrice , String currency) {
        this.type = type;
        this.cheapestPrice = cheapestPrice;
        this.currency = currency;
    }

    /**
     * Overloads are picked by argument type: new TPSearchEvent(2, 9.5, 30) sets minDuration, while
     * new TPSearchEvent(2, 9.5, "GBP") goes to the currency constructor.
     */
    public TPSearchEvent(int type , double cheapestPrice , int minDuration) {
        this.type = type;
        this.cheapestPrice = cheapestPrice;
        this.minDuration = minDuration;
    }
    public TPSearchEvent(int type , double cheapestPrice , int minDuration , String currency) {
        this.type = type;
        this.cheapestPrice = cheapestPrice;
        this.minDuration = minDuration;
        this.currency = currency;
    }

}
