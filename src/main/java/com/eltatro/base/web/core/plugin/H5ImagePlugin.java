/*
 * Adds two field-only parameter holders for image upload, nested in a plugin that otherwise
 * inherits all its behavior from H5BaseImagePluginV2; both holders are marked @ProguardKeep.
 */
package com.eltatro.base.web.core.plugin;

import com.ctrip.basecomponents.plugin.h5.H5BaseImagePluginV2;
import ctrip.foundation.ProguardKeep;

public class H5ImagePlugin extends H5BaseImagePluginV2 {

    @ProguardKeep
    public static class UploadImageParams {
        public boolean canEditViaCamera;
        public boolean canEditViaAlbum;
        public int maxImageFileSize;
        public int maxSelectableCount;
        public UploadImageOptions options;
    }

    @ProguardKeep
    public static class UploadImageOptions {
        public boolean getExif;
        public String buChanel;
        public boolean directUpload;
        public boolean isPublic;
        public boolean needImageBase64 = false;
    }
}
