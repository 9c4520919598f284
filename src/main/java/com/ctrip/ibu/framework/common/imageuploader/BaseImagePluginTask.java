package com.ctrip.ibu.framework.common.imageuploader;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import ctrip.foundation.util.FileUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Work shared by the image plugins of every platform (CRN, H5, Flutter) that needs no upload:
 * preview URLs for files uploaded with authorization, and a local image as Base64.
 */
public class BaseImagePluginTask {

    /**
     * Preview URLs for images that are read only with authorization. The request is
     * {"urls": [remote url, ...], "auth": token}; each URL gets the token as its "auth" query
     * parameter (BCFileUploader sends the same parameter on upload), in the order given. A URL
     * that already carries "auth=", or a request without a token, keeps its URL as it is. A
     * request that does not parse gives an empty array.
     */
    public static JSONArray combinePreviewImageUrl(String paramsJson) {
        JSONArray result = new JSONArray();
        if (TextUtils.isEmpty(paramsJson)) {
            return result;
        }
        try {
            JSONObject params = new JSONObject(paramsJson);
            JSONArray urls = params.optJSONArray("urls");
            String auth = params.optString("auth", "");
            if (urls == null) {
                return result;
            }
            for (int i = 0; i < urls.length(); i++) {
                String url = urls.optString(i, "");
                if (TextUtils.isEmpty(url) || TextUtils.isEmpty(auth) || url.contains("auth=")) {
                    result.put(url);
                } else {
                    result.put(url + (url.contains("?") ? "&" : "?") + "auth=" + Uri.encode(auth));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * {"base64": the file's bytes in Base64 without line breaks}; an empty string when the path is
     * empty or the file cannot be read.
     */
    public static JSONObject getImageToBase64JSONObject(String filePath) {
        JSONObject result = new JSONObject();
        String base64 = "";
        if (!TextUtils.isEmpty(filePath)) {
            try {
                byte[] bytes = FileUtil.readBinaryFromFile(filePath);
                if (bytes != null) {
                    base64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            result.put("base64", base64);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
