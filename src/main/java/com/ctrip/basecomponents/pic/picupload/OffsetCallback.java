/*
 * Takes the server's offset after a 206 reply and resends the rest of the body from that offset
 * through startUpload, until the shared offsets list reaches three entries, when the file is
 * reported as failed. A failed offset request reports the file as failed at once.
 */
package com.ctrip.basecomponents.pic.picupload;

import ctrip.foundation.util.LogUtil;

import okhttp3.Response;

public class OffsetCallback implements BCFileUploader.TokenCallback {
    final UploadResponseCallback parent;

    OffsetCallback(UploadResponseCallback parent) {
        this.parent = parent;
    }

    @Override
    public void failed(Response response, Exception e) {
        if (parent.callback != null)
            parent.callback.onUploadFailed(response, e, parent.tasks, parent.config, parent.index);
        LogUtil.d("BCFileUploader", "getOffset failed : " + parent.index);
        if (e != null)
            e.printStackTrace();
    }

    @Override
    public void succeed(String content, int i) {
        parent.offsets.add(content);
        if (parent.offsets.size() < 3) {
            // A body that is not an integer throws here; getUploadOffset catches it and calls
            // failed, which reports the file. For a 1000-byte body and offset 600, the resend
            // covers 400 bytes starting at 600.
            int offset = Integer.parseInt(content);
            parent.request.totalSize = parent.request.data.length - offset;
            parent.request.offset = offset;
            parent.uploader.startUpload(parent.tasks, parent.config, parent.request, parent.callback, parent.index);
            LogUtil.d("BCFileUploader", "Retry : " + parent.index);
        } else {
            if (parent.callback != null)
                parent.callback.onUploadFailed(null, new Exception("Retry times over!"), parent.tasks, parent.config, parent.index);
            LogUtil.d("BCFileUploader", "Retry times over : " + parent.index);
        }

    }
}
