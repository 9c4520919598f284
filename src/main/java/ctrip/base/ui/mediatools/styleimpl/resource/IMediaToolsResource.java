package ctrip.base.ui.mediatools.styleimpl.resource;

import android.content.Context;

/**
 * The host app's colours and icons for the media tools; 0 means "use the default".
 */
public interface IMediaToolsResource {
    int getPicSelectTitleBarColor(Context context);

    int getPicSelectBackIconColor(Context context);

    int getPicSelectUnselectCircleColor(Context context);

    int getWhiteBackIconResId(Context context);

    int getVideoEditCutIconResId(Context context);

    int getVideoEditCoverIconResId(Context context);
}
