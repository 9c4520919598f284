package ctrip.android.view.h5v2.plugin.interfaces.event;

import ctrip.android.view.h5v2.plugin.H5URLCommand;

/**
 * Answers the page's location calls; once the permission is granted it runs the held command.
 */
public interface H5LocateEventListener {
    H5URLCommand getUrlCommand();

    void startLocate(H5URLCommand command);
}
