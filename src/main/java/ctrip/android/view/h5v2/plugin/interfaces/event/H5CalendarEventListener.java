package ctrip.android.view.h5v2.plugin.interfaces.event;

import ctrip.android.view.h5v2.plugin.H5URLCommand;

/**
 * The page's calendar picker, told when its activity goes away.
 */
public interface H5CalendarEventListener {
    void onActivityDestroyed();

    H5URLCommand getUrlCommand();

    void addCalendarAfterPermission(H5URLCommand command);
}
