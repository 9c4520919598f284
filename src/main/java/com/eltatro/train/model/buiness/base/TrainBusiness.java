/*
 * Names three businesses, UK, EU and BUS, each fixed with a business code string, an ApiType
 * number and a currency symbol. The isUK, isEU and isBUS checks compare by identity, which works
 * because each enum constant exists exactly once. As in the model classes, each method first asks
 * ASMUtils.getInterface for a handler under this type's key and its index, and lets that handler
 * answer when one exists.
 */
package com.eltatro.train.model.buiness.base;

import androidx.annotation.NonNull;

import com.miderel.patchdispatcher.ASMUtils;

import java.io.Serializable;

public enum  TrainBusiness implements Serializable{

    /**
     * UK and BUS share the pound sign, so currency alone cannot tell them apart; use isUK or isBUS
     * for that.
     */
    UK("uk", ApiType.UK, "£"), EU("eu", ApiType.EU, "€"), BUS("bus", ApiType.BUS, "£");
    

    /**
     * Annotates the apiType field and the constructor parameter. Its constants give each entry a
     * number, 0 to 2 in the same order as the constants above.
     */
    public @interface ApiType {
        int UK = 0;
        int EU = 1;
        int BUS = 2;
    }

    private String bizCode;

    @ApiType
    private int apiType;

    private String currency;

    TrainBusiness(@NonNull String bizCode, @ApiType int apiType, @NonNull String currency) {
        this.bizCode = bizCode;
        this.apiType = apiType;
        this.currency = currency;
    }

    public boolean isUK() {
        if (ASMUtils.getInterface("a248a143485474263b5b80b10c070a9b", 3) != null) {
            return (Boolean) ASMUtils.getInterface("a248a143485474263b5b80b10c070a9b", 3).accessFunc(3, new Object[0], this);
        }
        return this == UK;
    }

    public boolean isEU() {
        if (ASMUtils.getInterface("a248a143485474263b5b80b10c070a9b", 4) != null) {
            return (Boolean) ASMUtils.getInterface("a248a143485474263b5b80b10c070a9b", 4).accessFunc(4, new Object[0], this);
        }
        return this == EU;
    }

    public boolean isBUS() {
        if (ASMUtils.getInterface("a248a143485474263b5b80b10c070a9b", 5) != null) {
            return (Boolean) ASMUtils.getInterface("a248a143485474263b5b80b10c070a9b", 5).accessFunc(5, new Object[0], this);
        }
        return this == BUS;
    }

    /**
     * Returns the symbol fixed in the constant's declaration, e.g. "€" for EU.
     */
    public String getCurrency() {
        if (ASMUtils.getInterface("a248a143485474263b5b80b10c070a9b", 6) != null) {
            return (String) ASMUtils.getInterface("a248a143485474263b5b80b10c070a9b", 6).accessFunc(6, new Object[0], this);
        }
        return currency;
    }
}
