package ctrip.base.ui.mediatools.plugin;

import org.json.JSONException;
import org.json.JSONObject;

import ctrip.base.ui.mediatools.camera.CameraActionSupportModel;
import ctrip.base.ui.mediatools.camera.TakePhotoCallbackInfo;

/**
 * The camera view's results as the JSON that hybrid (CRN) pages receive.
 */
public class HybridCameraUtil {

    /** What the camera can do: {"flash", "switchCamera", "takePhoto"} as booleans. */
    public static JSONObject convertJSONObject(CameraActionSupportModel model) {
        JSONObject json = new JSONObject();
        if (model == null) {
            return json;
        }
        try {
            json.put("flash", model.flashSupported);
            json.put("switchCamera", model.switchCameraSupported);
            json.put("takePhoto", model.takePhotoSupported);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /** A take-photo result: the picture's path and size, or the error code and message. */
    public static JSONObject toCameraTakePhotoResult(TakePhotoCallbackInfo info) {
        if (info == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("success", info.success);
            if (info.success) {
                json.put("filePath", info.imagePath);
                json.put("width", info.width);
                json.put("height", info.height);
            } else {
                json.put("errorCode", info.errorCode);
                json.put("errorMessage", info.errorMessage);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
