/*
 * Matches the inbound date model for an outbound date: one out_date string plus isNew, isEU and
 * isExchange flags. Each flag stays false until its setter changes it.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPLocalSelectOutboundDateModel extends TrainPalBaseModel{

    public static ChangeQuickRedirect changeQuickRedirect;

    public String getOut_date() {
        return out_date;
    }

    public boolean isEU() {
        return isEU;
    }

    public boolean isExchange() {
        return isExchange;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setEU(boolean EU) {
        isEU = EU;
    }

    public void setExchange(boolean exchange) {
        isExchange = exchange;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setOut_date(String out_date) {
        this.out_date = out_date;
    }

    private boolean isNew=false;
    private boolean isEU=false;
    private boolean isExchange=false;
    /**
     * Null until setOut_date is called; no parsing or validation happens in this class.
     */
    private String out_date;
}
