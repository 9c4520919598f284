/*
 * Tells whether two tickets belong to the same round-trip fare.
 */
package com.eltatro.base.helper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.business.TrainPalTicketsModel;

public class TicketHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isRoundTripTicket(TrainPalTicketsModel lastTrainTicket, TrainPalTicketsModel trainTicket) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{lastTrainTicket, trainTicket}, null, changeQuickRedirect,
                        true, 6390,
                        new Class[]{TrainPalTicketsModel.class, TrainPalTicketsModel.class},
                        Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Both tickets need a fare source of "R", in any letter case, and the same fare ID. Two
        // "r" tickets sharing a fare ID match, while an "R" ticket paired with an "S" ticket never
        // does. Neither ticket, nor the first ticket's fare ID, may be null.
        if ("R".equalsIgnoreCase(lastTrainTicket.getFareSrc())
                && "R".equalsIgnoreCase(trainTicket.getFareSrc())
                && lastTrainTicket.getFareID().equals(trainTicket.getFareID())) {
            return true;
        }
        return false;
    }
}
