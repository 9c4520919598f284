/*
 * Holds the outward and inward journeys, the previous list request, a list ID, the chosen
 * outTicket and a currency as fields of a TrainPalBaseModel subclass. Each getter and setter first
 * asks ASMUtils.getInterface for a handler under this class's fixed key and a per-accessor index.
 * The indices run from 1 to 12 in the order the accessors are written, not the order the fields
 * are declared: outTicket takes 1 and 2, while outwardJourneyModel takes 5 and 6. A returned
 * handler gets the call through accessFunc; otherwise the field is used directly.
 */
package com.eltatro.eu.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.model.request.TPEUOutboundRequestDataModel;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

/**
 * @desc: inward 时 返回的 fare 页面 数据
 */
public class TPEULocalInboundFareModel extends TrainPalBaseModel {
    // 出发 车次
    private TrainPalJourneysModel outwardJourneyModel;

    // 到达 车次
    private TrainPalJourneysModel inwardJourneyModel;

    // 前一页 请求参数
    private TPEUOutboundRequestDataModel listRequestDataModel;

    // 本次Listid
    private String ListID;
    // 选择的 outTicket
    private TrainPalTicketsModel outTicket;

    /**
     * Null until setCurrency stores a value through the direct path.
     */
    private String Currency;

    public TrainPalTicketsModel getOutTicket() {

        if (ASMUtils.getInterface("4c842c8ff7491c17f871a38ea0b3070c", 1) != null) {

            // Index 1 belongs to the outTicket getter even though outTicket is declared after four
            // other fields.
            return (TrainPalTicketsModel) ASMUtils.getInterface("4c842c8ff7491c17f871a38ea0b3070c", 1).accessFunc(1, new Object[]{}, this);

        }
        return outTicket;
    }

    public void setOutTicket(TrainPalTicketsModel outTicket) {

        if (ASMUtils.getInterface("4c842c8ff7491c17f871a38ea0b3070c", 2) != null) {

            // The ticket goes to the handler in a one-element array, and the field is not assigned
            // on this path.
            ASMUtils.getInterface("4c842c8ff7491c17f871a38ea0b3070c", 2).accessFunc(2, new Object[]{outTicket}, this);
            return;

        }
        this.outTicket = outTicket;
    }

    public TPEUOutboundRequestDataModel getListRequestDataModel() {

        if (ASMUtils.getInterface("4c842c8ff7491c17f871a38ea0b3070c", 3) != null) {

            // The result is cast to TPEUOutboundRequestDataModel, so the handler must return that
            // type or null to avoid ClassCastException.
            return (TPEUOutboundRequestDataModel) ASMUtils.getInterface("4c842c8ff7491c17f871a38ea0b3070c", 3).accessFunc(3, new Object[]{}, this);

        }
        return listRequestDataModel;
    }

    public void setListRequestDataModel(TPEUOutboundRequestDataModel listRequestDataModel) {

        if (ASMUtils.getInterface("4c842c8ff7491c17f871a38ea0b3070c", 4) != null) {

            ASMUtils.getInterface("4c842c8ff7491c17f871a38ea0b3070c", 4).accessFunc(4, new Object[]{listRequestDataModel}, this);
            return;

        }
        this.listRequestDataModel = listRequestDataModel;
    }

    public TrainPalJourneysModel getOutwardJourneyModel() {

        if (ASMUtils.getInterface("4c842c8ff7491c17f871a38ea0b3070c", 5) != null) {

            // Indices 5 to 8 cover the two journey fields, getter before setter for each.
            return (TrainPalJourneysModel) ASMUtils.getInterface("4c842c8ff7491c17f871a38ea0b3070c", 5).accessFunc(5, new Object[]{}, this);

        }
        return outwardJourneyModel;
    }

    public void setOutwardJourneyModel(TrainPalJourneysModel outwardJourneyModel) {

        if (ASMUtils.getInterface("4c842c8ff7491c17f871a38ea0b3070c", 6) != null) {

            ASMUtils.getInterface("4c842c8ff7491c17f871a38ea0b3070c", 6).accessFunc(6, new Object[]{outwardJourneyModel}, this);
            return;

        }
        // The journey reference is stored as given, so later changes to that object show through
        // this model.
        this.outwardJourneyModel = outwardJourneyModel;
    }

    public TrainPalJourneysModel getInwardJourneyModel() {

        if (ASMUtils.getInterface("4c842c8ff7491c17f871a38ea0b3070c", 7) != null) {

            // Index 7 gives the inward journey its own handler, separate from the outward
            // journey's index 5.
            return (TrainPalJourneysModel) ASMUtils.getInterface("4c842c8ff7491c17f871a38ea0b3070c", 7).accessFunc(7, new Object[]{}, this);

        }
        return inwardJourneyModel;
    }

    public void setInwardJourneyModel(TrainPalJourneysModel inwardJourneyModel) {

        if (ASMUtils.getInterface("4c842c8ff7491c17f871a38ea0b3070c", 8) != null) {

            ASMUtils.getInterface("4c842c8ff7491c17f871a38ea0b3070c", 8).accessFunc(8, new Object[]{inwardJourneyModel}, this);
            return;

        }
        this.inwardJourneyModel = inwardJourneyModel;
    }

    public String getListID() {

        if (ASMUtils.getInterface("4c842c8ff7491c17f871a38ea0b3070c", 9) != null) {

            // Indices 9 and 10 serve ListID. They differ from the index values that serve ListID
            // in the other models, but each class uses its own key.
            return (String) ASMUtils.getInterface("4c842c8ff7491c17f871a38ea0b3070c", 9).accessFunc(9, new Object[]{}, this);

        }
        return ListID;
    }

    public void setListID(String ListID) {

        if (ASMUtils.getInterface("4c842c8ff7491c17f871a38ea0b3070c", 10) != null) {

            ASMUtils.getInterface("4c842c8ff7491c17f871a38ea0b3070c", 10).accessFunc(10, new Object[]{ListID}, this);
            return;

        }
        this.ListID = ListID;
    }

    public String getCurrency() {

        if (ASMUtils.getInterface("4c842c8ff7491c17f871a38ea0b3070c", 11) != null) {

            // Index 11 is the Currency getter and 12 its setter, the last pair under this key.
            return (String) ASMUtils.getInterface("4c842c8ff7491c17f871a38ea0b3070c", 11).accessFunc(11, new Object[]{}, this);

        }
        return Currency;
    }

    public void setCurrency(String Currency) {

        if (ASMUtils.getInterface("4c842c8ff7491c17f871a38ea0b3070c", 12) != null) {

            ASMUtils.getInterface("4c842c8ff7491c17f871a38ea0b3070c", 12).accessFunc(12, new Object[]{Currency}, this);
            return;

        }
        // Reached only when no handler is returned for index 12.
        this.Currency = Currency;
    }
}
