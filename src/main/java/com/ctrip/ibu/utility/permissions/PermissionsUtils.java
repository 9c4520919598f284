/*
 * Requests storage write permission for the top activity and reports the outcome through a
 * two-method callback. On Android 13 and later no request is made and success is reported at once.
 * Below that, the request goes through IBUPermissions with a localized title and explanation, and
 * onStoragePermissionResult maps the result to success or fail. Each path accepts a null callback.
 */
package com.ctrip.ibu.utility.permissions;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import androidx.annotation.Nullable;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.utility.ActivityStack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

import java.io.IOException;

/**
 * 权限工具
 */
public class PermissionsUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * success may throw IOException, so each caller of it here handles or declares the exception.
     */
    public interface PermissionCallBack {
        void success() throws IOException;

        void fail();
    }

    /**
     * 询问读写文件权限
     */
    public static void requestStoragePermission(@Nullable PermissionCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{callBack}, null, changeQuickRedirect, true, 18581, new Class[]{PermissionCallBack.class}).isSupported) {
            return;
        }
        // On TIRAMISU and later this permission is not requested; success runs directly, and any
        // exception it throws is caught and dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                if (callBack != null) {
                    callBack.success();
                }
            } catch (Exception e) {
            }
            return;
        }
        // Localized title and explanation shown by the permission request.
        String title = Shark.getStringWithAppid("37011", R.string.key_ibu_permission_storage);
        String noStorageImage = Shark.getStringWithAppid("37011", R.string.key_ibu_permission_no_storage_explain);
        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        Activity activity = ActivityStack.getTopActivity();
        // With no activity to host the request, fail is reported right away.
        if (activity == null) {
            if (callBack != null) {
                callBack.fail();
            }
            return;
        }
        // The request result goes to onStoragePermissionResult; an error from the request reaches
        // the empty handler, so neither callback method runs then.
        IBUPermissions.newInstance(activity).request(title, noStorageImage, permission)
                .subscribe(requestPermissionsResult -> onStoragePermissionResult(callBack, requestPermissionsResult), throwable -> {
                });
    }

    /**
     * 将权限请求结果回调给调用方
     */
    private static void onStoragePermissionResult(PermissionCallBack callBack, RequestPermissionsResult requestPermissionsResult) throws Exception {
        if (PatchProxy.proxy(new Object[]{callBack, requestPermissionsResult}, null, changeQuickRedirect, true, 18582, new Class[]{PermissionCallBack.class, RequestPermissionsResult.class}).isSupported) {
            return;
        }
        if (callBack == null) {
            return;
        }
        // Only a granted result calls success; every other result calls fail.
        if (requestPermissionsResult.isGranted()) {
            callBack.success();
        } else {
            callBack.fail();
        }
    }
}
