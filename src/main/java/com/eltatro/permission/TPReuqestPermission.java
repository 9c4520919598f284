/*
 * Asks for a list of runtime permissions for one activity and reports the outcome through an
 * OnPermissionListener. setPermissions stores the listener, then calls onPermissionSuc at once if
 * every permission is held, or otherwise asks for the whole list under request code 0. The owning
 * activity must forward its onRequestPermissionsResult to this object. That call reports success
 * only when every result is granted. Otherwise it opens a settings dialog when no denied
 * permission needs a rationale shown, or shows an alert and calls onPermissionFail. In the
 * settings dialog case the listener is not called.
 */
package com.eltatro.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;
import com.eltatro.permission.callback.OnPermissionListener;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.utils.PubFun;

import java.util.ArrayList;
import java.util.List;

public class TPReuqestPermission{
    /**
     * The initial empty list is replaced by the list given to the constructor, which is stored as
     * the same reference.
     */
    private List<String> permissionList = new ArrayList<>();
    private OnPermissionListener onPermissionListener;
    private Activity activity;
    /**
     * This code must match the literal 0 passed to requestPermissions in checkPermission, or
     * results are ignored by the switch.
     */
    private static final int MY_PERMISSION_REQUEST_CODE = 0;


    public TPReuqestPermission(ArrayList<String> permissionList, Activity activity){
        this.permissionList = permissionList;
        this.activity = activity;
    }

    public void setPermissions(OnPermissionListener onPermissionListener){
        if (ASMUtils.getInterface("72ab3cdc7df77e25cf5eec2a1a1803dd", 1) != null) {
            ASMUtils.getInterface("72ab3cdc7df77e25cf5eec2a1a1803dd", 1).accessFunc(1, new Object[]{onPermissionListener}, this);
            return;
        }

        this.onPermissionListener = onPermissionListener;
        // The cast holds because the field is only ever set to an ArrayList, first by the
        // initializer and then by the constructor.
        if(!TPReuqestPermission.this.checkPermissionAllGranted(this.activity, (ArrayList<String>) this.permissionList)){
            checkPermission(this.activity);
        }else {
            hasPermissions();
        }
    }
    private void checkPermission(Activity activity) {
        if (ASMUtils.getInterface("72ab3cdc7df77e25cf5eec2a1a1803dd", 2) != null) {
            ASMUtils.getInterface("72ab3cdc7df77e25cf5eec2a1a1803dd", 2).accessFunc(2, new Object[]{activity}, this);
            return;
        }

        // The whole list is requested if any entry is missing, so granted ones are requested again
        // too; for example, with CAMERA granted and storage denied, both are sent.
        boolean needApply = false;
        String[] permissions = new String[this.permissionList.size()];
        for (int i = 0; i < this.permissionList.size(); i++) {
            permissions[i] = (String) this.permissionList.get(i);
        }
        for (int i = 0; i < this.permissionList.size(); i++) {
            if (ContextCompat.checkSelfPermission(activity, (String) this.permissionList.get(i)) != PackageManager.PERMISSION_GRANTED) {
                needApply = true;
            }
        }
        if (needApply) {
            ActivityCompat.requestPermissions(activity, permissions, 0);
        }
    }
    private void hasPermissions() {
        if (ASMUtils.getInterface("72ab3cdc7df77e25cf5eec2a1a1803dd", 3) != null) {
            ASMUtils.getInterface("72ab3cdc7df77e25cf5eec2a1a1803dd", 3).accessFunc(3, new Object[0], this);
            return;
        }

        // The listener is set at the start of setPermissions, which must run before this method or
        // onRequestPermissionsResult.
        onPermissionListener.onPermissionSuc();
    }

    private boolean checkPermissionAllGranted(Activity activity, ArrayList<String> permissionList) {
        if (ASMUtils.getInterface("72ab3cdc7df77e25cf5eec2a1a1803dd", 4) != null) {
            return (boolean) ASMUtils.getInterface("72ab3cdc7df77e25cf5eec2a1a1803dd", 4).accessFunc(4, new Object[]{activity, permissionList}, this);
        }

        String[] permissions = new String[permissionList.size()];
        for (int i = 0; i < permissionList.size(); i++) {
            permissions[i] = (String) permissionList.get(i);
        }
        // Returns false at the first permission not granted; an empty list returns true, so
        // setPermissions reports success at once.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Not called by the system; the activity's own onRequestPermissionsResult must forward its
     * arguments here.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        IChangeDispatcher changeDispatcher_5 = ASMUtils.getInterface("72ab3cdc7df77e25cf5eec2a1a1803dd", 5);
        if(changeDispatcher_5 != null){
            changeDispatcher_5.accessFunc(5, new Object[]{requestCode, permissions, grantResults},this);
            return;
        }

        switch (requestCode) {
            case MY_PERMISSION_REQUEST_CODE: {
                // An empty result array, as when the request is interrupted, counts as not all
                // granted.
                boolean hasAllPermission = grantResults.length > 0;
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        hasAllPermission = false;
                        break;
                    }
                }
                if (hasAllPermission) {
                    hasPermissions();
                } else {
                    boolean showRequestPermission = true;
                    // Stays false only if every denied permission returns false from
                    // shouldShowRequestPermissionRationale; for example, A denied with false and B
                    // denied with true gives true. With empty results the loop does not run and
                    // the value stays true.
                    for (int i = 0; i < grantResults.length && i < permissions.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
                            if (showRequestPermission) {
                                break;
                            }
                        }
                    }
                    if(!showRequestPermission){
                        // Leads to the settings dialog and does not call the listener.
                        PubFun.showSettingDialog(activity);
                    }else{
                        // Shows a localized alert that the permission was not granted, then
                        // reports the failure.
                        TPDialogHelper.showConfirmAlertDialog(activity,
                                TPI18nUtil.getString(R.string.key_train_permission_is_not_granted));
                        onPermissionListener.onPermissionFail();
                    }
                }
                break;
            }
        }
    }
}
