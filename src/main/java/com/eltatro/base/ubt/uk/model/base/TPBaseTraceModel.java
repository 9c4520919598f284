/*
 * Minimal click holder with a page code and a click key, both null until set;
 * TPBaseValueTraceModel extends it to add a click value.
 */
package com.eltatro.base.ubt.uk.model.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPBaseTraceModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String ClickKey;
    private String PageCode;

    public String getClickKey() {
        return ClickKey;
    }

    public String getPageCode() {
        return PageCode;
    }

    public void setClickKey(String clickKey) {
        ClickKey = clickKey;
    }

    public void setPageCode(String pageCode) {
        PageCode = pageCode;
    }
}
