/*
 * Receives downloaded file models one by one, and as a whole list with a success flag.
 */
package com.eltatro.train.utils;

import com.eltatro.train.model.DownloadFileModel;

import java.util.ArrayList;

public interface DownLoadFileCallBack {
     void onDownLoadFileData(DownloadFileModel downloadFileModel);
     void onDownLoadFileDataAll(ArrayList<DownloadFileModel> pathArrayList, boolean isSuccess);
}
