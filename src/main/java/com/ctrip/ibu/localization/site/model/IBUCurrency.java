/*
 * Plain bean for one currency, with a full constructor and a getter and setter for each field. It
 * is Serializable, so it can travel in a Bundle or Intent.
 */
package com.ctrip.ibu.localization.site.model;

import java.io.Serializable;

/**
 * A currency ("USD", "$"), one row of the currency table (see IBUCurrencyDao); its display name is
 * the Shark text under sharkKey.
 */
public class IBUCurrency implements Serializable {

    private Long id;
    /**
     * The currency code; IBUCurrencyService looks currencies up by this field through
     * Properties.Name.
     */
    private String name;
    private String symbol;
    private String sharkKey;

    public IBUCurrency() {
    }

    public IBUCurrency(Long id, String name, String symbol, String sharkKey) {
        this.id = id;
        this.name = name;
        this.symbol = symbol;
        this.sharkKey = sharkKey;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getSharkKey() {
        return sharkKey;
    }

    public void setSharkKey(String sharkKey) {
        this.sharkKey = sharkKey;
    }

    @Override
    public String toString() {
        // Returns the code, so a currency in a log line or a string concatenation reads as e.g.
        // "USD".
        return name;
    }
}
