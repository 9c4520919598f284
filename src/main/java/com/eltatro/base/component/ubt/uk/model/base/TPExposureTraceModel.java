/*
 * Exposure trace record with ExpoKey, ExpoValue and PageCode, all null until set; it extends
 * TrainPalBaseModel directly, so it is not a TPBaseTraceModel subtype.
 */
package com.eltatro.base.component.ubt.uk.model.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPExposureTraceModel extends TrainPalBaseModel
{
    public static ChangeQuickRedirect changeQuickRedirect;
    private String ExpoKey;
    /**
     * Plain string with no JSON helper like TPBaseValueTraceModel's, so callers format any
     * structured value themselves.
     */
    private String ExpoValue;
    private String PageCode;

    public TPExposureTraceModel()
    {

    }

    public String getExpoKey()
    {
        return ExpoKey;
    }

    public String getExpoValue()
    {
        return ExpoValue;
    }

    public String getPageCode()
    {
        return PageCode;
    }

    public void setExpoKey(String expoKey)
    {
        ExpoKey = expoKey;
    }

    public void setExpoValue(String expoValue)
    {
        ExpoValue = expoValue;
    }

    public void setPageCode(String pageCode)
    {
        PageCode = pageCode;
    }
}
