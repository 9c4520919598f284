package com.ctrip.ibu.flight.support.cttimer;

/**
 * The page a session timer watches; it picks the time-out event a finished timer sends.
 */
public enum EPageType {
    TYPE_LIST,
    TYPE_BOOK,
    TYPE_X_PRODUCT
}
