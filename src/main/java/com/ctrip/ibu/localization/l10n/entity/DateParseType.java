package com.ctrip.ibu.localization.l10n.entity;

/**
 * Kind of a piece of a formatted date: MERIDIEM for the AM/PM marker, NONE for the rest.
 * getType is the name hybrid pages send and receive ("meridiem").
 */
public enum DateParseType {
    NONE("none"),
    MERIDIEM("meridiem");

    private final String type;

    DateParseType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
