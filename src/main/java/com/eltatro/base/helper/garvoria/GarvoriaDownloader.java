/*
 * Downloads a list of photos into the app's internal storage on a thread pool and reports one
 * overall outcome. Callers set context, callback and list through with,
 * setOnDownLoadAllFinishedCallBack and setFileList, then call start; all three must be set first
 * because later steps use them without null checks. For each model start either finds the file
 * already on disk at the url's path and reports success at once on the calling thread, or queues
 * doDownload, which fetches over HTTP and hands the stream to saveImage for JPEG re-encoding.
 * Every finished model passes through onSingleFileFinished, which owns the shared taskCount and
 * turns per-file outcomes into the single callback.
 */
package com.eltatro.base.helper.garvoria;

import com.eltatro.train.model.DownloadFileModel;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.ubt.UbtUtil;
import com.eltatro.base.util.util.FileUtils;
import com.eltatro.base.util.util.ThreadPoolManager;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * file download
 */
public class GarvoriaDownloader {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Successes still needed before the overall success callback; reset to the list size by
     * setFileList and decremented only inside the synchronized block of onSingleFileFinished.
     */
    private int taskCount = 0;
    /**
     * Used only to resolve storage paths through GarvoriaDownloadHelper, including from pool
     * threads, so it must stay valid until all downloads end.
     */
    private Context context;

    /**
     * File collection
     */
    private List<DownloadFileModel> fileList;
    /**
     * Invoked with false for each failed file and with true once every file has succeeded;
     * onSingleFileFinished calls it without a null check.
     */
    private DownLoadFileCallBack.onDownLoadAllFinishedCallBack onDownLoadAllFinishedCallBack;

    /**
     * Values kept in each model's result: NONE before a file finishes, then FAIL or SUCCESS, which
     * are the only values the download paths set.
     */
    public static class DownloadStatus{
        public static final int NONE = 0;
        public static final int FAIL = 1;
        public static final int SUCCESS = 2;
    }

    public GarvoriaDownloader with(Context context){
        this.context = context;
        return this;
    }

    public GarvoriaDownloader setOnDownLoadAllFinishedCallBack(DownLoadFileCallBack.onDownLoadAllFinishedCallBack onDownLoadAllFinishedCallBack) {
        this.onDownLoadAllFinishedCallBack = onDownLoadAllFinishedCallBack;
        return this;
    }

