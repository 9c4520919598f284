/*
 * Groups a search list request, origin and destination stations, a list ID, re-search info and the
 * outward journey, ticket, fare, fare-ID list and sub-journey data. Plain setters fill the fields
 * and plain getters read them back with no checks. Only getOutwardSubJourneys adds behavior: it
 * defers first to a loaded hot patch, then guards against a null field.
 */
package com.eltatro.base.model.train.eu.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.model.business.TPReSearchInfoModel;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.base.model.business.TrainPalSubJourneysModel;
import com.eltatro.base.model.business.TrainPalTicketsModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class TPEULocalInboundModel extends TrainPalBaseModel{
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainPalSearchListRequestDataModel listRequestDataModel;
    private TrainPalStationModel destination;
    private TrainPalStationModel origin;
    private String ListID;
    private TrainPalJourneysModel outwardJourneyModel;
    private TPReSearchInfoModel reSearchInfo;
    private TrainPalTicketsModel outTicket;
    private String outwardFareId;
    private List<TrainPalSubJourneysModel> outwardSubJourneys;
    private boolean isOutwardMultiSplit;
    private List<String> selectedOutwardFareIDList;

    public TrainPalStationModel getDestination() {return destination;}

    public String getListID() {return ListID;}

    public TrainPalSearchListRequestDataModel getListRequestDataModel() {return listRequestDataModel;}

    public TrainPalStationModel getOrigin() {return origin;}

    public TrainPalTicketsModel getOutTicket() {return outTicket;}

    public String getOutwardFareId() {return outwardFareId;}

    public TrainPalJourneysModel getOutwardJourneyModel() {return outwardJourneyModel;}

    /**
     * The annotation silences the unchecked cast of the patch result to a typed list, which the
     * compiler cannot verify.
     */
    @SuppressWarnings("unchecked")
    public List<TrainPalSubJourneysModel> getOutwardSubJourneys() {
        // Marks method entry for Matrix tracing; every return path below calls AppMethodBeat.o
        // with the same tag, so entry and exit stay paired.
        AppMethodBeat.i(65865);
        // Robust hot-patch hook: a loaded patch may supply the result
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7375,
                new Class[0], List.class);
        // When a patch handles this method, its result is returned as is and the field is not
        // read.
        if (proxyResult.isSupported) {
            List<TrainPalSubJourneysModel> patched = (List<TrainPalSubJourneysModel>) proxyResult.result;
            AppMethodBeat.o(65865);
            return patched;
        }
        // A null field yields a new empty list that is not stored, so callers can iterate without
        // a null check, but items added to that returned list are not kept by the model.
        if (null == outwardSubJourneys) {
            AppMethodBeat.o(65865);
            return new ArrayList<TrainPalSubJourneysModel>();
        }
        // Otherwise the stored list itself is returned, so edits made by the caller change this
        // model's sub-journeys.
        AppMethodBeat.o(65865);
        return outwardSubJourneys;
    }

    public TPReSearchInfoModel getReSearchInfo() {return reSearchInfo;}

    /**
     * Unlike getOutwardSubJourneys, this getter has no null guard and returns null until
     * setSelectedOutwardFareIDList is called.
     */
    public List<String> getSelectedOutwardFareIDList() {return selectedOutwardFareIDList;}

    public boolean isOutwardMultiSplit() {return isOutwardMultiSplit;}

    public void setDestination(TrainPalStationModel destination) {
        this.destination = destination;
    }

    public void setListID(String ListID) {
        this.ListID = ListID;
    }

    public void setListRequestDataModel(TrainPalSearchListRequestDataModel listRequestDataModel) {
        this.listRequestDataModel = listRequestDataModel;
    }

    public void setOrigin(TrainPalStationModel origin) {
        this.origin = origin;
    }

    public void setOutTicket(TrainPalTicketsModel outTicket) {
        this.outTicket = outTicket;
    }

    public void setOutwardFareId(String outwardFareId) {
        this.outwardFareId = outwardFareId;
    }

    public void setOutwardJourneyModel(TrainPalJourneysModel outwardJourneyModel) {
        this.outwardJourneyModel = outwardJourneyModel;
    }

    public void setOutwardMultiSplit(boolean outwardMultiSplit) {
        isOutwardMultiSplit = outwardMultiSplit;
    }

    /**
     * Storing null here makes getOutwardSubJourneys fall back to a fresh empty list again.
     */
    public void setOutwardSubJourneys(List<TrainPalSubJourneysModel> outwardSubJourneys) {
        this.outwardSubJourneys = outwardSubJourneys;
    }

    public void setReSearchInfo(TPReSearchInfoModel reSearchInfo) {
        this.reSearchInfo = reSearchInfo;
    }

    public void setSelectedOutwardFareIDList(List<String> selectedOutwardFareIDList) {
        this.selectedOutwardFareIDList = selectedOutwardFareIDList;
    }
}
