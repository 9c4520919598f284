/*
 * Asks for camera permission and, once it is granted, opens either the system camera flow or a
 * custom filter-camera activity; it can also open a preview screen for a taken photo. openCamera
 * gets an Activity from an Activity or Fragment caller and requests permission; on grant,
 * startCameraFilter ignores taps that come within 500 ms of the last accepted one. For the custom
 * camera, the callback is kept in a static map under a millisecond-timestamp id sent as the
 * "intent_id_key" extra, so the launched screens can fetch it with getCallback and drop it with
 * removeCallback. openPreview passes such an id on. Both launch paths log an "o_camera_call"
 * action tagged "system" or "custom".
 */
package album;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.picker.TakePhotoCallbackAdapter;

import com.ctrip.basecomponents.pic.album.camera.CameraCallbackRegistry;
import com.ctrip.basecomponents.pic.album.core.AlbumFilterConfig;
import com.ctrip.basecomponents.pic.album.model.TakePhotoResultInfo;
import com.ctrip.basecomponents.pic.album.ui.BCCameraFilterActivity;
import com.ctrip.basecomponents.pic.album.ui.BCCameraPreviewActivity;
import com.ctrip.basecomponents.utils.BaseCompLanguage;
import com.ctrip.basecomponents.utils.BaseCompPermissionsUtil;
import com.ctrip.ibu.utility.permissions.IBUPermissions;
import com.ctrip.ibu.utility.permissions.RequestPermissionsResult;
import com.eltatro.train.R;

import ctrip.foundation.util.UBTLogUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class CameraLauncher {

    /**
     * Shared by all callers: the time in milliseconds of the last accepted tap, 0 before the first
     * one.
     */
    private static long lastClickTime = 0;
    /**
     * Holds callbacks for custom-camera launches under their timestamp id; an entry is added only
     * for a non-null callback and stays until removeCallback is called.
     */
    private static final HashMap<String, TakePhotoCallbackAdapter> callbacks = new HashMap<>();

    private static boolean isDuplicateClick() {
        long now = System.currentTimeMillis();
        long interval = now - lastClickTime;
        // Example: last accepted tap at 10,000 ms and a new tap at 10,300 gives 300, so it is
        // rejected and lastClickTime stays 10,000; a tap at 10,600 gives 600 and is accepted. An
        // interval of zero or less counts as not a duplicate.
        if (0 < interval && interval < 500) {
            // 重复点击
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * The data is copied into a new map, so the caller's map is left unchanged; "type" is put last
     * and replaces any "type" key from data.
     */
    private static void sendUbtLog(String type, Map data) {
        Map<String, Object> map = new HashMap<>();
        if (data != null) {
            map.putAll(data);
        }
        map.put("type", type);
        UBTLogUtil.logAction("o_camera_call", map);
    }

    @SuppressLint("CheckResult")
    public static void openCamera(@NonNull final Object o, final AlbumFilterConfig config, final TakePhotoCallbackAdapter callback) {
        // A null config, or a caller that is neither an Activity nor a Fragment with an activity,
        // returns without calling the callback.
        if (config == null) {
            return;
        }

        final Activity activity;
        if (o instanceof Activity) {
            activity = (Activity) o;
        } else if (o instanceof Fragment) {
            activity = ((Fragment) o).getActivity();
        } else {
            activity = null;
        }
        if (activity == null) {
            return;
        }

        String tips = BaseCompLanguage.getString(R.string.key_platform_image_toast_open_camera_permission_explain);
        String[] permission = BaseCompPermissionsUtil.getCameraPermissions();

        final IBUPermissions permissions = IBUPermissions.newInstance(activity);
        // The result arrives asynchronously; when permission is denied nothing further happens and
        // the callback is not called.
        permissions.request(null, tips, permission).subscribe(new Consumer<RequestPermissionsResult>() {
            @Override
            public void accept(RequestPermissionsResult requestPermissionsResult) throws Exception {
                if (requestPermissionsResult.isGranted()) {
                    startCameraFilter(o, activity, config, callback);
                }
            }
        });
    }

    public static TakePhotoCallbackAdapter getCallback(String callbackId) {
        if (callbackId != null)
            return callbacks.get(callbackId);
        else
            return null;
    }

    public static void removeCallback(String callbackId) {
        if (callbackId != null)
            callbacks.remove(callbackId);
    }

    private static void startCameraFilter(Object o, final Context context, final AlbumFilterConfig config, final TakePhotoCallbackAdapter callback) {
        // The duplicate-tap check runs only after permission is granted, so it spaces camera
        // launches, not permission requests.
        if (isDuplicateClick()) {
            return;
        }

        if (context == null) {
            return;
        }

        // The system-camera path hands the activity and callback to CameraCallbackRegistry and
        // returns before any map entry or intent is created, so getCallback never returns
        // callbacks from this path.
        if (config.isSystemCamera()) {
            Activity activity = null;
            if (o instanceof Activity) {
                activity = (Activity) o;
            } else if (o instanceof Fragment) {
                activity = ((Fragment) o).getActivity();
            }
            // 系统相机增加UBT埋点
            sendUbtLog("system", null);
            // 系统相机 takePhoto 流程Return
            CameraCallbackRegistry.takePhoto(activity, callback);
            return;
        }

        String id = "" + System.currentTimeMillis();
        if (callback != null)
            callbacks.put(id, callback);

        // A null request code means a plain startActivity; otherwise startActivityForResult is
        // used with that code.
        final Integer startRequestCode = config.getStartRequestCode();
        Intent cameraIntent = new Intent(context, BCCameraFilterActivity.class);
        cameraIntent.putExtra("mFlterConfig", config);
        cameraIntent.putExtra("intent_id_key", id);

        // The launch goes through o rather than context, so a Fragment caller starts the camera
        // itself and receives any result in its own onActivityResult.
        if (o instanceof Activity) {
            if (startRequestCode == null) {
                ((Activity) o).startActivity(cameraIntent);
            } else {
                ((Activity) o).startActivityForResult(cameraIntent, startRequestCode);
            }
        } else if (o instanceof Fragment) {
            if (startRequestCode == null) {
                ((Fragment) o).startActivity(cameraIntent);
            } else {
                ((Fragment) o).startActivityForResult(cameraIntent, startRequestCode);
            }
        }
        // 自定义相机增加UBT埋点
        sendUbtLog("custom", null);
    }

    /**
     * Unlike openCamera there is no permission or duplicate-tap check here; callbackId, the photo
     * result and the config are passed through as they are, even when null.
     */
    public static void openPreview(Activity activity, String callbackId, AlbumFilterConfig config, TakePhotoResultInfo takePhotoResultInfo) {
        if (activity == null) {
            return;
        }

        Intent cameraIntent = new Intent(activity, BCCameraPreviewActivity.class);
        cameraIntent.putExtra("intent_id_key", callbackId);
        cameraIntent.putExtra("Take_PhotoResultInfo_key", takePhotoResultInfo);
        cameraIntent.putExtra("mFlterConfig", config);

        activity.startActivity(cameraIntent);
    }
}
