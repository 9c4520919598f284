/*
 * Defines tag kinds, each with an integer type and a lowercase description.
 */
package com.ctrip.basecomponents.tallarel.view.bean;

public enum TallaRelTagType {
    VIDEO_GOODS_TAG_TYPE_STRENGTHENED(1, "strengthened"),
    VIDEO_GOODS_TAG_TYPE_DISCOUNT(2, "discount"),
    VIDEO_GOODS_TAG_TYPE_NORMAL(3, "normal");

    /**
     * type starts at 1 and runs one above the ordinal; for example NORMAL has ordinal 2 and type
     * 3.
     */
    public int type;
    public String description;

    TallaRelTagType(int type, String description) {
        this.type = type;
        this.description = description;
    }
}
