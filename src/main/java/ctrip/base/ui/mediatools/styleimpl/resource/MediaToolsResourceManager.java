package ctrip.base.ui.mediatools.styleimpl.resource;

import android.content.Context;
import android.graphics.Color;

import ctrip.base.ui.mediatools.externalapi.CTMediaToolsExternalApiProvider;

/**
 * The colours of the media tools: the host app's, through its IMediaToolsResource, where it gives
 * one (not 0), else the tools' own.
 */
public class MediaToolsResourceManager {
    static final int DEFAULT_TITLE_BAR_COLOR = Color.WHITE;
    static final int DEFAULT_BACK_ICON_COLOR = Color.parseColor("#333333");
    static final int DEFAULT_UNSELECT_CIRCLE_COLOR = Color.parseColor("#33000000");

    private static final MediaToolsResourceManager INSTANCE = new MediaToolsResourceManager();

    public static MediaToolsResourceManager getInstance() {
        return INSTANCE;
    }

    public int getPicSelectTitleBarColor(Context context) {
        IMediaToolsResource resource = CTMediaToolsExternalApiProvider.getMediaToolsResource();
        int color = resource == null ? 0 : resource.getPicSelectTitleBarColor(context);
        return color != 0 ? color : DEFAULT_TITLE_BAR_COLOR;
    }

    public int getPicSelectBackIconColor(Context context) {
        IMediaToolsResource resource = CTMediaToolsExternalApiProvider.getMediaToolsResource();
        int color = resource == null ? 0 : resource.getPicSelectBackIconColor(context);
        return color != 0 ? color : DEFAULT_BACK_ICON_COLOR;
    }

    /**
     * Fill of the round mark on a list cell that is not selected.
     */
    public int getPicSelectUnselectCircleColor(Context context) {
        IMediaToolsResource resource = CTMediaToolsExternalApiProvider.getMediaToolsResource();
        int color = resource == null ? 0 : resource.getPicSelectUnselectCircleColor(context);
        return color != 0 ? color : DEFAULT_UNSELECT_CIRCLE_COLOR;
    }
}
