package ctrip.android.view.h5v2.plugin.interfaces.hy;

import ctrip.android.view.h5v2.plugin.H5URLCommand;

/**
 * Answers the page's geolocation calls; once the permission is granted it runs the held command.
 */
public interface H5HyGeoLocationEventListener {
    H5URLCommand getUrlCommand();

    void startLocate(H5URLCommand command);
}
