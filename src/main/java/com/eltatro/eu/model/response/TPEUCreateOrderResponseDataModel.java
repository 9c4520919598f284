/*
 * Create-order payload that keeps its own Currency field and overrides the inherited currency
 * accessors. Reads and writes reach this field unless ASMUtils returns a handler for the class key
 * at index 1 or 2.
 */
package com.eltatro.eu.model.response;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalCreateOrderResponseDataModel;

public class TPEUCreateOrderResponseDataModel extends TrainPalCreateOrderResponseDataModel {

    /**
     * Shadows any currency state of the superclass; neither override calls super, so these
     * accessors only ever touch this field.
     */
    private String Currency;

    @Override
    public String getCurrency() {
        // A non-null handler answers instead, and its Object result is cast to String.
        if (ASMUtils.getInterface("718766b32afa824b61dc5ce78ef7e4cf", 1) != null) {
            return (String) ASMUtils.getInterface("718766b32afa824b61dc5ce78ef7e4cf", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return Currency;
    }

    @Override
    public void setCurrency(String currency) {
        if (ASMUtils.getInterface("718766b32afa824b61dc5ce78ef7e4cf", 2) != null) {
            // With a handler present the value goes only to accessFunc, so a later plain
            // getCurrency would not see it.
            ASMUtils.getInterface("718766b32afa824b61dc5ce78ef7e4cf", 2).accessFunc(2, new Object[]{currency}, this);
            return;
        }
        Currency = currency;
    }
}
