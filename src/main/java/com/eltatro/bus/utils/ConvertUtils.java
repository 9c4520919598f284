/*
 * Copies bus journey and ticket models field by field into the train journey and ticket models;
 * three journey fields are derived instead of copied. Each method first defers to an ASMUtils
 * handler for its index and returns that handler's result, cast to the output type.
 */
package com.eltatro.bus.utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.bus.model.common.TPBUSJourneyModel;
import com.eltatro.bus.model.common.TPBUSTicketModel;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.utils.DateUtil;

public class ConvertUtils {

    public static TrainPalJourneysModel convertJourney(TPBUSJourneyModel inJourney) {
        if (ASMUtils.getInterface("09371c41ec881789aa260d98fa1019ee", 1) != null) {
            return (TrainPalJourneysModel) ASMUtils.getInterface("09371c41ec881789aa260d98fa1019ee", 1).accessFunc(1, new Object[]{inJourney}, null);
        }
        // inJourney must be non-null, or the first getter call throws a NullPointerException.
        TrainPalJourneysModel outJourney = new TrainPalJourneysModel();
        outJourney.setID(inJourney.getID());
        // The stop count becomes the localized change text through getChangeInfo; for example, 0
        // stops gives the direct text and a negative count gives an empty string.
        outJourney.setChangeInfo(TPBUSCommonUtils.getChangeInfo(inJourney.getStops()));
        outJourney.setOrigin(inJourney.getOrigin());
        outJourney.setDestination(inJourney.getDestination());
        outJourney.setDepartureDate(inJourney.getDepartureDate());
        outJourney.setDepartureTime(inJourney.getDepartureTime());
        outJourney.setArrivalDate(inJourney.getArrivalDate());
        outJourney.setArrivalTime(inJourney.getArrivalTime());
        // Concatenating with "" converts the price by Java string conversion, so its format is
        // that of String.valueOf for the getter's type.
        outJourney.setTotalPrice(inJourney.getTotalPrice() + "");
        // Duration is computed from the departure and arrival dates only; the separate time fields
        // are not passed in.
        outJourney.setDuration(DateUtil.getDurationStr(inJourney.getDepartureDate(), inJourney.getArrivalDate()));
        return outJourney;
    }

    public static TrainPalTicketsModel convertTicket(TPBUSTicketModel inTicket) {
        if (ASMUtils.getInterface("09371c41ec881789aa260d98fa1019ee", 2) != null) {
            return (TrainPalTicketsModel) ASMUtils.getInterface("09371c41ec881789aa260d98fa1019ee", 2).accessFunc(2, new Object[]{inTicket}, null);
        }
        // Ticket fields are copied one-to-one with no conversion, and fareId maps onto FareID.
        TrainPalTicketsModel outTicket = new TrainPalTicketsModel();
        outTicket.setFareID(inTicket.getFareId());
        outTicket.setTicketName(inTicket.getTicketName());
        outTicket.setPrice(inTicket.getPrice());
        outTicket.setDescription(inTicket.getDescription());
        outTicket.setTicketCount(inTicket.getTicketCount());
        outTicket.setTicketType(inTicket.getTicketType());
        outTicket.setTicketingOptionList(inTicket.getTicketingOptionList());
        return outTicket;
    }

}
