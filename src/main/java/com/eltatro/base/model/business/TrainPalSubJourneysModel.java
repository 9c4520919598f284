package com.eltatro.base.model.business;

import java.io.Serializable;

/**
 * Pairs one sub-journey with the ticket information that applies to it.
 */
public class TrainPalSubJourneysModel extends TrainPalBaseModel implements Serializable {
    private TrainPalSubJourneyModel subJourney;
    private TrainPalTicketsModel ticketInfo;

    public TrainPalSubJourneyModel getSubJourney() {
        return subJourney;
    }

    public TrainPalTicketsModel getTicketInfo() {
        // A missing ticket object is never returned as null. Each call made while no ticket is
        // stored builds a fresh empty model that is not saved, so edits to it are lost and two
        // calls return different objects until setTicketInfo is called.
        if (ticketInfo == null) {
            return new TrainPalTicketsModel();
        } else {
            return ticketInfo;
        }
    }

    public void setSubJourney(TrainPalSubJourneyModel subJourney) {
        this.subJourney = subJourney;
    }

    public void setTicketInfo(TrainPalTicketsModel ticketInfo) {
        this.ticketInfo = ticketInfo;
    }
}
