package com.eltatro.confs;

/**
 * How a ticket is delivered, as the server names it: collected at a station ("TOD"), on the phone
 * ("MTICKET") or printed at home ("ETICKET").
 */
public enum TicketingOptionType {
    TOD("TOD"),
    M_TICKET("MTICKET"),
    E_TICKET("ETICKET");

    private final String value;

    TicketingOptionType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
