/*
 * Base image helper that never loads a picture. Each load call ends in a failure callback whose
 * third argument is null, and cache lookups always answer that nothing is cached.
 */
package ctrip.android.imbridge.helper;

import java.io.File;

import ctrip.android.imbridge.callback.CTIMDrawableLoadCallback;
import ctrip.android.imbridge.callback.CTIMImageLoadCallback;
import ctrip.android.imbridge.model.image.CTIMImageDisplayOption;

/**
 * Loads the chat's pictures. The app's ImageDisplayHelperImpl loads through its image loader; this
 * base only puts the placeholder in the view.
 */
public class CTIMImageDisplayHelper {
    public void displayImage(CTIMImageDisplayOption option, CTIMDrawableLoadCallback callback) {
        // The fail resource is drawn only if every check passes: a non-null option and view,
        // needDefaultRes set, and a failResId other than -1. An option left at its defaults
        // (needDefaultRes true, failResId -1) therefore draws nothing.
        if (option != null && option.getImageView() != null && option.isNeedDefaultRes() && option.getFailResId() != -1) {
            option.getImageView().setImageResource(option.getFailResId());
        }
        // Failure is reported even when the option has no view.
        if (callback != null && option != null) {
            callback.onLoadingFailed(option.getImageUrl(), option.getImageView(), null);
        }
    }

    public void loadBitmap(CTIMImageDisplayOption option, CTIMImageLoadCallback callback) {
        if (callback != null && option != null) {
            callback.onLoadingFailed(option.getImageUrl(), option.getImageView(), null);
        }
    }

    /**
     * A null result means the URL has no cached file.
     */
    public File getFileFromCache(String url) {
        return null;
    }

    public boolean isInDiskCache(String url) {
        return false;
    }

    public void pauseLoad() {
    }

    public void resumeLoad() {
    }
}
