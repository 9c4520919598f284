package com.eltatro.confs;

/**
 * The listType of a result row: a plain journey ("1"), a split ticket on the same train ("2") or
 * a split ticket with a change ("3").
 */
public enum SearchListItemType {
    NORMAL("1"),
    SAME_SPLIT("2"),
    TRANSFER_SPLIT("3");

    private final String value;

    SearchListItemType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
