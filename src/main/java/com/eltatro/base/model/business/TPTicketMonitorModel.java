/*
 * Pairs a monitor's long id with an integer status; both read as 0 until set, and the setters
 * store values unchecked.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPTicketMonitorModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept as a long, so ids beyond the int range survive intact.
     */
    private long monitorId;
    private int status;

    public long getMonitorId() {
        return monitorId;
    }

    public int getStatus() {
        return status;
    }

    public void setMonitorId(long monitorId) {
        this.monitorId = monitorId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
