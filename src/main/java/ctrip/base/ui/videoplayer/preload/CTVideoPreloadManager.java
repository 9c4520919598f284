package ctrip.base.ui.videoplayer.preload;

import android.text.TextUtils;

import java.util.List;

import ctrip.business.imageloader.CtripImageLoader;

/**
 * Preloads what the next videos of a feed show first. Each cover image not yet in the image
 * loader's disk cache is fetched into it, so it shows at once when its page comes up. The video
 * streams themselves are left to the player.
 */
public class CTVideoPreloadManager {
    private static final CTVideoPreloadManager INSTANCE = new CTVideoPreloadManager();

    public static CTVideoPreloadManager getInstance() {
        return INSTANCE;
    }

    private CTVideoPreloadManager() {
    }

    public void startPreload(List<CTVideoPreloadResources> resources) {
        if (resources == null) {
            return;
        }
        CtripImageLoader imageLoader = CtripImageLoader.getInstance();
        for (CTVideoPreloadResources resource : resources) {
            if (resource == null || TextUtils.isEmpty(resource.coverImageUrl)
                    || imageLoader.isInDiskCache(resource.coverImageUrl)) {
                continue;
            }
            imageLoader.fetchToDiskCache(resource.coverImageUrl, null, null);
        }
    }
}
