/*
 * Converts UK ticket delivery types between two spellings: changeTicketType turns "ETicket" and
 * "Mobile" into "E-Ticket" and "M-Ticket", and changeTypeToTicket turns them back, each deferring
 * to an ASMUtils handler when one is returned.
 */
package com.eltatro.train.utils;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * UK Ticket Type Change Util
 */
public class UKTicketChangeUtil {
    public static String changeTicketType(String ticketType) {
        if (ASMUtils.getInterface("94eff64d96d7b2b7c07ad2e0f30ddb46", 1) != null) {
            return (String) ASMUtils.getInterface("94eff64d96d7b2b7c07ad2e0f30ddb46", 1)
                    .accessFunc(1, new Object[]{ticketType}, null);
        }
        String ticketTypeText = ticketType;

        // Matching ignores case and any other value is returned unchanged, e.g. "mobile" gives
        // "M-Ticket" and "Paper" gives "Paper". A null ticketType throws NullPointerException
        // here.
        if (ticketType.equalsIgnoreCase("Collect at station")) {
            ticketTypeText = "Collect at station";
        } else if (ticketType.equalsIgnoreCase("ETicket")) {
            ticketTypeText = "E-Ticket";
        } else if (ticketType.equalsIgnoreCase("Mobile")) {
            ticketTypeText = "M-Ticket";
        }

        return ticketTypeText;
    }

    public static String changeTypeToTicket(String ticketType) {
        if (ASMUtils.getInterface("94eff64d96d7b2b7c07ad2e0f30ddb46", 2) != null) {
            return (String) ASMUtils.getInterface("94eff64d96d7b2b7c07ad2e0f30ddb46", 2)
                    .accessFunc(2, new Object[]{ticketType}, null);
        }
        String ticketTypeNew = ticketType;
        if (ticketType.equalsIgnoreCase("Collect at station")) {
            ticketTypeNew = "Collect at station";
        } else if (ticketType.equalsIgnoreCase("E-Ticket")) {
            ticketTypeNew = "ETicket";
        } else if (ticketType.equalsIgnoreCase("M-Ticket")) {
            ticketTypeNew = "Mobile";
        }
        return ticketTypeNew;
    }
}
