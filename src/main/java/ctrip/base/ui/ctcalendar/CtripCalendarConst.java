package ctrip.base.ui.ctcalendar;

/**
 * Names the calendar logs its display mode by: a full page, or floating over the caller ("pageFloat").
 */
public class CtripCalendarConst {
    public static final String CALENDAR_MODE_PAGE_FULL_SCREEN = "pageFullScreen";
    public static final String CALENDAR_MODE_PAGE_FLOAT = "pageFloat";
}
