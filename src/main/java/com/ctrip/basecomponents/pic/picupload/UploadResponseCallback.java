/*
 * Handles the reply to one upload POST and routes it by status. A 206 starts an offset query whose
 * OffsetCallback resumes the upload, a 200 is parsed into an UploadResultInfo and passed to
 * onUploadSucceed, and transport failures or exceptions go to onUploadFailed. It holds the
 * uploader, the task list and index, and the request so that a resume can reuse the same body and
 * token.
 */
package com.ctrip.basecomponents.pic.picupload;

import ctrip.android.http.CtripHTTPCallbackV2;
import ctrip.android.http.CtripHttpFailure;
import ctrip.android.http.CtripHttpResponse;
import ctrip.foundation.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class UploadResponseCallback implements CtripHTTPCallbackV2 {
    final BCFileUploader uploader;
    final BCFileUploader.UploadCallback callback;
    /**
     * Raw list that holds the batch's UploadTask objects, passed on unchanged to the callbacks.
     */
    final ArrayList tasks;
    final BCFileUploader.ExtraConfig config;
    final int index;
    final BCFileUploader.UploadTask task;
    final BCFileUploader.UploadRequest request;
    /**
     * Offset replies received for this POST; OffsetCallback adds to it and uses its size to limit
     * resumes.
     */
    final ArrayList offsets;

    UploadResponseCallback(BCFileUploader uploader, BCFileUploader.UploadCallback callback, ArrayList tasks,
                                  BCFileUploader.ExtraConfig config, int index, BCFileUploader.UploadTask task, BCFileUploader.UploadRequest request, ArrayList offsets) {
        this.uploader = uploader;
        this.callback = callback;
        this.tasks = tasks;
        this.config = config;
        this.index = index;
        this.task = task;
        this.request = request;
        this.offsets = offsets;
    }

    @Override
    public void onFailure(CtripHttpFailure e) {
        // A failed POST is reported only while the batch is not cancelled.
        if (callback != null && !uploader.cancelled)
            callback.onUploadFailed(null, e.getException(), tasks, config, index);
        LogUtil.d("BCFileUploader", "upload Failed : " + index);
    }

    @Override
    public void onResponse(CtripHttpResponse response) throws IOException {
        if (uploader.cancelled) return;
        try {
            ResponseBody responseBody = response.getResponse().body();
            if (responseBody != null) {
                String content = responseBody.string();
                // 206 means the server holds only part of the body, so the offset is asked for
                // with the same token before resending.
                if (response.getResponse().code() == 206) {//上传续传
                    uploader.getUploadOffset(task.fileType, request.token, new OffsetCallback(this));
                    LogUtil.d("BCFileUploader", "upload Success with 206 : " + index);
                } else if (response.getResponse().code() == 200) {
                    if (callback != null) {
                        BCFileUploader.UploadResultInfo info = new BCFileUploader.UploadResultInfo();
                        try {
                            // If the body is not JSON the exception is caught here and the success
                            // is still reported, with the path fields left null; missing keys give
                            // empty strings through optString.
                            JSONObject jsonObject = new JSONObject(content);
                            info.remoteFilePath = jsonObject.optString("url");
                            info.remoteFileName = jsonObject.optString("file_name");

                            JSONObject videoJSONObject = jsonObject.optJSONObject("video");

                            info.resultJSONObject = jsonObject;
                            if (videoJSONObject != null) {
                                // Only video replies carry this object; missing numbers come back
                                // as NaN for optDouble and 0 for optInt.
                                info.fps = videoJSONObject.optDouble("fps");
                                info.duration = videoJSONObject.optDouble("duration");
                                info.height = videoJSONObject.optInt("height");
                                info.width = videoJSONObject.optInt("width");
                                info.bitrate = videoJSONObject.optInt("bitrate");
                                info.codec = videoJSONObject.optString("codec");
                            }

                            LogUtil.d("BCFileUploader", "remoteFilePath: " + info.remoteFilePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        callback.onUploadSucceed(tasks, config, info, index);
                    }
                    LogUtil.d("BCFileUploader", "upload Success with 200 : " + index);
                }
            }
        } catch (Exception e) {
            // Any exception while reading the body or routing the reply reports this file as
            // failed, with the raw response.
            if (callback != null)
                callback.onUploadFailed(response.getResponse(), e, tasks, config, index);
            LogUtil.d("BCFileUploader", "upload Success ===> Exception : " + index);
            e.printStackTrace();
        }
    }
}
