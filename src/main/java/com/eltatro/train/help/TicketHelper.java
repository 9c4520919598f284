/*
 * Decides whether two tickets form the two legs of one return fare.
 */
package com.eltatro.train.help;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;

public class TicketHelper {
    public static boolean isRoundTripTicket(TrainPalTicketsModel ticket, TrainPalTicketsModel otherTicket) {

        if (ASMUtils.getInterface("f9e216ccb4ae21f91de70147e134e398", 1) != null) {
            return (boolean) ASMUtils.getInterface("f9e216ccb4ae21f91de70147e134e398", 1).accessFunc(1, new Object[]{ticket, otherTicket}, null);
        }
        // Both tickets must have fare source "R", in any letter case, and equal fare IDs. For
        // example "R"/"r" with IDs "F1"/"F1" gives true, while "R"/"S" gives false.
        if ("R".equalsIgnoreCase(ticket.getFareSrc())
                && "R".equalsIgnoreCase(otherTicket.getFareSrc())
                && ticket.getFareID().equals(otherTicket.getFareID())) {
            return true;
        }
        return false;
    }

}
