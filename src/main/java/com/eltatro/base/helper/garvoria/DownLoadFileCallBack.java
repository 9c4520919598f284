package com.eltatro.base.helper.garvoria;

import com.eltatro.train.model.DownloadFileModel;

/**
 * Callback types for GarvoriaDownloader; either may be invoked on a download pool thread rather
 * than the caller's.
 */
public class DownLoadFileCallBack {
    /**
     * Called back when a single download task is finished
     */
    public static interface onDownLoadFinishedCallBack {
        void onDownLoadFinished(DownloadFileModel fileModel);
    }

    /**
     * Called back when all download tasks are finished
     */
    public static interface onDownLoadAllFinishedCallBack {
        void onDownLoadAllFinished(boolean result);
    }
}
