/*
 * Requests a list of Android runtime permissions for an activity and reports the outcome to an
 * OnPermissionListener. setPermissions stores the listener, then either reports success at once
 * when every permission is already granted or asks the system for the whole list. The activity
 * must forward its permission result to onRequestPermissionsResult. That method then reports
 * success, shows a settings prompt, or shows an alert and reports failure.
 */
package com.eltatro.base.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.eltatro.base.permission.callback.OnPermissionListener;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.PubFun;
import com.eltatro.base.view.anim.material.basedialog.TPDialogHelper;

import java.util.ArrayList;
import java.util.List;

public class TPReuqestPermission {

    /**
     * Request code attached to the system request; results carrying any other code are ignored.
     */
    private static final int MY_PERMISSION_REQUEST_CODE = 0;

    private final Activity activity;
    private OnPermissionListener onPermissionListener;
    /**
     * Replaced by the list passed to the constructor.
     */
    private List<String> permissionList = new ArrayList<>();

    /**
     * 通过构造方法 - 传入要申请的权限数组和申请权限上下文
     */
    public TPReuqestPermission(ArrayList<String> permissionList, Activity activity) {
        // The caller's list is stored by reference and read again on each check.
        this.permissionList = permissionList;
        this.activity = activity;
    }

    /**
     * 提供给外部的接口方法  - 检查多个权限的集合
     */
    public void setPermissions(OnPermissionListener listener) {
        this.onPermissionListener = listener;
        if (!checkPermissionAllGranted(activity, (ArrayList) permissionList)) {     // 请求权限 - 授权
            checkPermission(activity);
        } else { // 如果所有权限获取成功
            hasPermissions();
        }
    }

    /**
     * 检查多个权限集合
     *
     * @param activity 上下文
     */
    private void checkPermission(Activity activity) {
        boolean isPermissions = false;
        String[] permissions = new String[permissionList.size()];
        for (int i = 0; i < permissionList.size(); i++) {
            permissions[i] = permissionList.get(i);
        }
        // If any permission is missing, the whole list is requested, including entries already
        // granted; if none is missing, no request is made.
        for (int k = 0; k < permissionList.size(); k++) {
            if (ContextCompat.checkSelfPermission(activity, permissionList.get(k)) != PackageManager.PERMISSION_GRANTED) {
                isPermissions = true;
            }
        }

        if (isPermissions) {
            ActivityCompat.requestPermissions(activity, permissions, MY_PERMISSION_REQUEST_CODE);
        }

    }

    /**
     * 验证授权的权限列表是否都已经授权
     *
     * @param activity   上下文
     * @param permissions 具体权限列表
     *
     * @return 返回授权结果
     */
    private boolean checkPermissionAllGranted(Activity activity, ArrayList<String> permissions) {
        int size = permissions.size();
        String[] permissionsStr = new String[size];
        for (int i = 0; i < permissions.size(); i++) {
            permissionsStr[i] = permissions.get(i);
        }
        // Stops at the first missing permission; an empty list counts as all granted.
        for (int i = 0; i < size; i++) {
            if (ContextCompat.checkSelfPermission(activity, permissionsStr[i]) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 有权限了
     */
    private void hasPermissions() {
        // Relies on setPermissions having stored the listener first.
        onPermissionListener.onPermissionSuc();
    }

    /**
     * 权限获取结果回调
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 权限请求结果
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == MY_PERMISSION_REQUEST_CODE) {
            // An empty result array counts as not granted, so it leads to the alert and failure
            // path.
            boolean isAllGranted = grantResults.length > 0;
            // 判断是否所有的权限都已经授予了
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                hasPermissions();
            } else {
                // 弹出对话框禁止后续操作
                // 判断用户是否选中了不在询问
                boolean noAskRationale = false;
                // The settings prompt is chosen only when every denied permission has no rationale
                // to show; any denied permission that still shows a rationale resets the flag and
                // ends the scan. Example: results [denied, denied] with rationale [false, true]
                // gives false.
                for (int i = 0; i < grantResults.length && i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                            noAskRationale = false;
                            break;
                        }
                        noAskRationale = true;
                    }
                }

                if (noAskRationale) {
                    // On this path no listener callback is made.
                    PubFun.showSettingDialog(activity);    // 提示用户开启权限
                } else {
                    // 提示权限被拒绝并回调失败
                    TPDialogHelper.showConfirmAlertDialog(activity, TPI18nUtil.getString(2131768546));
                    onPermissionListener.onPermissionFail();
                }
            }
        }
    }

}
