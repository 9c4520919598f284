/*
 * Groups a journey's PlusBus tickets by direction with the chosen railcards and a total price; it
 * only stores these values and computes nothing from the lists.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TPPlusBusModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<TPPlusBusTicketModel> inPlusBusTickets;
    private List<TPPlusBusTicketModel> outPlusBusTickets;
    /**
     * The field is spelled railcards while its accessors say RailCards, so a serializer keyed on
     * field names sees railcards.
     */
    private List<TrainPalOrderGarvoRiaModel> railcards;
    /**
     * A double that reads as 0.0 when never set; it is not derived from the ticket lists.
     */
    private double totalPrice;

    public List<TPPlusBusTicketModel> getInPlusBusTickets() {
        return this.inPlusBusTickets;
    }

    public List<TPPlusBusTicketModel> getOutPlusBusTickets() {
        return this.outPlusBusTickets;
    }

    public List<TrainPalOrderGarvoRiaModel> getRailCards() {
        return this.railcards;
    }

    public double getTotalPrice() {
        return this.totalPrice;
    }

    public void setInPlusBusTickets(List<TPPlusBusTicketModel> list) {
        this.inPlusBusTickets = list;
    }

    public void setOutPlusBusTickets(List<TPPlusBusTicketModel> list) {
        this.outPlusBusTickets = list;
    }

    public void setRailCards(List<TrainPalOrderGarvoRiaModel> list) {
        this.railcards = list;
    }

    public void setTotalPrice(double d) {
        this.totalPrice = d;
    }
}
