/*
 * Holds the inputs for an outbound leg of a ticket change: two station models, an integer search
 * type, a change-list request, outbound and returning dates kept as plain strings, and a shared
 * change model. Every getter and setter first asks ASMUtils for a handler under this class's key
 * string and the accessor's own index, 1 to 14. When a handler comes back, the call goes to its
 * accessFunc and the field is not touched; otherwise the field is read or written directly. No
 * field depends on another, so callers may set and read them in any order.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.db.model.TrainPalStationModel;
import com.eltatro.train.model.business.TPChangeListRequestModel;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.others.TPChangeCommonModel;

/**
 * Until a setter runs, each reference field is null and SearchType is 0, so readers must cope with
 * unset values.
 */
public class TPLocalChangeOutboundModel extends TrainPalBaseModel
{
    private TrainPalStationModel stationModel_from;// 起始车站
    private TrainPalStationModel stationModel_to;// 终点车站
    private int SearchType;
    private TPChangeListRequestModel changeListRequestModel;
    /**
     * Both dates are stored exactly as given; nothing here checks their format or that the
     * returning date follows the outbound one.
     */
    private String outBoundDate;
    private String returningDate;
    private TPChangeCommonModel changeCommonModel;//改签公用model

    public TrainPalStationModel getStationModel_from() {
        // Each getter takes an odd index and its setter the next even one (1 and 2 here), and the
        // same number goes to both getInterface and accessFunc, so renumbering or reordering
        // accessors would route calls to another accessor's handler.
        if (ASMUtils.getInterface("a0b961d590c65ae978f7550ac92fe229", 1) != null) {
            // The handler's result is cast straight to the field type; a handler returning some
            // other type makes this throw ClassCastException.
            return (TrainPalStationModel) ASMUtils.getInterface("a0b961d590c65ae978f7550ac92fe229", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return this.stationModel_from;
    }

    public void setStationModel_from(TrainPalStationModel stationModel_from) {
        if (ASMUtils.getInterface("a0b961d590c65ae978f7550ac92fe229", 2) != null) {
            // A handled set returns early, so the field keeps its old value and a later get that
            // finds no handler will not see this argument.
            ASMUtils.getInterface("a0b961d590c65ae978f7550ac92fe229", 2)
                    .accessFunc(2, new Object[] { stationModel_from }, this);
            return;
        }
        this.stationModel_from = stationModel_from;
    }

    public TrainPalStationModel getStationModel_to() {
        if (ASMUtils.getInterface("a0b961d590c65ae978f7550ac92fe229", 3) != null) {
            return (TrainPalStationModel) ASMUtils.getInterface("a0b961d590c65ae978f7550ac92fe229", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return this.stationModel_to;
    }

    public void setStationModel_to(TrainPalStationModel stationModel_to) {
        if (ASMUtils.getInterface("a0b961d590c65ae978f7550ac92fe229", 4) != null) {
            ASMUtils.getInterface("a0b961d590c65ae978f7550ac92fe229", 4)
                    .accessFunc(4, new Object[] { stationModel_to }, this);
            return;
        }
        this.stationModel_to = stationModel_to;
    }

    public int getSearchType() {
        if (ASMUtils.getInterface("a0b961d590c65ae978f7550ac92fe229", 5) != null) {
            // The Integer cast unboxes the handler's result, so a handler must return a non-null
            // Integer; null here throws NullPointerException.
            return (Integer) ASMUtils.getInterface("a0b961d590c65ae978f7550ac92fe229", 5)
                    .accessFunc(5, new Object[0], this);
        }
        return this.SearchType;
    }

    public void setSearchType(int searchType) {
        if (ASMUtils.getInterface("a0b961d590c65ae978f7550ac92fe229", 6) != null) {
            ASMUtils.getInterface("a0b961d590c65ae978f7550ac92fe229", 6)
                    .accessFunc(6, new Object[] {new Integer(searchType)}, this);
            return;
        }
        this.SearchType = searchType;
    }

    public TPChangeListRequestModel getChangeListRequestModel() {
        if (ASMUtils.getInterface("a0b961d590c65ae978f7550ac92fe229", 7) != null) {
            return (TPChangeListRequestModel) ASMUtils.getInterface("a0b961d590c65ae978f7550ac92fe229", 7)
                    .accessFunc(7, new Object[0], this);
        }
        return this.changeListRequestModel;
    }

    public void setChangeListRequestModel(TPChangeListRequestModel changeListRequestModel) {
        if (ASMUtils.getInterface("a0b961d590c65ae978f7550ac92fe229", 8) != null) {
            ASMUtils.getInterface("a0b961d590c65ae978f7550ac92fe229", 8)
                    .accessFunc(8, new Object[] { changeListRequestModel }, this);
            return;
        }
        this.changeListRequestModel = changeListRequestModel;
    }

    public String getOutBoundDate() {
        if (ASMUtils.getInterface("a0b961d590c65ae978f7550ac92fe229", 9) != null) {
            return (String) ASMUtils.getInterface("a0b961d590c65ae978f7550ac92fe229", 9)
                    .accessFunc(9, new Object[0], this);
        }
        return this.outBoundDate;
    }

    public void setOutBoundDate(String outBoundDate) {
        if (ASMUtils.getInterface("a0b961d590c65ae978f7550ac92fe229", 10) != null) {
            ASMUtils.getInterface("a0b961d590c65ae978f7550ac92fe229", 10)
                    .accessFunc(10, new Object[] { outBoundDate }, this);
            return;
        }
        this.outBoundDate = outBoundDate;
    }

    public String getReturningDate() {
        if (ASMUtils.getInterface("a0b961d590c65ae978f7550ac92fe229", 11) != null) {
            return (String) ASMUtils.getInterface("a0b961d590c65ae978f7550ac92fe229", 11)
                    .accessFunc(11, new Object[0], this);
        }
        return this.returningDate;
    }

    public void setReturningDate(String returningDate) {
        if (ASMUtils.getInterface("a0b961d590c65ae978f7550ac92fe229", 12) != null) {
            ASMUtils.getInterface("a0b961d590c65ae978f7550ac92fe229", 12)
                    .accessFunc(12, new Object[] { returningDate }, this);
            return;
        }
        this.returningDate = returningDate;
    }

    public TPChangeCommonModel getChangeCommonModel() {
        if (ASMUtils.getInterface("a0b961d590c65ae978f7550ac92fe229", 13) != null) {
            return (TPChangeCommonModel) ASMUtils.getInterface("a0b961d590c65ae978f7550ac92fe229", 13)
                    .accessFunc(13, new Object[0], this);
        }
        return this.changeCommonModel;
    }

    public void setChangeCommonModel(TPChangeCommonModel changeCommonModel) {
        if (ASMUtils.getInterface("a0b961d590c65ae978f7550ac92fe229", 14) != null) {
            ASMUtils.getInterface("a0b961d590c65ae978f7550ac92fe229", 14)
                    .accessFunc(14, new Object[] { changeCommonModel }, this);
            return;
        }
        this.changeCommonModel = changeCommonModel;
    }
}
