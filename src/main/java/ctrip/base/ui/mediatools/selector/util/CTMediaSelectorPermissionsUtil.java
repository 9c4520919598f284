/*
 * Checks and asks for the runtime permissions the media picker needs, using
 * CTMediaToolsPermissionsUtil's version-dependent list. Checks run against
 * FoundationContextHolder's context. Requests go through MediaToolsPermissionsManager with the
 * fragment as host, and once it answers, the grant is checked again instead of read from the
 * request.
 */
package ctrip.base.ui.mediatools.selector.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ctrip.base.ui.mediatools.styleimpl.permission.MediaToolsPermissionsManager;
import ctrip.base.ui.mediatools.styleimpl.permission.OnRequestPermissionsCallback;
import ctrip.base.ui.mediatools.styleimpl.permission.RequestPermissionsParam;
import ctrip.base.ui.mediatools.util.CTMediaToolsPermissionsUtil;
import ctrip.foundation.FoundationContextHolder;

/**
 * The media selector's permissions: whether it may read the media, and asking for them.
 */
public class CTMediaSelectorPermissionsUtil {

    public interface MediaSelectorPermissionsResultListener {
        /**
         * @param already the media may be read now
         */
        void onPermissionsResult(boolean already);
    }

    public static boolean hasMediaPickerPermissions() {
        return hasAll(CTMediaToolsPermissionsUtil.getOpenMediaPickerPermissions());
    }

    /**
     * No context yet counts as not granted; an empty array counts as granted.
     */
    private static boolean hasAll(String[] permissions) {
        if (FoundationContextHolder.context == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(FoundationContextHolder.context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks through the fragment for the media permissions (and the photos' location when needed),
     * unless they are all granted; the listener hears once, with whether the media may be read.
     */
    public static void requestMediaPickerPermissions(Fragment fragment, boolean needMediaLocation,
                                                     final MediaSelectorPermissionsResultListener listener) {
        List<String> permissions = new ArrayList<>(Arrays.asList(CTMediaToolsPermissionsUtil.getOpenMediaPickerPermissions()));
        // ACCESS_MEDIA_LOCATION exists from Android 10 (Q); below that it is not asked for.
        if (needMediaLocation && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.ACCESS_MEDIA_LOCATION);
        }
        String[] wanted = permissions.toArray(new String[0]);
        // The check includes the location permission, so lacking only that one still leads to a
        // request.
        if (hasAll(wanted)) {
            if (listener != null) {
                listener.onPermissionsResult(true);
            }
            return;
        }
        // false keeps the explanation dialog when the user refuses.
        MediaToolsPermissionsManager.requestPermissions(fragment, new RequestPermissionsParam(wanted, false),
                new OnRequestPermissionsCallback() {
                    @Override
                    public void onRequestPermissionsResult() {
                        if (listener != null) {
                            // Reports only the media permissions: a refused location permission
                            // still gives true.
                            listener.onPermissionsResult(hasMediaPickerPermissions());
                        }
                    }
                });
    }
}
