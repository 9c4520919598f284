package ctrip.android.imdomain.commonview.model;

/**
 * The kind of one section of an AI answer, which decides how the section is drawn.
 */
public enum IMAISectionType {
    TEXT,
    LINE,
    BTN,
    IMAGE,
    IMGS,
    TABLE,
    MAP,
    PROCESS,
    PROCESS_LIST,
    ORDER_LIST,
    CHANNEL_LIST,
    FTCARD
}
