/*
 * Downloads a list of image URLs into a folder under the app's files directory and tells a
 * callback once every item has finished. downloadZipToStreamAll calls downloadZipToStream for each
 * model. That method either reuses a file already named from the URL's md5 or queues doDownload on
 * the download thread pool, which fetches the URL by HTTP GET and passes the stream to saveImage.
 * Each path stores 2 for success or 1 for failure on the model and calls onDownLoadFileData, where
 * checkDownResult folds the shared list into one outcome. Each method first asks
 * ASMUtils.getInterface for a handler and, if one is returned, delegates to it instead.
 */
package com.eltatro.train.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.garvoria.help.TPGarvoRiaConstants;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.model.DownloadFileModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * 说明：异步下载文件，通过回调返回本地文件名
 */
public class DownloadFileUtils {

    /**
     * 验证下载结果
     */
    public static int checkDownResult(ArrayList<DownloadFileModel> downloadFileDatas) {
        if (ASMUtils.getInterface("61feb479d3340e5eb6c1fb5da54400c3", 1) != null) {
            return (int) ASMUtils.getInterface("61feb479d3340e5eb6c1fb5da54400c3", 1).accessFunc(1, new Object[]{ downloadFileDatas }, null);
        }


        // Returns 0 while any item still holds a result other than 1 or 2, 1 once all are done and
        // at least one failed, and 2 only when all succeeded; for results [2,1,2] the first loop
        // passes and the second returns 1, and an empty list passes both loops and yields 2.
        for (int i = 0; i < downloadFileDatas.size(); i++) {
            if (downloadFileDatas.get(i).getResult() != 1 && downloadFileDatas.get(i).getResult() != 2) {
                return 0;
            }
        }

        for (int i = 0; i < downloadFileDatas.size(); i++) {
            if (downloadFileDatas.get(i).getResult() == 1) {
                return 1;
            }
        }

        return 2;
    }

    /**
     * 下载全部文件
     */
    public static void downloadZipToStreamAll(final ArrayList<DownloadFileModel> downloadFileDatas, final DownLoadFileCallBack back) {
        if (ASMUtils.getInterface("61feb479d3340e5eb6c1fb5da54400c3", 2) != null) {
            ASMUtils.getInterface("61feb479d3340e5eb6c1fb5da54400c3", 2).accessFunc(2, new Object[]{ downloadFileDatas, back }, null);
            return;
        }


        // An empty list starts no download, so the caller is told at once that it succeeded.
        if (downloadFileDatas.isEmpty()) {
            back.onDownLoadFileDataAll(downloadFileDatas, true);
            return;
        }
        // A one-element array lets the anonymous callbacks share a flag, so only the first
        // callback that sees a finished list calls onDownLoadFileDataAll even though downloads
        // finish on pool threads.
        final boolean[] reported = new boolean[1];
        for (int i = 0; i < downloadFileDatas.size(); i++) {

            // Every item's completion, whether cached or downloaded, comes back through this
            // per-file callback.
            downloadZipToStream(downloadFileDatas.get(i), TPGarvoRiaConstants.FILE_RIALCRD_PATH, new DownLoadFileCallBack() {

                @Override
                public void onDownLoadFileData(final DownloadFileModel downloadFileData) {
                    if (ASMUtils.getInterface("b1639d2a2f2c17d728a8a3de66ea43fb", 1) != null) {
                        ASMUtils.getInterface("b1639d2a2f2c17d728a8a3de66ea43fb", 1).accessFunc(1, new Object[]{ downloadFileData }, this);
                        return;
                    }


                    int result;
                    // The check and the flag update share one lock on the list, so two threads
                    // finishing at the same moment cannot both report.
                    synchronized (downloadFileDatas) {
                        result = checkDownResult(downloadFileDatas);
                        if (result == 0 || reported[0]) {
                            return;
                        }
                        reported[0] = true;
                    }
                    // The outer callback runs outside the lock; true means every item was saved,
                    // false means at least one failed.
                    if (result ==2) {
                        back.onDownLoadFileDataAll(downloadFileDatas, true);
                    } else if (result ==1 ) {
                        back.onDownLoadFileDataAll(downloadFileDatas, false);
                    }
                }

                // The single-file path shown here only calls onDownLoadFileData, so this override
                // has no body beyond the hook check.
                @Override
                public void onDownLoadFileDataAll(ArrayList<DownloadFileModel> downloadFileData, boolean result) {
                    if (ASMUtils.getInterface("b1639d2a2f2c17d728a8a3de66ea43fb", 2) != null) {
                        ASMUtils.getInterface("b1639d2a2f2c17d728a8a3de66ea43fb", 2).accessFunc(2, new Object[]{ downloadFileData, new Byte(result ? (byte) 1 : (byte) 0)}, this);
                        return;
                    }


                }
            });
        }
    }

