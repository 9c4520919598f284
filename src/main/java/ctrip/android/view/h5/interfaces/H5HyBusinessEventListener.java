package ctrip.android.view.h5.interfaces;

import ctrip.android.view.h5v2.plugin.H5URLCommand;

/**
 * The page's hybrid business calls that wait on the camera permission.
 */
public interface H5HyBusinessEventListener {
    H5URLCommand getUrlCommand();

    void startScanQRCode(H5URLCommand command);
}
