/*
 * Supplies the Android permission name arrays and request codes used by IM screens, and hands
 * permission checks and requests to the permission helper from CTIMHelperHolder. Both
 * hasSelfPermissions and requestPermissions first call PatchProxy with changeQuickRedirect. They
 * return early when it reports the call as supported; otherwise the helper does the work.
 * requestPermissions attaches an explanation text only for the location and camera request codes.
 */
package ctrip.android.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imbridge.callback.CTIMPermissionCallback;
import ctrip.android.imdomain.utils.IMTextUtil;

public class IMPermissionUtils {
    /**
     * Request codes run from 100 to 107. requestPermissions picks its explanation text by
     * comparing against the literal values 100 and 101, so changing
     * PERMISSION_REQUEST_CODE_LOCATION or PERMISSION_REQUEST_CODE_CAMERA here would stop that text
     * from being attached.
     */
    public static final int PERMISSION_REQUEST_CODE_AUDIO = 103;
    public static final int PERMISSION_REQUEST_CODE_AUDIO_TEXT = 106;
    public static final int PERMISSION_REQUEST_CODE_CAMERA = 101;
    public static final int PERMISSION_REQUEST_CODE_Calander = 107;
    public static final int PERMISSION_REQUEST_CODE_Call = 104;
    public static final int PERMISSION_REQUEST_CODE_FILE = 105;
    public static final int PERMISSION_REQUEST_CODE_IMAGE = 102;
    public static final int PERMISSION_REQUEST_CODE_LOCATION = 100;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String[] getAudioPermission() {
        return new String[]{"android.permission.RECORD_AUDIO"};
    }

    public static String[] getCameraPermissions() {
        return new String[]{"android.permission.CAMERA"};
    }

    public static String[] getLocationPermissions() {
        return new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    }

    public static String[] getReadSDPermissions() {
        // On Android 13 (TIRAMISU, API 33) and later this returns null rather than an empty array,
        // so callers must null-check it before passing it to hasSelfPermissions or
        // requestPermissions.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? null : new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
    }

    public static boolean hasSelfPermissions(Context context, String... permissions) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, permissions}, null, changeQuickRedirect, true, 38981, new Class[]{Context.class, String[].class});
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // The helper gives the answer, and the permissions varargs are forwarded as given,
        // including an empty array.
        return CTIMHelperHolder.getPermissionHelper().hasSelfPermissions(context, permissions);
    }

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions, boolean showDialog, CTIMPermissionCallback cTIMPermissionCallback) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(requestCode), permissions, new Byte(showDialog ? (byte) 1 : (byte) 0), cTIMPermissionCallback}, null, changeQuickRedirect, true, 38980, new Class[]{Activity.class, Integer.TYPE, String[].class, Boolean.TYPE, CTIMPermissionCallback.class}).isSupported) {
            return;
        }
        // Stays empty for every request code other than 100 and 101, so audio, file, image, call
        // and calendar requests reach the helper with an empty explanation.
        String string = "";
        if (requestCode == 100) {
            string = IMTextUtil.getString("key.base.permission.location.request.explain");
        } else if (requestCode == 101) {
            string = IMTextUtil.getString("37998", "key.platform.image.toast.open.camera.permission.explain");
        }
        // The requestCode, permissions, showDialog flag and callback are forwarded unchanged; only
        // the explanation text is chosen here.
        CTIMHelperHolder.getPermissionHelper().requestPermissions(activity, requestCode, permissions, showDialog, null, string, cTIMPermissionCallback);
    }
}
