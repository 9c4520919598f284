package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * Holds the single Result string carried in the data part of the response that
 * TrainPalABTestResponseModel wraps. getResult uses index 1 and setResult uses index 2 under this
 * class's ASMUtils key. Each one delegates when a handler exists, and otherwise uses the field.
 */
public class TrainPalABTestResponseDataModel extends TrainPalBaseModel {
    private String Result;

    public String getResult() {
        if (ASMUtils.getInterface("ac8e9187e84e0459ef504d3495e0353c", 1) != null) {
            return (String) ASMUtils.getInterface("ac8e9187e84e0459ef504d3495e0353c", 1).accessFunc(1, new Object[]{}, this);
        }
        // Result is null until it is set.
        return Result;
    }

    public void setResult(String result) {
        if (ASMUtils.getInterface("ac8e9187e84e0459ef504d3495e0353c", 2) != null) {
            ASMUtils.getInterface("ac8e9187e84e0459ef504d3495e0353c", 2).accessFunc(2, new Object[]{result}, this);
            return;
        }
        Result = result;
    }
}
