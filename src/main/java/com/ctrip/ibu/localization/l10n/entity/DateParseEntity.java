package com.ctrip.ibu.localization.l10n.entity;

/**
 * One piece of a formatted date string and its kind, so callers can style the AM/PM marker apart.
 */
public class DateParseEntity {
    private final String text;
    private final DateParseType type;

    public DateParseEntity(String text, DateParseType type) {
        this.text = text;
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public DateParseType getType() {
        return type;
    }
}
