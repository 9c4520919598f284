package ctrip.base.ui.imageeditor.styleimpl.permission;

import ctrip.base.ui.mediatools.styleimpl.permission.RequestPermissionsParam;

/**
 * The media tools' permission request, plus the permissions the image editor needs to open.
 */
public interface IRequestPermission extends ctrip.base.ui.mediatools.styleimpl.permission.IRequestPermission {

    RequestPermissionsParam getOpenImagesEditorRequestPermissionsParam();
}
