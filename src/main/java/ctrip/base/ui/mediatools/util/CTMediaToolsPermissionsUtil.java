package ctrip.base.ui.mediatools.util;

import android.Manifest;
import android.os.Build;

/**
 * The permissions the media tools need.
 */
public class CTMediaToolsPermissionsUtil {

    /**
     * To read the device's pictures and videos: the media permissions from Android 13, external
     * storage before.
     */
    public static String[] getOpenMediaPickerPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }
}
