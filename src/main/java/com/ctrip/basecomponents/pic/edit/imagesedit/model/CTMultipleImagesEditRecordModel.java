package com.ctrip.basecomponents.pic.edit.imagesedit.model;

import java.io.Serializable;

/**
 * What the multiple-image editor remembers of one image's edits between sessions, kept as JSON:
 * the filter picked for it.
 */
public class CTMultipleImagesEditRecordModel implements Serializable {

    public FilterRecordModel filter;

    /** The picked filter, by its index in the filter list. */
    public static class FilterRecordModel implements Serializable {
        public int filterIndex;
    }
}
