/*
 * Section header row, marked as a StickyHeader, carrying a plain title, an optional styled title
 * and optional clear-action text. itemKey is the constant "header", so uniqueKey is groupKey
 * followed by "-header".
 */
package com.eltatro.common.business.station.model.items;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.common.business.station.model.TPStationBaseModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ai.ApiCallback;
import sticky.StickyHeader;

public class TPStationHeaderModel extends TPStationBaseModel implements ApiCallback, StickyHeader {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;

    public CharSequence styledTitle;

    public String clearText;

    /**
     * Leaves groupKey null, which makes uniqueKey "null-header" until groupKey is set.
     */
    public TPStationHeaderModel() {
    }

    @Override
    public String itemKey() {
        return "header";
    }

    public TPStationHeaderModel(String groupKey, String title) {
        this.groupKey = groupKey;
        this.title = title;
    }

    public TPStationHeaderModel(String groupKey, String title, String clearText) {
        this.groupKey = groupKey;
        this.title = title;
        this.clearText = clearText;
    }

    /**
     * Keeps the styled text for display and also stores its plain toString as title, so code that
     * reads title still gets the text; a null styledTitle leaves title null.
     */
    public TPStationHeaderModel(String groupKey, CharSequence styledTitle) {
        AppMethodBeat.i(9886);
        this.groupKey = groupKey;
        this.styledTitle = styledTitle;
        this.title = styledTitle == null ? null : styledTitle.toString();
        AppMethodBeat.o(9886);
    }
}
