package ctrip.android.view.h5.interfaces;

import android.net.Uri;

/**
 * The page's contact picking, which waits on a permission and the picker's result.
 */
public interface H5HyToolEventListener {
    void readContact();

    void callbackAddressToHybrid(Uri contactUri);
}
