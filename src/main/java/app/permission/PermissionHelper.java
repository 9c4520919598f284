package app.permission;

import ctrip.android.imbridge.helper.CTIMPermissionHelper;

/**
 * The app's runtime permission requests for the chat kit.
 */
public class PermissionHelper extends CTIMPermissionHelper {
}
