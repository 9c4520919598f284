package ctrip.android.basebusiness.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks. sortGrantedAndDeniedPermissions picks the granted ones out of the
 * given permissions; getGrantedPermissions returns them until the next sort.
 */
public class PermissionUtils {
    private static final List<String> grantedPermissions = new ArrayList<>();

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
