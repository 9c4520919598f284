/*
 * Bundles the data for one outbound fare: a list ID, a currency string, the outward journey and
 * the outbound request data. Every getter and setter takes one of two paths. If
 * ASMUtils.getInterface returns a handler for this class's key and the method's number, the call
 * and its return value go through accessFunc; if not, the field itself is used. The numbers run 1
 * to 8 in the order the methods appear, so each getter and setter pair holds adjacent slots.
 */
package com.eltatro.eu.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.model.request.TPEUOutboundRequestDataModel;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPEULocalOutboundFareModel extends TrainPalBaseModel {

    /**
     * ListID and Currency start with capitals. Their setters can assign without this because the
     * parameters listID and currency differ in case, and Java treats them as separate names.
     */
    private String ListID;

    private String Currency;

    private TrainPalJourneysModel outwardJourneyModel;

    /**
     * listRequestDataModel has the same type as the one held by TPEULocalOutboundModel, and this
     * class keeps it beside the chosen outward journey.
     */
    private TPEUOutboundRequestDataModel listRequestDataModel;

    public TPEUOutboundRequestDataModel getListRequestDataModel() {
        // On the handler path the result is cast to the request model type and the field is not
        // read.
        if (ASMUtils.getInterface("26538dc66dac15cd42c978cc3f5f0087", 1) != null)
            return (TPEUOutboundRequestDataModel) ASMUtils.getInterface("26538dc66dac15cd42c978cc3f5f0087", 1).accessFunc(1, new Object[0], this);
        return listRequestDataModel;
    }

    public void setListRequestDataModel(TPEUOutboundRequestDataModel listRequestDataModel) {
        if (ASMUtils.getInterface("26538dc66dac15cd42c978cc3f5f0087", 2) != null) {
            // Returning right after the handler call means this class does not assign
            // listRequestDataModel on that path.
            ASMUtils.getInterface("26538dc66dac15cd42c978cc3f5f0087", 2).accessFunc(2, new Object[]{listRequestDataModel}, this);
            return;
        }
        this.listRequestDataModel = listRequestDataModel;
    }

    public TrainPalJourneysModel getOutwardJourneyModel() {
        if (ASMUtils.getInterface("26538dc66dac15cd42c978cc3f5f0087", 3) != null)
            return (TrainPalJourneysModel) ASMUtils.getInterface("26538dc66dac15cd42c978cc3f5f0087", 3).accessFunc(3, new Object[0], this);
        return outwardJourneyModel;
    }

    public void setOutwardJourneyModel(TrainPalJourneysModel outwardJourneyModel) {
        if (ASMUtils.getInterface("26538dc66dac15cd42c978cc3f5f0087", 4) != null) {
            ASMUtils.getInterface("26538dc66dac15cd42c978cc3f5f0087", 4).accessFunc(4, new Object[]{outwardJourneyModel}, this);
            return;
        }
        this.outwardJourneyModel = outwardJourneyModel;
    }

    public String getListID() {
        if (ASMUtils.getInterface("26538dc66dac15cd42c978cc3f5f0087", 5) != null)
            return (String) ASMUtils.getInterface("26538dc66dac15cd42c978cc3f5f0087", 5).accessFunc(5, new Object[0], this);
        return ListID;
    }

    public void setListID(String listID) {
        if (ASMUtils.getInterface("26538dc66dac15cd42c978cc3f5f0087", 6) != null) {
            // Slot 6 pairs with getListID's slot 5; each method uses the same number in its
            // getInterface check and in its accessFunc call.
            ASMUtils.getInterface("26538dc66dac15cd42c978cc3f5f0087", 6).accessFunc(6, new Object[]{listID}, this);
            return;
        }
        ListID = listID;
    }

    public String getCurrency() {
        if (ASMUtils.getInterface("26538dc66dac15cd42c978cc3f5f0087", 7) != null)
            return (String) ASMUtils.getInterface("26538dc66dac15cd42c978cc3f5f0087", 7).accessFunc(7, new Object[0], this);
        return Currency;
    }

    public void setCurrency(String currency) {
        if (ASMUtils.getInterface("26538dc66dac15cd42c978cc3f5f0087", 8) != null) {
            ASMUtils.getInterface("26538dc66dac15cd42c978cc3f5f0087", 8).accessFunc(8, new Object[]{currency}, this);
            return;
        }
        Currency = currency;
    }
}
