package ctrip.business.plugin.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ctrip.basecomponents.plugin.InvokFromPlatform;
import com.ctrip.basecomponents.plugin.task.UploadImagesPluginTask;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;

/**
 * The unified image upload: one path (UploadImagesPluginTask) for every platform's plugin, taking
 * the plugin's request as JSON ({"images": [...], "options": {...}}) and answering with the task's
 * result JSON ({"images": [...]}).
 */
public class UploadImagesPluginUtil {

    /** Mobile config category and key that switch the unified upload on. */
    private static final String CONFIG_CATEGORY = "UploadImagesConfig";
    private static final String CONFIG_KEY = "isCTUnifiedUploadImages";

    public interface UploadImagesCompleteCallback {
        void onUploadImagesComplete(org.json.JSONObject resultJson);
    }

    /**
     * True only when the mobile config turns the unified upload on; a missing config, key or
     * unparsable content leaves each plugin on its own upload path.
     */
    public static boolean isCTUnifiedUploadImages() {
        try {
            CtripMobileConfigManager.CtripMobileConfigModel model = CtripMobileConfigManager.getMobileConfigModelByCategory(CONFIG_CATEGORY);
            if (model != null && model.configContent != null) {
                JSONObject config = JSON.parseObject(model.configContent);
                return config != null && config.getBooleanValue(CONFIG_KEY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Parses the request and uploads through UploadImagesPluginTask. A request that does not parse
     * goes on as null, which the task answers with an empty result.
     */
    public static void uploadImages(String paramsJson, InvokFromPlatform platform, final UploadImagesCompleteCallback callback) {
        UploadImagesPluginTask.Params params = null;
        try {
            params = JSON.parseObject(paramsJson, UploadImagesPluginTask.Params.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        UploadImagesPluginTask.uploadImagesWork(params, platform, new UploadImagesPluginTask.UploadImagesCallback() {
            @Override
            public void uploadImagesResult(org.json.JSONObject respondObj) {
                if (callback != null) {
                    callback.onUploadImagesComplete(respondObj);
                }
            }
        });
    }
}
