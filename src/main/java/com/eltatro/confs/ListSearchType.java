package com.eltatro.confs;

/**
 * The kind of a train search: its int value is the searchType of the search models (0 single,
 * 1 return, 2 open return) and its string value the request's ReturnType ("single", "return",
 * "open").
 */
public enum ListSearchType {
    SINGLE(0, "single"),
    RETURN(1, "return"),
    OPEN_RETURN(2, "open");

    private final int intValue;
    private final String stringValue;

    ListSearchType(int intValue, String stringValue) {
        this.intValue = intValue;
        this.stringValue = stringValue;
    }

    public int getIntValue() {
        return intValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    public boolean isSingle() {
        return this == SINGLE;
    }

    /** A return or an open return search: both have an inward leg. */
    public boolean isReturn() {
        return this == RETURN || this == OPEN_RETURN;
    }
}
