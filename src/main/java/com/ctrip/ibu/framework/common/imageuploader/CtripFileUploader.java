package com.ctrip.ibu.framework.common.imageuploader;

import com.ctrip.basecomponents.pic.picupload.BCFileUploader;

import java.util.ArrayList;
import java.util.List;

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
}
