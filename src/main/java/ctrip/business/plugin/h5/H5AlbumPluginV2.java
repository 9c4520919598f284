package ctrip.business.plugin.h5;

import ctrip.android.view.h5v2.plugin.H5Plugin;

/**
 * Bridge object "Album_a" of hybrid pages, the photo album. The hosts only register it; it offers
 * the page no calls.
 */
public class H5AlbumPluginV2 extends H5Plugin {
    public String TAG = "Album_a";
}
