package com.ctrip.ibu.localization.l10n.entity;

/**
 * Kind of a piece of a formatted date: MERIDIEM for the AM/PM marker, NONE for the rest.
 */
public enum DateParseType {
    NONE,
    MERIDIEM
}
