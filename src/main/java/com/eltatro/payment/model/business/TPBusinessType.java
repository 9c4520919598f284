/*
 * Enumerates the payment business kinds, each pairing a lowercase code string with an int from
 * ApiType, and answers which kind a value is. Most accessors first ask ASMUtils for a handler
 * under this enum's key and the method's own index, from 3 to 9. When one is returned, the call
 * goes to its accessFunc with that index, no arguments and this constant, and its cast result is
 * returned in place of the local answer. isGBSeason, isPal_WALLET, isTrainPalCard and isRCPlus
 * have no such step and always compare directly.
 */
package com.eltatro.payment.model.business;

import androidx.annotation.NonNull;

import com.miderel.patchdispatcher.ASMUtils;

public enum TPBusinessType {

    // ----------------- 业务类型 ----------------
    GB_TRAIN("gb_train", ApiType.GB_TRAIN),
    EU_TRAIN("eu_train", ApiType.EU_TRAIN),
    GB_BUS("gb_bus", ApiType.GB_BUS),
    PAL_STORE("pal_store", ApiType.PAL_STORE),
    /**
     * Its code string is "gb_garvoria" rather than one built from its own name, and isGarvoria is
     * the check that tests for this constant.
     */
    RAIL_CARD("gb_garvoria", ApiType.RAIL_CARD),
    GB_SEASON("gb_season", ApiType.GB_SEASON),
    PAL_WALLET("pal_wallet", ApiType.PAL_WALLET),
    TP_CARD("tp_card", ApiType.TP_CARD),
    TP_RCPLUS("tp_rcplus", ApiType.TP_RCPLUS);

    @ApiType
    private int apiType;
    private String bizCode;
    /**
     * The constructor leaves this unset, so it starts as null and getCurrency's local path returns
     * it as stored.
     */
    private String currency;

    TPBusinessType(@NonNull String bizCode, @ApiType int apiType) {
        this.bizCode = bizCode;
        this.apiType = apiType;
    }

    public boolean isGbTrain() {
        // When a handler answers, its Object result is cast to Boolean and unboxed, so the handler
        // has to return a Boolean.
        if (ASMUtils.getInterface("85f598bd16f9e1619e4d81cdbae9ca56", 3) != null) {
            return (Boolean) ASMUtils.getInterface("85f598bd16f9e1619e4d81cdbae9ca56", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return this == GB_TRAIN;
    }

    public boolean isEuTrain() {
        if (ASMUtils.getInterface("85f598bd16f9e1619e4d81cdbae9ca56", 4) != null) {
            return (Boolean) ASMUtils.getInterface("85f598bd16f9e1619e4d81cdbae9ca56", 4)
                    .accessFunc(4, new Object[0], this);
        }
        return this == EU_TRAIN;
    }

    public boolean isGbBus() {
        if (ASMUtils.getInterface("85f598bd16f9e1619e4d81cdbae9ca56", 5) != null) {
            return (Boolean) ASMUtils.getInterface("85f598bd16f9e1619e4d81cdbae9ca56", 5)
                    .accessFunc(5, new Object[0], this);
        }
        return this == GB_BUS;
    }

    public boolean isPalStore() {
        if (ASMUtils.getInterface("85f598bd16f9e1619e4d81cdbae9ca56", 6) != null) {
            return (Boolean) ASMUtils.getInterface("85f598bd16f9e1619e4d81cdbae9ca56", 6)
                    .accessFunc(6, new Object[0], this);
        }
        return this == PAL_STORE;
    }

    /**
     * True only for RAIL_CARD.
     */
    public boolean isGarvoria() {
        if (ASMUtils.getInterface("85f598bd16f9e1619e4d81cdbae9ca56", 7) != null) {
            return (Boolean) ASMUtils.getInterface("85f598bd16f9e1619e4d81cdbae9ca56", 7)
                    .accessFunc(7, new Object[0], this);
        }
        return this == RAIL_CARD;
    }

    /**
     * There is no handler lookup here, so unlike isGbTrain this answer cannot be replaced by a
     * handler.
     */
    public boolean isGBSeason() {
        return this == GB_SEASON;
    }

    public boolean isPal_WALLET() {
        return this == PAL_WALLET;
    }

    public boolean isTrainPalCard() {
        return this == TP_CARD;
    }

    public boolean isRCPlus() {
        return this == TP_RCPLUS;
    }

    /**
     * Index 8 is used here, and the handler's result is cast to String.
     */
    public String getCurrency() {
        if (ASMUtils.getInterface("85f598bd16f9e1619e4d81cdbae9ca56", 8) != null) {
            return (String) ASMUtils.getInterface("85f598bd16f9e1619e4d81cdbae9ca56", 8)
                    .accessFunc(8, new Object[0], this);
        }
        return this.currency;
    }

    /**
     * Returns the code given to the constructor, e.g. "eu_train" for EU_TRAIN, unless a handler at
     * index 9 supplies one.
     */
    public String getBusinessType() {
        if (ASMUtils.getInterface("85f598bd16f9e1619e4d81cdbae9ca56", 9) != null) {
            return (String) ASMUtils.getInterface("85f598bd16f9e1619e4d81cdbae9ca56", 9)
                    .accessFunc(9, new Object[0], this);
        }
        return bizCode;
    }

    /**
     * The values follow each constant's declaration order, from 0 for GB_TRAIN to 8 for TP_RCPLUS.
     * The constructor stores them as plain ints and does not check them.
     */
    public @interface ApiType {
        int GB_TRAIN = 0;
        int EU_TRAIN = 1;
        int GB_BUS = 2;
        int PAL_STORE = 3;
        int RAIL_CARD = 4;
        int GB_SEASON = 5;
        int PAL_WALLET = 6;
        int TP_CARD = 7;
        int TP_RCPLUS = 8;
    }
}
