/*
 * Carries a single int request source for a station search, which stays 0 until setRequestSource
 * is called with another value.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPLocalStationSearchModel extends TrainPalBaseModel{

    public static ChangeQuickRedirect changeQuickRedirect;

    public int getRequestSource() {
        return requestSource;
    }

    public void setRequestSource(int requestSource) {
        this.requestSource = requestSource;
    }

    private int requestSource;
}
