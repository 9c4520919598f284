package ctrip.android.imbridge.callback;

import java.util.List;

import ctrip.android.imbridge.model.file.UploadResult;

/**
 * Results of uploading files: one per file as it finishes, then the whole list.
 */
public interface CTIMFileUploadCallback {
    void process(UploadResult result);

    void complete(List<UploadResult> resultList);
}
