/*
 * Exposure holder with a key, a value and a page code as plain Strings, null until set. It extends
 * TrainPalBaseModel directly rather than TPBaseTraceModel, so the two share no field even though
 * both declare a PageCode.
 */
package com.eltatro.base.ubt.uk.model.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPExposureTraceModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String ExpoKey;
    private String ExpoValue;
    private String PageCode;

    public String getExpoKey() {
        return ExpoKey;
    }

    public String getExpoValue() {
        return ExpoValue;
    }

    public String getPageCode() {
        return PageCode;
    }

    public void setExpoKey(String expoKey) {
        ExpoKey = expoKey;
    }

    public void setExpoValue(String expoValue) {
        ExpoValue = expoValue;
    }

    public void setPageCode(String pageCode) {
        PageCode = pageCode;
    }
}
