package com.ctrip.ibu.framework.common.imageuploader;

import android.net.Uri;
import android.text.TextUtils;

import com.ctrip.basecomponents.pic.picupload.BCFileUploader;

import java.util.ArrayList;
import java.util.List;

import ctrip.foundation.config.AppInfoConfig;

/**
 * The file uploader the image and video plugins use. The upload itself (token, compression,
 * resumable upload, metrics) is BCFileUploader's; this class adds the list entry points with a
 * callback that gets each file's result (process) and then the whole list (complete). The option,
 * config and result types are BCFileUploader's (CtripFileUploader.ImageUploadOption etc.).
 */
public class CtripFileUploader extends BCFileUploader {

    public interface UploadFileListCallBack {
        /** Every file's result, in finishing order; null when there was nothing to upload. */
        void complete(ArrayList<UploadResultInfo> resultInfoList);

        /** One file's result, as soon as that file is done. */
        void process(UploadResultInfo resultInfo);
    }

    public void uploadImageFileList(List<ImageUploadOption> options, ExtraConfig config, UploadFileListCallBack callBack) {
        uploadImages(options, config, toListener(callBack));
    }

    public void uploadVideoFileList(List<VideoUploadOption> options, ExtraConfig config, UploadFileListCallBack callBack) {
        uploadVideos(options, config, toListener(callBack));
    }

    private static UploadResultListener toListener(final UploadFileListCallBack callBack) {
        if (callBack == null) {
            return null;
        }
        return new UploadResultListener() {
            @Override
            public void complete(ArrayList<UploadResultInfo> result) {
                callBack.complete(result);
            }

            @Override
            public void onFileResult(UploadResultInfo result) {
                callBack.process(result);
            }
        };
    }

    /**
     * The URL under which the signed-in user may see an image uploaded for authorized reading:
     * the user's auth token, the channel and the scene (when given) are added to it. Without a URL
     * or a signed-in user the URL stays as it is.
     */
    public static String getPreviewImageUrlItem(String channel, String scene, String url) {
        String auth = AppInfoConfig.getUserAuth();
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(auth)) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon().appendQueryParameter("auth", auth);
        if (!TextUtils.isEmpty(channel)) {
            builder.appendQueryParameter("channel", channel);
        }
        if (!TextUtils.isEmpty(scene)) {
            builder.appendQueryParameter("scene", scene);
        }
        return builder.build().toString();
    }
}
