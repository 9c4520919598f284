package ctrip.android.imbridge.helper;

import android.app.Activity;

import java.util.List;
import java.util.Map;

import ctrip.android.imbridge.callback.CTIMFileUploadCallback;
import ctrip.android.imbridge.callback.CTIMImagePickCallback;
import ctrip.android.imbridge.model.ErrorCode;
import ctrip.android.imbridge.model.image.CTIMImageInfo;

/**
 * Camera, album, gallery and upload of pictures for the chat. The app sets ChatImagePicker at
 * start; this base picks nothing.
 */
public class CTIMImagePickHelper {
    public void pickFromCamera(Activity activity, CTIMImagePickCallback callback) {
        if (callback != null) {
            callback.onResult(ErrorCode.FAILED, null);
        }
    }

    public void takeVideo(Activity activity, CTIMImagePickCallback callback) {
        if (callback != null) {
            callback.onResult(ErrorCode.FAILED, null);
        }
    }

    /** type: pictures, videos or both; maxCount: how many the user may pick. */
    public void pickFromAlbum(Activity activity, int type, int maxCount, CTIMImagePickCallback callback) {
        if (callback != null) {
            callback.onResult(ErrorCode.FAILED, null);
        }
    }

    public void showImages(Activity activity, List<CTIMImageInfo> images, int position, Map extra) {
    }

    public void uploadImage(List<String> filePaths, String scene, CTIMFileUploadCallback callback) {
        if (callback != null) {
            callback.complete(null);
        }
    }
}
