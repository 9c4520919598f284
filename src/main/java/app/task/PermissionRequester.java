/*
 * Decides which storage or media permissions the app needs on the running Android version, checks
 * them, asks the user for any that are missing, and reports the outcome through a
 * PermissionCallback2. A caller fills the shared permissions list with loadPermissions,
 * refreshPermissions or setPermissions, then calls start. start either reports a grant at once or
 * launches the system request with code 0. The system's answer goes to onRequestPermissionsResult,
 * which counts partial photo access on 34+ as a grant and otherwise picks between CommonUtil2's
 * dialog and a message followed by onDenied.
 */
package app.task;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.eltatro.base.view.anim.material.basedialog.DialogHelper;
import com.eltatro.train.R;

import java.util.ArrayList;
import java.util.List;

import app.localization.StringResources;
import app.util2.CommonUtil2;
import app.permission.PermissionCallback2;

/**
Build.VERSION_CODES.TIRAMISU = 33 for android 13.0

Build.VERSION_CODES.UPSIDE_DOWN_CAKE = 34 for android 14.0
*/

public class PermissionRequester {
    private final Activity activity;
    /**
     * Always an ArrayList, both here and in setPermissions, and the cast in start relies on that;
     * the load and refresh methods rebuild it in place.
     */
    private List<String> permissions = new ArrayList<>();
    /**
     * Set only by start, and the grant and denial paths call it without a null check, so start
     * must run before a result is delivered.
     */
    private PermissionCallback2 callback;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    /**
     * On 34+, when the list holds the user-selected permission, a request is made only if that
     * permission is missing; refreshPermissions then rebuilds the list, replacing any list given
     * to setPermissions, and all three media permissions are requested together. In every other
     * case only the permissions not yet granted are requested.
     */
    private void requestPermissions(Activity activity) {
        List<String> list = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                permissions.contains(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) !=
                    PackageManager.PERMISSION_GRANTED) {
                this.refreshPermissions();
                list.addAll(this.permissions);
            }
        } else {
            for (String permission : this.permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) !=
                        PackageManager.PERMISSION_GRANTED) {
                    list.add(permission);
                }
            }
        }
        if (!list.isEmpty()) {
            // Request code 0 is what onRequestPermissionsResult filters on, so the two must stay
            // in step.
            ActivityCompat.requestPermissions(
                    activity,
                    list.toArray(new String[0]),
                    0
            );
        }
    }

    /**
     * On 34+, a grant of the user-selected permission alone is enough, so limited photo access
     * passes even with images and video denied. Otherwise every listed permission must be granted,
     * and an empty list passes.
     */
    private boolean hasAllPermissions(Activity activity, ArrayList<String> permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                permissions.contains(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)) {
            return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) ==
                    PackageManager.PERMISSION_GRANTED;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) !=
                    PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    private void notifyGranted() {
        this.callback.onGranted();
    }

    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        if (requestCode != 0) return;
        // An empty grantResults array (request cancelled) counts as denied.
        boolean granted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        // Example on 34+: the user picks only some photos, so grantResults holds denials for
        // images and video, yet the user-selected permission is granted and the result still
        // counts as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                this.permissions.contains(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)) {
            granted = granted ||
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) ==
                            PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            this.notifyGranted();
            return;
        }
        // shouldShowRequestPermissionRationale returns false both before the first request and
        // after a "don't ask again" denial, so false is treated as a lasting denial.
        boolean isUserDenied;
        // For the media lists, if neither permission wants a rationale, CommonUtil2's dialog is
        // shown instead of the message. Both permissions are checked on 33+, even though
        // READ_EXTERNAL_STORAGE is not requested there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            isUserDenied = !ActivityCompat.shouldShowRequestPermissionRationale(
                    this.activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            ) && !ActivityCompat.shouldShowRequestPermissionRationale(
                    this.activity,
                    Manifest.permission.READ_MEDIA_IMAGES
            );
        } else {
            isUserDenied = !ActivityCompat.shouldShowRequestPermissionRationale(
                    this.activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            );
        }
        // A list set through setPermissions is judged by its own permissions.
        if (!this.permissions.contains(Manifest.permission.READ_MEDIA_IMAGES) &&
                !this.permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            isUserDenied = true;
            // The value stays true only if no listed permission wants a rationale; one that does
            // leads to the message and onDenied.
            for (String permission : this.permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, permission)) {
                    isUserDenied = false;
                    break;
                }
            }
        }
        if (isUserDenied) {
            CommonUtil2.showPermissionDialog(this.activity);
            return;
        }
        DialogHelper.showMessageDialog(this.activity, StringResources.getString(R.string.key_train_permission_is_not_granted));
        this.callback.onDenied();
    }

    /**
     * Replaces the list with the media permissions for this version: images, video and
     * user-selected on 34+, images and video on 33, and write plus read external storage below 33.
     */
    public void refreshPermissions() {
        this.permissions.clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            this.permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            this.permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
            this.permissions.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
            this.permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            this.permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
        } else {
            this.permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            this.permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * Builds the same version-dependent list as refreshPermissions; the list starts empty, and an
     * empty list makes start report a grant at once.
     */
    public void loadPermissions() {
        this.permissions.clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            this.permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            this.permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
            this.permissions.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
            this.permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            this.permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
        } else {
            this.permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            this.permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /** Asks for these permissions (the camera, say) instead of the media ones. */
    public void setPermissions(List<String> permissions) {
        this.permissions = new ArrayList<>(permissions);
    }

    /**
     * Stores the callback first because both branches can end in it; a request's answer arrives
     * later through onRequestPermissionsResult.
     */
    public void start(PermissionCallback2 callback) {
        this.callback = callback;
        if (!this.hasAllPermissions(this.activity, (ArrayList<String>) this.permissions)) {
            this.requestPermissions(this.activity);
        } else {
            this.notifyGranted();
        }
    }
}
