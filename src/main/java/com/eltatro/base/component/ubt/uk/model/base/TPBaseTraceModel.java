/*
 * Base click trace record holding ClickKey and PageCode, both null until set;
 * TPBaseValueTraceModel extends it, so changes here reach that subclass too.
 */
package com.eltatro.base.component.ubt.uk.model.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPBaseTraceModel extends TrainPalBaseModel
{
    public static ChangeQuickRedirect changeQuickRedirect;
    private String ClickKey;
    private String PageCode;

    public String getClickKey()
    {
        return ClickKey;
    }

    public String getPageCode()
    {
        return PageCode;
    }

    public void setClickKey(String clickKey)
    {
        ClickKey = clickKey;
    }

    public void setPageCode(String pageCode)
    {
        PageCode = pageCode;
    }
}
