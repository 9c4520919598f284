package com.eltatro.base.model.train.eu.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.base.model.business.TrainPalSubJourneysModel;
import com.eltatro.base.model.business.TrainPalTicketsModel;

import java.util.List;

/**
 * EULocal Inbound Fare Data Model
 *
 */
public class TPEULocalInboundFareModel extends TrainPalBaseModel {
    /**
     * Robust hot-fix hook. Keep the name and the public static modifiers.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Currency
     */
    private String Currency;
    /**
     * {@link TrainPalStationModel}<b>Destination</b>
     */
    private TrainPalStationModel destination;
    /**
     * {@link TrainPalJourneysModel}<b>Inward Journey Model</b>
     */
    private TrainPalJourneysModel inwardJourneyModel;
    /**
     * ListID
     */
    private String ListID;
    /**
     * {@link TrainPalSearchListRequestDataModel}<b>Search List Request Data Model</b>
     */
    private TrainPalSearchListRequestDataModel listRequestDataModel;
    /**
     * {@link TrainPalStationModel}<b>Origin</b>
     */
    private TrainPalStationModel origin;
    /**
     * {@link TrainPalTicketsModel}<b>Out Ticket</b>
     */
    private TrainPalTicketsModel outTicket;
    /**
     * Outward Fare Id
     */
    private String outwardFareId;
    /**
     * {@link TrainPalJourneysModel}<b>Outward Journey Model</b>
     */
    private TrainPalJourneysModel outwardJourneyModel;
    /**
     * Outward Multi Split
     */
    private boolean isOutwardMultiSplit;
    /**
     * {@link TrainPalSubJourneysModel}<b>List</b><br/> Sub Journey
     */
    private List<TrainPalSubJourneysModel> outwardSubJourneys;

    /**
     * get Currency
     *
     * @return Currency
     */
    public String getCurrency() {
        // Currency is a raw string with no format check. It is null unless set.
        return Currency;
    }

    /**
     * get Destination
     *
     * @return destination {@link TrainPalStationModel}<b>Destination</b>
     */
    public TrainPalStationModel getDestination() {
        // Origin and destination are null unless set. Check them before reading station details.
        return destination;
    }

    /**
     * get InwardJourneyModel
     *
     * @return {@link TrainPalJourneysModel}
     */
    public TrainPalJourneysModel getInwardJourneyModel() {
        // Null unless set. An inward journey is not required by anything in this class.
        return inwardJourneyModel;
    }

    /**
     * get ListID
     *
     * @return ListID
     */
    public String getListID() {
        return ListID;
    }

    /**
     * get List Request Data Model
     *
     * @return {@link TrainPalSearchListRequestDataModel}<b>Search List Request Data Model</b>
     */
    public TrainPalSearchListRequestDataModel getListRequestDataModel() {
        return listRequestDataModel;
    }

    /**
     * get Origin
     *
     * @return {@link TrainPalStationModel}
     */
    public TrainPalStationModel getOrigin() {
        return origin;
    }

    /**
     * get OutTicket
     *
     * @return {@link TrainPalTicketsModel}
     */
    public TrainPalTicketsModel getOutTicket() {
        return outTicket;
    }

    /**
     * get Outward Fare Id
     *
     * @return outwardFareId
     */
    public String getOutwardFareId() {
        // Raw string id, null unless set. Nothing here matches it against outTicket.
        return outwardFareId;
    }

    /**
     * get Outward Journey Model
     *
     * @return {@link TrainPalJourneysModel}
     */
    public TrainPalJourneysModel getOutwardJourneyModel() {
        return outwardJourneyModel;
    }

    /**
     * get SubJourneys
     *
     * @return {@link TrainPalSubJourneysModel}<b>List</b>
     */
    public List<TrainPalSubJourneysModel> getOutwardSubJourneys() {
        // Returns the stored list itself, so edits by a caller change this model. It is null
        // unless set.
        return outwardSubJourneys;
    }

    /**
     * is Outward Multi Split
     *
     * @return isOutwardMultiSplit
     */
    public boolean isOutwardMultiSplit() {
        // Defaults to false. Nothing here ties this flag to outwardSubJourneys, so set both
        // together.
        return isOutwardMultiSplit;
    }

    /**
     * set Currency
     */
    public void setCurrency(String Currency) {
        this.Currency = Currency;
    }

    /**
     * set Destination
     */
    public void setDestination(TrainPalStationModel destination) {
        this.destination = destination;
    }

    /**
     * set InwardJourneyModel {@link TrainPalJourneysModel}
     */
    public void setInwardJourneyModel(TrainPalJourneysModel inwardJourneyModel) {
        this.inwardJourneyModel = inwardJourneyModel;
    }

    /**
     * set ListID
     */
    public void setListID(String ListID) {
        this.ListID = ListID;
    }

    /**
     * set ListRequestDataModel
     */
    public void setListRequestDataModel(TrainPalSearchListRequestDataModel listRequestDataModel) {
        this.listRequestDataModel = listRequestDataModel;
    }

    /**
     * set Origin
     */
    public void setOrigin(TrainPalStationModel origin) {
        this.origin = origin;
    }

    /**
     * set OutTicket
     */
    public void setOutTicket(TrainPalTicketsModel outTicket) {
        this.outTicket = outTicket;
    }

    /**
     * set Outward Fare Id
     */
    public void setOutwardFareId(String outwardFareId) {
        this.outwardFareId = outwardFareId;
    }

    /**
     * set Outward Journey Model
     */
    public void setOutwardJourneyModel(TrainPalJourneysModel outwardJourneyModel) {
        this.outwardJourneyModel = outwardJourneyModel;
    }

    /**
     * set Outward Multi Split
     */
    public void setOutwardMultiSplit(boolean isOutwardMultiSplit) {
        // This setter drops the is prefix while the field and getter keep it. Match that pair if
        // either is renamed.
        this.isOutwardMultiSplit = isOutwardMultiSplit;
    }

    /**
     * set Outward SubJourneys List {@link TrainPalSubJourneysModel}<b>List</b>
     */
    public void setOutwardSubJourneys(List<TrainPalSubJourneysModel> outwardSubJourneys) {
        // Stores the caller's list by reference. Later changes to that list show up here.
        this.outwardSubJourneys = outwardSubJourneys;
    }
}
