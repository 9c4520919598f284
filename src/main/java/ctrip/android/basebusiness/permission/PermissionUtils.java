package ctrip.android.basebusiness.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import android.Manifest;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runtime permission checks. sortGrantedAndDeniedPermissions picks the granted ones out of the
 * given permissions; getGrantedPermissions returns them until the next sort.
 */
public class PermissionUtils {
    private static final List<String> grantedPermissions = new ArrayList<>();

    /**
     * A hybrid page's function name -> the system permission it needs. "checkGps" stands for the
     * location switch, "photo" / "photov2" for the photo library (see requestPhotoPermissions).
     */
    public static final Map<String, String> permissionMap = new HashMap<>();

    static {
        permissionMap.put("camera", Manifest.permission.CAMERA);
        permissionMap.put("photo", "photo");
        permissionMap.put("photov2", "photov2");
        permissionMap.put("location", Manifest.permission.ACCESS_FINE_LOCATION);
        permissionMap.put("gps", "checkGps");
        permissionMap.put("microphone", Manifest.permission.RECORD_AUDIO);
        permissionMap.put("contacts", Manifest.permission.READ_CONTACTS);
        permissionMap.put("calendar", Manifest.permission.WRITE_CALENDAR);
        permissionMap.put("phone", Manifest.permission.CALL_PHONE);
    }

    /** The system permissions that reading the photo library needs on this SDK level. */
    public static String[] requestPhotoPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    /** 1 when the photo permissions are granted, 2 when denied with a rationale to show, else 0. */
    public static int checkPhotoPermissions() {
        Activity activity = ctrip.foundation.FoundationContextHolder.getCurrentActivity();
        String[] permissions = requestPhotoPermissions();
        if (hasSelfPermissions(activity, permissions)) {
            return 1;
        }
        return shouldShowRequestPermissionRationale(activity, permissions) ? 2 : 0;
    }

    public static boolean hasSelfPermissions(Context context, String... permissions) {
        if (context == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        if (activity == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static synchronized void sortGrantedAndDeniedPermissions(Context context, String... permissions) {
        grantedPermissions.clear();
        for (String permission : permissions) {
            if (hasSelfPermissions(context, permission)) {
                grantedPermissions.add(permission);
            }
        }
    }

    public static synchronized List<String> getGrantedPermissions() {
        return new ArrayList<>(grantedPermissions);
    }
}