    public GarvoriaDownloader setFileList(List<DownloadFileModel> fileList) {
        AppMethodBeat.i(67600);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fileList}, this, changeQuickRedirect, false, 6655, new Class[]{List.class}, GarvoriaDownloader.class);
        if (result.isSupported) {
            AppMethodBeat.o(67600);
            return (GarvoriaDownloader) result.result;
        }
        this.fileList = fileList;
        // With an empty list taskCount is 0 and start queues nothing, so no callback fires at all.
        taskCount = fileList.size();
        AppMethodBeat.o(67600);
        return this;
    }

    public GarvoriaDownloader start(){
        AppMethodBeat.i(67601);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6656, new Class[0], GarvoriaDownloader.class);
        if (result.isSupported) {
            AppMethodBeat.o(67601);
            return (GarvoriaDownloader) result.result;
        }
        // Cached files report synchronously here, so when every file is already on disk the
        // success callback runs before start returns.
        downloadZipToStreamAll();
        AppMethodBeat.o(67601);
        return this;
    }

    /**
     * Parent directory of the rail card files
     * @return：String
     */
    private String getFileDirPath(){
        AppMethodBeat.i(67602);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6657, new Class[0], String.class);
        if (result.isSupported) {
            AppMethodBeat.o(67602);
            return (String) result.result;
        }
        String fileDirPath = GarvoriaDownloadHelper.getFileDirPath(context);
        AppMethodBeat.o(67602);
        return fileDirPath;
    }


    //other type
    private String getFileDirPathEx(){
        AppMethodBeat.i(67603);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6658, new Class[0], String.class);
        if (result.isSupported) {
            AppMethodBeat.o(67603);
            return (String) result.result;
        }
        String fileDirPathEx = GarvoriaDownloadHelper.getFileDirPathEx(context);
        AppMethodBeat.o(67603);
        return fileDirPathEx;
    }

    private String getFilePath(String url){
        AppMethodBeat.i(67604);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 6659, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            AppMethodBeat.o(67604);
            return (String) result.result;
        }
        String filePath = GarvoriaDownloadHelper.getFilePath(context, url);
        AppMethodBeat.o(67604);
        return filePath;
    }

    private String getFileName(String url){
        AppMethodBeat.i(67605);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 6660, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            AppMethodBeat.o(67605);
            return (String) result.result;
        }
        String fileName = GarvoriaDownloadHelper.getFileName(url);
        AppMethodBeat.o(67605);
        return fileName;
    }

    private int checkDownResult(List<DownloadFileModel> fileList){
        AppMethodBeat.i(67606);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fileList}, this, changeQuickRedirect, false, 6661, new Class[]{List.class}, Integer.TYPE);
        if (result.isSupported) {
            AppMethodBeat.o(67606);
            return ((Integer) result.result).intValue();
        }
        // First pass: any model not yet FAIL or SUCCESS makes the batch unfinished. Second pass:
        // one FAIL makes the whole batch FAIL. Example: [SUCCESS, NONE, FAIL] gives NONE,
        // [SUCCESS, FAIL] gives FAIL; an empty list passes both loops and gives SUCCESS.
        for(int i = 0; i < fileList.size(); i++){
            if(fileList.get(i).getResult() == DownloadStatus.FAIL || fileList.get(i).getResult() == DownloadStatus.SUCCESS){
            }else{
                AppMethodBeat.o(67606);
                return DownloadStatus.NONE;
            }
        }
        for(int i = 0; i < fileList.size(); i++){
            if(fileList.get(i).getResult() == DownloadStatus.FAIL){
                AppMethodBeat.o(67606);
                return DownloadStatus.FAIL;
            }
        }
        AppMethodBeat.o(67606);
        return DownloadStatus.SUCCESS;
	}

    private void downloadZipToStreamAll(){
        AppMethodBeat.i(67607);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6662, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(67607);
            return;
        }
        // The loop does not wait for pool downloads, so every remaining file is queued even after
        // an earlier one has already failed.
        for(int i = 0; i < fileList.size(); i++){
            downloadZipToStream(fileList.get(i), (DownloadFileModel fileModel) -> {
                onSingleFileFinished(fileModel);
            });
        }
        AppMethodBeat.o(67607);
    }

    /**
     * Reports a failure at once, or success when all files are downloaded
     * @param fileModel
     */
    private void onSingleFileFinished(DownloadFileModel fileModel){
        AppMethodBeat.i(67611);
        if (PatchProxy.proxy(new Object[]{fileModel}, this, changeQuickRedirect, false, 6666, new Class[]{DownloadFileModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(67611);
            return;
        }
        // A failure reports false at once without touching taskCount, so later successes cannot
        // bring it to zero and true is not reported for that batch.
        if(fileModel.getResult() == DownloadStatus.FAIL){
            this.onDownLoadAllFinishedCallBack.onDownLoadAllFinished(false);
            AppMethodBeat.o(67611);
            return;
        }

        // Locked because cached files report from the caller's thread while downloads report from
        // pool threads, possibly at the same time. Example: three successes take taskCount from 3
        // to 2, 1, then 0, and the third call reports true.
        synchronized (this) {
            taskCount--;
            if(taskCount <= 0){
                this.onDownLoadAllFinishedCallBack.onDownLoadAllFinished(true);
            }
        }
        AppMethodBeat.o(67611);
    }

    private void downloadZipToStream(DownloadFileModel model, DownLoadFileCallBack.onDownLoadFinishedCallBack callBack) {
        AppMethodBeat.i(67608);
        if (PatchProxy.proxy(new Object[]{model, callBack}, this, changeQuickRedirect, false, 6663, new Class[]{DownloadFileModel.class, DownLoadFileCallBack.onDownLoadFinishedCallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(67608);
            return;
        }
        // The path depends only on the url without its query, so a file saved earlier for the same
        // image is reused with no network call even when the query differs.
        if(new File(getFilePath(model.getUrl())).exists()){
            // Only the file name is stored, matching what saveImage stores after a fresh download.
            model.setLocalName(getFileName(model.getUrl()));
            model.setResult(DownloadStatus.SUCCESS);
            callBack.onDownLoadFinished(model);
        }else{
            // The task captures the model and callback, so on this branch the callback runs on a
            // pool thread.
            ThreadPoolManager.getDownloadThreadPool().execute(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    AppMethodBeat.i(67599);
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6668, new Class[0], Void.TYPE).isSupported) {
                        AppMethodBeat.o(67599);
                        return;
                    }
                    doDownload(model, callBack);
                    AppMethodBeat.o(67599);
                }
            });
        }
        AppMethodBeat.o(67608);
    }

    private void doDownload(DownloadFileModel model, DownLoadFileCallBack.onDownLoadFinishedCallBack callBack) {
        AppMethodBeat.i(67609);
        if (PatchProxy.proxy(new Object[]{model, callBack}, this, changeQuickRedirect, false, 6664, new Class[]{DownloadFileModel.class, DownLoadFileCallBack.onDownLoadFinishedCallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(67609);
            return;
        }
        HttpURLConnection con = null;
        try {
            URL url = new URL(model.getUrl());
            con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("GET");
            con.setDoInput(true);
            // Ten seconds each for connecting and reading; a timeout throws and ends in the catch
            // block as a failure.
            con.setConnectTimeout(10000);
            con.setReadTimeout(10000);
            con.connect();

            int responseCode = con.getResponseCode();

            // Only 200 counts as success; any other response code marks the model FAIL.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                // saveImage reports the outcome itself, so this branch makes no callback of its
                // own.
                saveImage(model, con.getInputStream(), callBack);
                con.disconnect();
            } else {
                model.setResult(DownloadStatus.FAIL);
                callBack.onDownLoadFinished(model);
                // Removes whatever sits at the target path so no file is left there for this url.
                FileUtils.deleteFile(getFilePath(model.getUrl()));
                //report to UBT
                UbtUtil.sendDevErrorTrace(
                        "TPGarvoRiaDetailActivity_Image_Exception",
                        "doDownload image failed，responseCode=" + con.getResponseCode()
                                + ",url=" + model.getUrl()
                );
            }

        } catch (Exception e) {
            // Malformed urls, connection errors, timeouts and read errors before saving all end
            // here as a failure.
            model.setResult(DownloadStatus.FAIL);
            callBack.onDownLoadFinished(model);
            e.printStackTrace();
            //report to UBT
            UbtUtil.sendDevErrorTrace(
                    "TPGarvoRiaDetailActivity_Image_Exception",
                    "doDownload image error，url=" + model.getUrl()
                            + " error=" + e.getMessage()
            );
        } finally {
            // Runs on every path, so the connection is released after a successful save as well.
            if (con != null) {
                con.disconnect();
            }
        }
        AppMethodBeat.o(67609);
    }

    private void saveImage(DownloadFileModel model, InputStream is, DownLoadFileCallBack.onDownLoadFinishedCallBack callBack) {
        AppMethodBeat.i(67610);
        if (PatchProxy.proxy(new Object[]{model, is, callBack}, this, changeQuickRedirect, false, 6665, new Class[]{DownloadFileModel.class, InputStream.class, DownLoadFileCallBack.onDownLoadFinishedCallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(67610);
            return;
        }
        try {
            // Created on first use; mkdirs also creates any missing parent folders.
            File pathFile = new File(getFileDirPath());
            if (!pathFile.exists()) {
                pathFile.mkdirs();
            }
            FileOutputStream fos = new FileOutputStream(getFilePath(model.getUrl()));
            // re-encode the downloaded image as JPEG
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            // decodeStream returns null for data it cannot decode, and compress on null then
            // throws, which the outer catch turns into a failure with the file deleted. Quality
            // 100 is the JPEG maximum.
            try {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                    throw new IOException("compress failed");
                }
                fos.flush();
            } finally {
                // Closed in finally so the file handle is released even when compress fails.
                fos.close();
            }
            // Success is reported only after the stream is closed, so the file is complete by the
            // time the callback sees it.
            model.setLocalName(getFileName(model.getUrl()));
            model.setResult(DownloadStatus.SUCCESS);
            callBack.onDownLoadFinished(model);
        } catch (Exception e) {
            // Deletes the partial or empty file from a failed encode; otherwise the cache check in
            // downloadZipToStream would find it on the next run and count it as a success.
            FileUtils.deleteFile(getFilePath(model.getUrl()));
            model.setResult(DownloadStatus.FAIL);
            callBack.onDownLoadFinished(model);
            e.printStackTrace();
        }
        AppMethodBeat.o(67610);
    }
}
