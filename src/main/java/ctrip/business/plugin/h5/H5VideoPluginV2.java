package ctrip.business.plugin.h5;

import ctrip.android.view.h5v2.plugin.H5Plugin;

/**
 * Bridge object "Video_a" of hybrid pages, video picking and playing. The hosts only register it;
 * it offers the page no calls.
 */
public class H5VideoPluginV2 extends H5Plugin {
    public String TAG = "Video_a";
}
