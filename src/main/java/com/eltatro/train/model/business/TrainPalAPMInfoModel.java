package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * Holds one integer APMType on a TrainPalBaseModel bean. getAPMType uses index 1 and setAPMType
 * uses index 2 under this class's ASMUtils key. Each one delegates to a returned handler, and
 * otherwise uses the field, which defaults to 0.
 */
public class TrainPalAPMInfoModel extends TrainPalBaseModel {

    private int APMType;

    public int getAPMType() {
        if (ASMUtils.getInterface("548e7823ce703c89199ac57173bb842d", 1) != null) {
            // The unboxing cast needs an Integer from the handler, and a null result throws
            // NullPointerException.
            return (int) ASMUtils.getInterface("548e7823ce703c89199ac57173bb842d", 1).accessFunc(1,
                    new Object[] {}, this);
        }
        return APMType;
    }

    public void setAPMType(int aPMType) {
        if (ASMUtils.getInterface("548e7823ce703c89199ac57173bb842d", 2) != null) {
            // aPMType is boxed to an Integer for the argument array.
            ASMUtils.getInterface("548e7823ce703c89199ac57173bb842d", 2).accessFunc(2, new Object[] { aPMType },
                    this);
            return;
        }
        APMType = aPMType;
    }

}
