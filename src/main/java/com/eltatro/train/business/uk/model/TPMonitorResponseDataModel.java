/*
 * Response payload of a monitor request, holding only the returned monitorId, which reads 0 until
 * set.
 */
package com.eltatro.train.business.uk.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPMonitorResponseDataModel extends TrainPalBaseModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    private long monitorId;

    public long getMonitorId() {
        return monitorId;
    }

    public void setMonitorId(long monitorId) {
        this.monitorId = monitorId;
    }
}
