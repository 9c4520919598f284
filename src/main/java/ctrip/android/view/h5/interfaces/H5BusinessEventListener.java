package ctrip.android.view.h5.interfaces;

import android.net.Uri;

import ctrip.android.view.h5v2.plugin.H5URLCommand;

/**
 * The page's business calls that wait on a permission or a picked contact.
 */
public interface H5BusinessEventListener {
    H5URLCommand getUrlCommand();

    void getDeviceInfoByFragment(H5URLCommand command);

    void readContact();

    void callbackAddressToHybrid(Uri contactUri);
}
