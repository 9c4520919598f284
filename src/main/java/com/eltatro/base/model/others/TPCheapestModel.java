/*
 * Holds a price summary: the cheapest, maximum and minimum prices, plus a flag for whether all
 * prices match.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 表示价格的Model
 * 同时带最小、最大、和最便宜的价格
 */

public class TPCheapestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * All three prices start at 0.0 and are set independently; nothing checks that min ≤ cheapest
     * ≤ max or that isPriceAllSame agrees with min equal to max.
     */
    private double cheapestPrice;
    private double maxPrice;
    private double minPrice;
    private boolean isPriceAllSame;


    public double getCheapestPrice() {
        return cheapestPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public boolean isPriceAllSame() {
        return isPriceAllSame;
    }

    public void setCheapestPrice(double cheapestPrice) {
        this.cheapestPrice = cheapestPrice;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public void setPriceAllSame(boolean priceAllSame) {
        isPriceAllSame = priceAllSame;
    }
}
