/*
 * Holds an outward journey, the previous list request, a list ID and the chosen outTicket on a
 * TrainPalBaseModel subclass. These are the same fields as TPEULocalInboundFareModel, but without
 * the inward journey and the currency. Each accessor asks ASMUtils.getInterface for a handler
 * under this class's own fixed key and an index from 1 to 8. It delegates to accessFunc when a
 * handler exists, and otherwise reads or writes the field directly.
 */
package com.eltatro.eu.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.model.request.TPEUOutboundRequestDataModel;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

/**
 * @desc: inward 时 初始化界面 需要的参数
 */
public class TPEULocalInboundModel extends TrainPalBaseModel {
    // 出发 车次
    private TrainPalJourneysModel outwardJourneyModel;
    // 前一页 请求参数
    private TPEUOutboundRequestDataModel listRequestDataModel;
    // 本次Listid
    private String ListID;
    // 选择的 outTicket
    private TrainPalTicketsModel outTicket;

    public TPEUOutboundRequestDataModel getListRequestDataModel() {

        if (ASMUtils.getInterface("fd6afeea4316c580bb20643dcaacadfd", 1) != null) {

            // Here the list request getter takes index 1, whereas the fare model gives the same
            // getter index 3. Indices are only meaningful within one class's key.
            return (TPEUOutboundRequestDataModel) ASMUtils.getInterface("fd6afeea4316c580bb20643dcaacadfd", 1).accessFunc(1, new Object[]{}, this);

        }
        return listRequestDataModel;
    }

    public void setListRequestDataModel(TPEUOutboundRequestDataModel listRequestDataModel) {

        if (ASMUtils.getInterface("fd6afeea4316c580bb20643dcaacadfd", 2) != null) {

            // Delegation returns early, so listRequestDataModel keeps its previous value on this
            // path.
            ASMUtils.getInterface("fd6afeea4316c580bb20643dcaacadfd", 2).accessFunc(2, new Object[]{listRequestDataModel}, this);
            return;

        }
        this.listRequestDataModel = listRequestDataModel;
    }

    public TrainPalJourneysModel getOutwardJourneyModel() {

        if (ASMUtils.getInterface("fd6afeea4316c580bb20643dcaacadfd", 3) != null) {

            // The result is cast to TrainPalJourneysModel, so a handler returning another type
            // would throw ClassCastException.
            return (TrainPalJourneysModel) ASMUtils.getInterface("fd6afeea4316c580bb20643dcaacadfd", 3).accessFunc(3, new Object[]{}, this);

        }
        return outwardJourneyModel;
    }

    public void setOutwardJourneyModel(TrainPalJourneysModel outwardJourneyModel) {

        if (ASMUtils.getInterface("fd6afeea4316c580bb20643dcaacadfd", 4) != null) {

            ASMUtils.getInterface("fd6afeea4316c580bb20643dcaacadfd", 4).accessFunc(4, new Object[]{outwardJourneyModel}, this);
            return;

        }
        this.outwardJourneyModel = outwardJourneyModel;
    }

    public TrainPalTicketsModel getOutTicket() {

        if (ASMUtils.getInterface("fd6afeea4316c580bb20643dcaacadfd", 5) != null) {

            return (TrainPalTicketsModel) ASMUtils.getInterface("fd6afeea4316c580bb20643dcaacadfd", 5).accessFunc(5, new Object[]{}, this);

        }
        return outTicket;
    }

    public void setOutTicket(TrainPalTicketsModel outTicket) {

        if (ASMUtils.getInterface("fd6afeea4316c580bb20643dcaacadfd", 6) != null) {

            // The ticket is wrapped in an Object array for accessFunc and not stored in the field.
            ASMUtils.getInterface("fd6afeea4316c580bb20643dcaacadfd", 6).accessFunc(6, new Object[]{outTicket}, this);
            return;

        }
        this.outTicket = outTicket;
    }

    public String getListID() {

        if (ASMUtils.getInterface("fd6afeea4316c580bb20643dcaacadfd", 7) != null) {

            // Indices 7 and 8 are the last pair under this key and serve ListID.
            return (String) ASMUtils.getInterface("fd6afeea4316c580bb20643dcaacadfd", 7).accessFunc(7, new Object[]{}, this);

        }
        return ListID;
    }

    public void setListID(String ListID) {

        if (ASMUtils.getInterface("fd6afeea4316c580bb20643dcaacadfd", 8) != null) {

            ASMUtils.getInterface("fd6afeea4316c580bb20643dcaacadfd", 8).accessFunc(8, new Object[]{ListID}, this);
            return;

        }
        // Reached only when getInterface returns null for index 8.
        this.ListID = ListID;
    }
}
