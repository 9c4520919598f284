/*
 * Maps each media kind to a string name and an integer code that matches its ordinal.
 */
package com.ctrip.basecomponents.tallarel.view.bean;

public enum MediaType {
    MEDIA_TYPE_VIDEO("VIDEO", 0),
    /**
     * The string here is IMAGE, not PICTURE, so a lookup by stringValue must use IMAGE.
     */
    MEDIA_TYPE_PICTURE("IMAGE", 1),
    MEDIA_TYPE_LIVE("LIVE", 2),
    MEDIA_TYPE_VR("VR",3),
    MEDIA_TYPE_ERROR("ERROR", 4);

    MediaType(String stringValue, int intValue) {
        this.stringValue = stringValue;
        this.intValue = intValue;
    }

    public String stringValue;
    public int intValue;
}
