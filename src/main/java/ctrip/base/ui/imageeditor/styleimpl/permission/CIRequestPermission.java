package ctrip.base.ui.imageeditor.styleimpl.permission;

import android.Manifest;
import android.os.Build;

import ctrip.base.ui.mediatools.styleimpl.permission.RequestPermissionsParam;

/**
 * Default for the image editor: asks through CTPermissionHelper as the media tools do.
 */
public class CIRequestPermission extends ctrip.base.ui.mediatools.styleimpl.permission.CIRequestPermission
        implements IRequestPermission {

    /**
     * The editor reads the pictures and saves the edited copy: read media images from Android 13,
     * external storage before.
     */
    @Override
    public RequestPermissionsParam getOpenImagesEditorRequestPermissionsParam() {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        return new RequestPermissionsParam(permissions, false);
    }
}
