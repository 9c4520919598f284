package ctrip.android.imbridge.callback;

import java.util.List;

import ctrip.android.imbridge.model.ErrorCode;

/**
 * Local paths of the pictures or video the user took or picked.
 */
public interface CTIMImagePickCallback {
    void onResult(ErrorCode errorCode, List<String> filePaths);
}
