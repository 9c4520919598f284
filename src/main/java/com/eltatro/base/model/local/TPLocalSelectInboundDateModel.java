/*
 * Holds an inbound date string with three flags, isExchange, isEU and isNew, all false by default.
 * The date stays null until setIn_date is called, and its format is not checked here.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPLocalSelectInboundDateModel extends TrainPalBaseModel{

    public static ChangeQuickRedirect changeQuickRedirect;

    public String getIn_date() {
        return in_date;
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

    public void setIn_date(String in_date) {
        this.in_date = in_date;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    /**
     * Stored exactly as passed, so any date text or null is accepted.
     */
    private String in_date;
    private boolean isExchange=false;
    private boolean isEU=false;

    private boolean isNew=false;

}