    /**
     * 下载单个文件
     */
    public static void downloadZipToStream(final DownloadFileModel downloadFileData, final String LocalPath, final DownLoadFileCallBack back) {
        if (ASMUtils.getInterface("61feb479d3340e5eb6c1fb5da54400c3", 3) != null) {
            ASMUtils.getInterface("61feb479d3340e5eb6c1fb5da54400c3", 3).accessFunc(3, new Object[]{ downloadFileData, LocalPath, back }, null);
            return;
        }


            StringBuilder stringBuilder = new StringBuilder();

            // The local name is the md5 of the URL plus .png, the same name saveImage writes, so a
            // file from an earlier run is reused without a network call.
            String cardName = SecurityUtil.md5(downloadFileData.getUrl()) + ".png";
            File file = new File(PalApplication.getInstance().getApplicationContext().getFilesDir().getAbsolutePath()+LocalPath+ File.separator+cardName);
            // 如果文件存在
            if (file.exists()) {
                // A cached file is reported synchronously on the caller's thread.
                downloadFileData.setLocalName(cardName);
                downloadFileData.setResult(2);
                back.onDownLoadFileData(downloadFileData);
            }
            else {

            // Network work runs on the download pool, so callbacks for new downloads arrive on a
            // pool thread.
            ThreadPoolManager.getDownloadThreadPool().execute(new Runnable() {

                @Override
                public void run() {
                    if (ASMUtils.getInterface("017fb7f4b80d28c3d1d32c9c71134446", 1) != null) {
                        ASMUtils.getInterface("017fb7f4b80d28c3d1d32c9c71134446", 1).accessFunc(1, new Object[0], this);
                        return;
                    }


                    doDownload(downloadFileData, LocalPath, back);
                }
            });
        }

    }

    public static void doDownload(final DownloadFileModel downloadFileData, String LocalPath, DownLoadFileCallBack back) {
        if (ASMUtils.getInterface("61feb479d3340e5eb6c1fb5da54400c3", 4) != null) {
            ASMUtils.getInterface("61feb479d3340e5eb6c1fb5da54400c3", 4).accessFunc(4, new Object[]{ downloadFileData, LocalPath, back }, null);
            return;
        }


        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(downloadFileData.getUrl()).openConnection();
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            // Connect and read each give up after 10000 ms, which ends in the catch block with
            // result 1.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.connect();
            // Only status 200 is saved; any other status marks the item failed.
            if (conn.getResponseCode() == 200) {
                saveImage(downloadFileData, conn.getInputStream(), LocalPath, back);
                conn.disconnect();
            } else {
                downloadFileData.setResult(1);
                back.onDownLoadFileData(downloadFileData);
            }
        } catch (Exception e) {
            // Any exception, such as a malformed URL or a timeout, marks the item failed so the
            // batch check can still reach a final result.
            downloadFileData.setResult(1);
            back.onDownLoadFileData(downloadFileData);
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public static void saveImage(DownloadFileModel downloadFileData, InputStream is, String LocalPath, DownLoadFileCallBack back) {
        if (ASMUtils.getInterface("61feb479d3340e5eb6c1fb5da54400c3", 5) != null) {
            ASMUtils.getInterface("61feb479d3340e5eb6c1fb5da54400c3", 5).accessFunc(5, new Object[]{ downloadFileData, is, LocalPath, back }, null);
            return;
        }


        File imageFile = null;
        try {
            String path= PalApplication.getInstance().getApplicationContext().getFilesDir().getAbsolutePath()+LocalPath;
            File mediaFile = new File(path);
            // mkdirs creates the whole LocalPath chain if it is missing, before the file is
            // opened.
            if (!mediaFile.exists()) {
                mediaFile.mkdirs();
            }

            String cardName = SecurityUtil.md5(downloadFileData.getUrl())+".png";
            imageFile = new File(PalApplication.getInstance().getApplicationContext().getFilesDir().getAbsolutePath()+LocalPath+ File.separator+cardName);
            FileOutputStream fos = new FileOutputStream(imageFile);
            try {
                // If the stream is not a decodable image, decodeStream returns null and compress
                // throws a NullPointerException, which the catch below handles like any other
                // failure.
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                // The bitmap is re-encoded as JPEG at quality 100; a false return is turned into
                // an exception so it takes the failure path.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                    throw new IOException("compress failed");
                }

                fos.flush();
            } finally {
                fos.close();
            }

            // Local name and result are set only after the stream is closed, just before the
            // callback reads them.
            downloadFileData.setLocalName(cardName);
            downloadFileData.setResult(2);
            back.onDownLoadFileData(downloadFileData);
        } catch (Exception e) {
            // The partly written file is deleted so a later exists check does not mistake it for a
            // finished download.
            if (imageFile != null) {
                imageFile.delete();
            }
            downloadFileData.setResult(1);
            back.onDownLoadFileData(downloadFileData);
            e.printStackTrace();
        }
    }
}
