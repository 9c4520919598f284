/*
 * Holds an exposure record's PageCode, ExpoKey and ExpoValue as strings. It is built on
 * TrainPalBaseModel and has no inheritance link to the click models. Each getter and setter asks
 * ASMUtils.getInterface for a handler under this class's key and its own index, hands the call to
 * accessFunc when one is returned, and otherwise reads or writes the field directly.
 */
package com.eltatro.ubt.uk.model.base;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

/**
 * Indices 1 to 6 follow declaration order, odd for getters and even for setters. When setExpoKey
 * finds a handler the field is not assigned, so a later getExpoKey without a handler returns the
 * earlier value.
 */
public class TPExposureTraceModel extends TrainPalBaseModel {
    private String PageCode;//页面名称
    private String ExpoKey;//关键词
    /**
     * No format is enforced here; the direct path stores the value exactly as passed, null
     * included.
     */
    private String ExpoValue;

    public String getPageCode() {
        if (ASMUtils.getInterface("063b08b452deb789806f40a74fbf36cb", 1) != null) {
            return (String) ASMUtils.getInterface("063b08b452deb789806f40a74fbf36cb", 1).accessFunc(1, new Object[0], this);
        }
        return PageCode;
    }

    public void setPageCode(String pageCode) {
        if (ASMUtils.getInterface("063b08b452deb789806f40a74fbf36cb", 2) != null) {
            ASMUtils.getInterface("063b08b452deb789806f40a74fbf36cb", 2).accessFunc(2, new Object[]{pageCode}, this);
            return;
        }
        PageCode = pageCode;
    }

    public String getExpoKey() {
        if (ASMUtils.getInterface("063b08b452deb789806f40a74fbf36cb", 3) != null) {
            return (String) ASMUtils.getInterface("063b08b452deb789806f40a74fbf36cb", 3).accessFunc(3, new Object[0], this);
        }
        return ExpoKey;
    }

    public void setExpoKey(String expoKey) {
        if (ASMUtils.getInterface("063b08b452deb789806f40a74fbf36cb", 4) != null) {
            ASMUtils.getInterface("063b08b452deb789806f40a74fbf36cb", 4).accessFunc(4, new Object[]{expoKey}, this);
            return;
        }
        ExpoKey = expoKey;
    }

    public String getExpoValue() {
        if (ASMUtils.getInterface("063b08b452deb789806f40a74fbf36cb", 5) != null) {
            return (String) ASMUtils.getInterface("063b08b452deb789806f40a74fbf36cb", 5).accessFunc(5, new Object[0], this);
        }
        return ExpoValue;
    }

    public void setExpoValue(String expoValue) {
        if (ASMUtils.getInterface("063b08b452deb789806f40a74fbf36cb", 6) != null) {
            ASMUtils.getInterface("063b08b452deb789806f40a74fbf36cb", 6).accessFunc(6, new Object[]{expoValue}, this);
            return;
        }
        ExpoValue = expoValue;
    }
}
