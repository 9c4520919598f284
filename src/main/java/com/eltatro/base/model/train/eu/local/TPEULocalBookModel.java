package com.eltatro.base.model.train.eu.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.base.model.business.TrainPalTicketsModel;

/**
 * EULocal Book Data Model
 *
 */
public class TPEULocalBookModel extends TrainPalBaseModel {
    /**
     * Robust hot-fix hook. Keep the name and the public static modifiers.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Adult
     */
    private int Adult = 0;
    /**
     * Child
     */
    private int Child = 0;
    /**
     * Currency
     */
    private String Currency;
    /**
     * In Ticket
     * {@link TrainPalTicketsModel}
     */
    private TrainPalTicketsModel inTicket;
    /**
     * {@link TrainPalJourneysModel}
     */
    private TrainPalJourneysModel inwardJourney;
    /**
     * Free string. This class does not restrict its values.
     */
    private String JourneyStyle;
    /**
     * ListID
     */
    private String ListID;
    /**
     * Out Ticket
     * {@link TrainPalTicketsModel}
     */
    private TrainPalTicketsModel outTicket;
    /**
     * Adult, Child and GarvoRia start at 0 explicitly. SplitTicketLevel gets the same 0 from the
     * int default.
     */
    private int GarvoRia = 0;
    /**
     * {@link TrainPalSearchListRequestDataModel}<b>Search List Request Data</b>
     */
    private TrainPalSearchListRequestDataModel outboundRequestDataModel;
    /**
     * OutWard Journey
     * {@link TrainPalJourneysModel}
     */
    private TrainPalJourneysModel outwardJourney;
    /**
     * Split TicketLevel
     */
    private int SplitTicketLevel;

    /**
     * get Adult
     *
     * @return Adult
     */
    public int getAdult() {
        return Adult;
    }

    /**
     * get Child
     *
     * @return Child
     */
    public int getChild() {
        return Child;
    }

    /**
     * get Currency
     *
     * @return Currency
     */
    public String getCurrency() {
        return Currency;
    }

    /**
     * get InTicket
     *
     * @return {@link TrainPalTicketsModel}
     */
    public TrainPalTicketsModel getInTicket() {
        // Inbound ticket and inward journey stay null unless set. Callers reading them must handle
        // null.
        return inTicket;
    }

    /**
     * get InwardJourney
     *
     * @return {@link TrainPalJourneysModel}
     */
    public TrainPalJourneysModel getInwardJourney() {
        return inwardJourney;
    }

    /**
     * get JourneyStyle
     *
     * @return JourneyStyle
     */
    public String getJourneyStyle() {
        return JourneyStyle;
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
     * get OutTicket
     *
     * @return TrainPalTicketsModel{@link TrainPalTicketsModel}
     */
    public TrainPalTicketsModel getOutTicket() {
        return outTicket;
    }

    /**
     * get Search List Request Data
     *
     * @return {@link TrainPalSearchListRequestDataModel}
     */
    public TrainPalSearchListRequestDataModel getOutboundRequestDataModel() {
        // Returns the same instance that was set, so edits through it are seen by every holder.
        return outboundRequestDataModel;
    }

    /**
     * get OutwardJourney
     *
     * @return {@link TrainPalJourneysModel}
     */
    public TrainPalJourneysModel getOutwardJourney() {
        return outwardJourney;
    }

    /**
     * get GarvoRia
     *
     * @return GarvoRia
     */
    public int getGarvoRia() {
        return GarvoRia;
    }

    /**
     * get SplitTicketLevel
     *
     * @return SplitTicketLevel
     */
    public int getSplitTicketLevel() {
        return SplitTicketLevel;
    }

    /**
     * set Adult
     */
    public void setAdult(int Adult) {
        // No range check is done. Counts may be set to zero or below, and nothing ties Adult plus
        // Child to the ticket models.
        this.Adult = Adult;
    }

    /**
     * set Child
     */
    public void setChild(int Child) {
        this.Child = Child;
    }

    /**
     * set Currency
     */
    public void setCurrency(String Currency) {
        this.Currency = Currency;
    }

    /**
     * set InTicket
     */
    public void setInTicket(TrainPalTicketsModel inTicket) {
        this.inTicket = inTicket;
    }

    /**
     * set InwardJourney
     */
    public void setInwardJourney(TrainPalJourneysModel inwardJourney) {
        this.inwardJourney = inwardJourney;
    }

    /**
     * set JourneyStyle
     */
    public void setJourneyStyle(String JourneyStyle) {
        this.JourneyStyle = JourneyStyle;
    }

    /**
     * set ListID
     */
    public void setListID(String ListID) {
        this.ListID = ListID;
    }

    /**
     * set OutTicket
     */
    public void setOutTicket(TrainPalTicketsModel outTicket) {
        this.outTicket = outTicket;
    }

    /**
     * set Search List Request Data
     */
    public void setOutboundRequestDataModel(TrainPalSearchListRequestDataModel outboundRequestDataModel) {
        this.outboundRequestDataModel = outboundRequestDataModel;
    }

    /**
     * set OutwardJourney
     */
    public void setOutwardJourney(TrainPalJourneysModel outwardJourney) {
        this.outwardJourney = outwardJourney;
    }

    /**
     * set GarvoRia
     */
    public void setGarvoRia(int GarvoRia) {
        // Any int is accepted. The value is not checked against the passenger counts.
        this.GarvoRia = GarvoRia;
    }

    /**
     * set SplitTicketLevel
     */
    public void setSplitTicketLevel(int SplitTicketLevel) {
        this.SplitTicketLevel = SplitTicketLevel;
    }
}
