package im.auth;

import ctrip.android.imlib.sdk.callback.IMResultCallBack;

/**
 * Where the chat asks its host for the auth token an upload needs outside the main app. The
 * upload-auth service is not part of this app, so the request is answered FAILED with no token,
 * and the caller treats the upload as failed.
 */
public class CallbackAdapter {

    public static void requestUploadAuth(String bizType, String mediaType, IMResultCallBack<String> callBack) {
        if (callBack != null) {
            callBack.onResult(IMResultCallBack.ErrorCode.FAILED, null, null);
        }
    }
}
