package ctrip.android.imbridge.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ctrip.android.imbridge.callback.CTIMPermissionCallback;

/**
 * Runtime permissions for the chat (location, camera, storage).
 */
public class CTIMPermissionHelper {
    public boolean hasSelfPermissions(Context context, String... permissions) {
        if (context == null || permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions; explain is the text shown before asking when showDialog is set.
     * Already granted permissions answer at once.
     */
    public void requestPermissions(Activity activity, int requestCode, String[] permissions, boolean showDialog,
                                   String title, String explain, CTIMPermissionCallback callback) {
        if (activity == null || permissions == null) {
            return;
        }
        if (hasSelfPermissions(activity, permissions)) {
            if (callback != null) {
                callback.onResult(requestCode, permissions, true);
            }
            return;
        }
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
