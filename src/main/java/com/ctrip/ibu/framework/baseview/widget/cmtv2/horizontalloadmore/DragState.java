/*
 * Integer drag-state constants for the horizontal load-more widget, each a distinct power of two,
 * with a marker annotation for fields that hold one of them.
 */
package com.ctrip.ibu.framework.baseview.widget.cmtv2.horizontalloadmore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class DragState {

    public static final int STATE_IDLE = 1;
    public static final int STATE_START_DRAG = 2;
    public static final int STATE_DRAGING = 4;
    public static final int STATE_ON_LOADING = 8;

    /**
     * Source-retention marker limited to fields; it lists no allowed values, so nothing enforces
     * the range.
     */
    @Target(ElementType.FIELD)
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumDragState {
    }

}
