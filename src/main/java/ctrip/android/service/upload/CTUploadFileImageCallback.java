package ctrip.android.service.upload;

import android.graphics.Bitmap;

import org.json.JSONObject;

/**
 * Told how an image or file upload ended: SUCCESS with the server's answer, FAIL (may be retried)
 * or FAIL_EXIT (the server refused it; no retry). A window capture first reports the bitmap it
 * took, or null when nothing was captured.
 */
public interface CTUploadFileImageCallback {

    enum ResultStatus {
        SUCCESS,
        FAIL,
        FAIL_EXIT
    }

    void onResult(ResultStatus resultStatus, JSONObject jsonObject);

    default void onCaptureResult(Bitmap img) {
    }
}
