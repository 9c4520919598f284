/*
 * Hands a camera result back to the caller across an activity start. startCamera stores the
 * callback in a static map under a millisecond timestamp id and passes that id to
 * SystemCameraHoldActivity in the intent, which later looks the callback up with getCallback and
 * drops it with removeCallback. takePhoto adapts these results into a TakePhotoResultInfo for a
 * TakePhotoCallbackAdapter.
 */
package com.ctrip.basecomponents.pic.album.camera;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.picker.TakePhotoCallbackAdapter;

import com.ctrip.basecomponents.pic.album.model.TakePhotoResultInfo;

import ctrip.android.basebusiness.activity.CtripBaseActivity;

import java.util.HashMap;

public class CameraCallbackRegistry {
    public static final String INTENT_ID_KEY = "intent_id_key";
    /**
     * Static, so each entry outlives the activity that registered it until removeCallback is
     * called with its id.
     */
    private static final HashMap<String, CameraCallback> callbacks = new HashMap<>();

    public static CameraCallback getCallback(final String callBackId) {
        if (callBackId != null) {
            return callbacks.get(callBackId);
        }
        return null;
    }

    public static void removeCallback(String callBackId) {
        if (callBackId != null) {
            callbacks.remove(callBackId);
        }
    }

    public static void takePhoto(final Activity activity, final TakePhotoCallbackAdapter callback){
        CameraCallbackRegistry.startCamera(activity, new CameraCallback() {
            @Override
            public void onCancel() {
                if(callback != null){
                    callback.onCancel();
                }
            }
            @Override
            public void onError() {
                // An error reaches the adapter as an empty result object rather than as a cancel.
                if(callback != null){
                    callback.onTakePhotoResult(new TakePhotoResultInfo());
                }
            }
            @Override
            public void onDone(final String originPath, final String outputPath) {
                System.currentTimeMillis();
                TakePhotoResultInfo resultInfo = new TakePhotoResultInfo();
                // The camera path prefers the compressed output and falls back to the original
                // when the output is null or empty.
                resultInfo.setCameraImagePath(TextUtils.isEmpty(outputPath) ? originPath : outputPath);
                resultInfo.setOriginalImagePath(originPath);
                if (callback != null) {
                    callback.onTakePhotoResult(resultInfo);
                }
            }
        });
    }

    public static void startCamera(final Activity activity, CameraCallback callback) {

        // With no activity or no callback nothing is registered and no camera is started.
        if (activity == null || callback == null) {
            return;
        }
        // The id is the current time in milliseconds as a decimal string.
        String callBackId = System.currentTimeMillis() + "";
        callbacks.put(callBackId, callback);
        Intent cameraIntent = new Intent(activity, SystemCameraHoldActivity.class);
        cameraIntent.putExtra(INTENT_ID_KEY, callBackId);
        if (activity instanceof CtripBaseActivity) {
            ((CtripBaseActivity)activity).ignoreDefaultAnim(true);
        }
        activity.startActivity(cameraIntent);
    }

    public interface CameraCallback {
        void onDone(String originalPath, String cameraPath);
        void onCancel();
        void onError();
    }
}
