/*
 * Carries a single int Version for a garvoria update request. It reads as 0 when never set.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPUpdateGarvoriaRequestDataModel extends TrainPalBaseModel{
    public static ChangeQuickRedirect changeQuickRedirect;

    private int Version;

    public int getVersion() {
        return Version;
    }
    public void setVersion(int version) {
        Version = version;
    }
}
