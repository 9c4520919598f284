/*
 * Uploads batches of images or videos to an upload service, one token and one POST per file, and
 * reports each file and then the whole batch to a listener. uploadImages and uploadVideos turn
 * options into UploadTask objects, and uploadBatch starts fetchTokenAndUpload either for every
 * index at once or for index 0 only. After a token arrives, uploadImageFile may compress an image,
 * reads the whole file into memory and hands it to startUpload, whose POST reply goes to
 * UploadResponseCallback; a 206 reply goes through getUploadOffset and OffsetCallback to resume
 * from the server's offset. Each result reaches DefaultUploadCallback, which tells the listener,
 * adds to uploadResults, and either calls complete or, in sequential mode, starts the next index.
 * cancelAll sets the shared cancelled flag that every callback checks before reporting or
 * continuing.
 */
package com.ctrip.basecomponents.pic.picupload;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.ctrip.ibu.framework.common.helpers.AccountManager;

import com.ctrip.basecomponents.pic.compress.ImageCompressUtil;

import app.common.ServerEnvConfig;
import ctrip.android.basebusiness.env.Env;
import ctrip.android.http.CtripHTTPCallbackV2;
import ctrip.android.http.CtripHTTPClientV2;
import ctrip.android.http.CtripHttpFailure;
import ctrip.android.http.CtripHttpResponse;
import ctrip.android.http.ProgressRequestListener;
import ctrip.android.http.SOAIOExceptionV2;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.business.ApiCallback;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.FileUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * @description 上传管理类
 */
@Deprecated
public class BCFileUploader {

    private final String logTag = "BCFileUploader";
    /**
     * Folder for compressed copies of images; uploadImageFile writes each one as "thumbnail_" plus
     * the source file name.
     */
    private static String tempFolder = FileUtil.FOLDER + "pickertemp_upload";
    private static String clientId = ClientID.getClientID();
    /**
     * Upload POSTs and offset GETs go through this client; its request ids are the only ones
     * cancelAll cancels.
     */
    private static CtripHTTPClientV2 httpClient = CtripHTTPClientV2.getInstance();
    /**
     * Token GETs use this client; their requests are not stored in requestIds, so a cancel only
     * stops their callbacks through the cancelled flag.
     */
    private static CtripHTTPClientV2 tokenHttpClient = CtripHTTPClientV2.getInstance();
    /**
     * Loaded once per process by loadHostAB; a value of "B" makes getBaseUrl pick the alternate
     * default host, and the value is added to every metric.
     */
    private static String hostAB = "";

    /**
     * Lookup table for toHexString: index 0 to 15 gives the lowercase hex digit.
     */
    static char HEX_DIGITS[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private UploadResultListener listener;
    /**
     * Milliseconds for token and offset GETs and for image POSTs; it stays 120000 only on 2G, as
     * the constructor lowers it to 30000 otherwise. Videos pick their own timeout in startUpload.
     */
    private int timeout = 120000;
    private final int maxRetries = 3;//最大重试次数
    private final int maxConcurrent = 1;//最大并发
    /**
     * Filled by startUpload with the id of each POST so cancelAll can cancel them all.
     */
    private ArrayList<String> requestIds;//上传请求 id，用于取消请求

    /**
     * Set by cancelAll and cleared by uploadBatch; every callback checks it so that nothing
     * reaches the listener and no next file starts after a cancel. Package-visible so
     * UploadResponseCallback can read it.
     */
    boolean cancelled = false;
    /**
     * Results of the current batch in finish order; the batch is complete when its size equals the
     * number of tasks.
     */
    private ArrayList<UploadResultInfo> uploadResults;
    private boolean isUploading = false;

    /**
     * The constructor reads the network type once, so the timeout fits the network at construction
     * time, not at upload time.
     */
    public BCFileUploader() {
        requestIds = new ArrayList<>();
        uploadResults = new ArrayList<>();

        if (!"2G".equals(NetworkStateUtil.getNetworkTypeInfo())) {
            timeout = 30000;
        }
        // Needs FoundationContextHolder to hold a context already, because loadHostAB reads shared
        // preferences through it.
        loadHostAB(FoundationContextHolder.getContext());

    }

    /**
     * Clears the list in place rather than replacing it, so the same list object is reused from
     * batch to batch.
     */
    private void resetResults(boolean isUploading) {
        this.isUploading = isUploading;
        if (uploadResults != null) {
            uploadResults.clear();
        } else {
            uploadResults = new ArrayList<>();
        }
    }

    /**
     * One per file, given to onFileResult and collected for complete. The video fields come from
     * the "video" object of the server reply and stay at their defaults for images; erroReason is
     * set only on failure.
     */
    public static class UploadResultInfo implements Serializable {
        public String remoteFilePath;
        public String remoteFileName;
        public boolean uploadResult;
        public String erroReason;
        public String localFilePath;
        public double fps;
        public int bitrate;
        public String codec;
        public double duration;
        public int height;
        public int width;
        /**
         * Transient, so the raw reply is left out when the object is serialized.
         */
        public transient JSONObject resultJSONObject;
    }


    /**
     * Caller's settings for one image; uploadImages copies them into an UploadTask.
     */
    public static class ImageUploadOption implements Serializable {
        public String filePath;//上传的文件路径
        /**
         * Replaced by the constructor, so this initial value is never what a new option holds.
         */
        public int maxSize = 204800;// 默认最大200KB 200 * 1024
        public String channel;//业务线
        public boolean isPublic = false;
        public boolean needRotate = true;// 是否根据 EXIF 调整 bitmap 角度
        public boolean needExif = false;// 是否需要写入 Exif 数据
        public boolean isNeedOriginalImage = false;
        public String source;// 来源App
        public String ext;// 扩展字段
        public String urlSuffix;// 拼在返回的远程地址后的后缀
        public boolean isAuthorization;// 上传为需鉴权访问的文件
        public String scene;// 业务场景码
        public String auth;// 上传用的鉴权 token

        /**
         * Picks the size limit from the network at construction: on WIFI 700 * 1024 = 716800
         * bytes, else 200 * 1024 = 204800 bytes.
         */
        public ImageUploadOption() {
            if ("WIFI".equals(NetworkStateUtil.getNetworkTypeInfo())) {
                maxSize = 700 * 1024;
            } else {
                maxSize = 200 * 1024;
            }
        }
    }

    /**
     * Caller's settings for one video; videos are sent unchanged, with mediaType as their
     * Content-Type.
     */
    public static class VideoUploadOption implements Serializable {
        public String filePath;//上传的文件路径
        public String channel;//业务线
        public boolean isPublic = false;

        public MediaType mediaType;

        public String source;// 来源App
        public String ext;// 扩展字段
        public boolean isAuthorization;// 上传为需鉴权访问的文件
    }


    /**
     * Per-batch settings; every entry of ubtMap is copied into each metric, and isConcurrent makes
     * uploadBatch start all files at once instead of one after another.
     */
    public static class ExtraConfig implements Serializable {
        public HashMap<String, String> ubtMap;//ubt 扩展信息
        public boolean isConcurrent;//是否并发上传
    }

    //上传结果回调
    public static interface UploadResultListener {
        /**
         * Gets null when no valid option was given, otherwise the list of all results, which is
         * cleared right after this call returns, so a listener that keeps it must copy it.
         */
        public void complete(ArrayList<UploadResultInfo> result);

        /**
         * Called once per file, on success and on failure alike, before complete.
         */
        public void onFileResult(UploadResultInfo result);
    }

    //带上传进度的回调
    public static interface UploadProgressListener extends UploadResultListener {
        /**
         * item carries only localFilePath; it is called on the UI thread and only while not
         * cancelled.
         */
        public void onProgress(UploadResultInfo item, long progress, long total);
    }


    /**
     * Chooses the API path in getBaseUrl and which extra headers and timeout startUpload uses.
     */
    public enum FileType {
        IMAGE,
        AUDIO,
        VIDEO;
    }

    /**
     * Internal per-file state, built only inside this class. remotePath holds the local path
     * actually sent (compressed copy or original), sizeKb is its size, startTime is set just
     * before the POST, and retryCount counts token retries.
     */
    public static class UploadTask {
        FileType fileType;
        String filePath;
        String remotePath;
        double sizeKb;
        int maxSize = 204800;//最大字节数，默认200KB
        String channel;
        boolean isPublic;
        boolean needRotate;
        long startTime;
        int retryCount = 0;//重试次数
        MediaType mediaType;
        boolean needExif;
        boolean isNeedOriginalImage;
        String source;
        String ext;
        String urlSuffix;
        boolean isAuthorization;
        String scene;
        String auth;

        private UploadTask() {
        }
    }

    /**
     * One POST body: data is the whole file, and offset with totalSize select the part to send, so
     * a resumed upload moves offset forward and shrinks totalSize. isPublic is "1" or "0".
     */
    public static class UploadRequest {
        MediaType mediaType;
        String token;
        byte[] data;
        int offset;
        long totalSize;
        String isPublic;
        String channel;

        private UploadRequest() {
        }
    }


    /**
     * index always selects the file within the tasks list that the call is about.
     */
    public interface UploadCallback {
        //上传进度
        void internalUploadProgress(ArrayList<UploadTask> task, long progress, long total, int index);

        //上传成功
        void onUploadSucceed(ArrayList<UploadTask> successResult, ExtraConfig config, UploadResultInfo result, int index);

        //上传失败
        void onUploadFailed(Response response, Exception e, ArrayList<UploadTask> failResult, ExtraConfig config, int index);
    }

    //token 及断点位置请求回调
    public interface TokenCallback {
        /**
         * Used for both token and offset requests; content is the raw reply body.
         */
        void failed(Response response, Exception e);

        void succeed(String content, int code);
    }

    /**
     * A fresh DefaultUploadCallback for each step; it keeps no state of its own, as all state
     * lives in the outer uploader.
     */
    private UploadCallback createCallback() {
        return new DefaultUploadCallback();
    }

    /**
     * Hex MD5 of the data, used as the Crc header. Above 10 MB only the first and last 5 MB are
     * hashed: for a 12 MB body, bytes 0 to 5 MB and 7 to 12 MB. Returns an empty string if MD5 is
     * not available.
     */
    private String md5Hex(byte[] data) {
        if (data.length > 10 * 1024 * 1024) {//如文件大过10M,只取前5M和后5M
            byte[] newdata = new byte[10 * 1024 * 1024];
            System.arraycopy(data, 0, newdata, 0, 5 * 1024 * 1024);
            System.arraycopy(data, data.length - 5 * 1024 * 1024, newdata, 5 * 1024 * 1024, 5 * 1024 * 1024);
            data = newdata;
        }
        try {
            return toHexString(MessageDigest.getInstance("MD5").digest(data));
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
            return "";
        }
    }

    //批量上传结果埋点
    private void logBatchResult(ArrayList<UploadResultInfo> results, UploadTask task, double duration, ExtraConfig config) {
        // Skips the metric for a null or empty result list or a null task.
        if (results != null && results.size() != 0 && task != null) {
            Map<String, String> extra = new HashMap<>();
            if (config.ubtMap != null) {
                for (Map.Entry<String, String> item : config.ubtMap.entrySet()) {
                    extra.put(item.getKey(), item.getValue());
                }
            }
            extra.put("BU", task.channel);
            extra.put("img_count", String.valueOf(results.size()));
            extra.put("duration", String.valueOf(duration));
            extra.put("mediaType", String.valueOf(task.fileType));

            // Stops at the first failed result, so one failure makes the batch metric
            // o_img_upload_fail.
            boolean allSucceed = true;
            for (int i = 0; i < results.size() && allSucceed; i++) {
                allSucceed = results.get(i).uploadResult;
            }
            String metricName = allSucceed ? "o_img_upload_ok" : "o_img_upload_fail";
            extra.put("hostAB", hostAB);
            extra.putAll(buildCommonParams(task));
            UBTLogUtil.logMetric(metricName, 0.0, extra);
        }
    }


    /**
     * Inner class so it can read the uploader's listener, cancelled flag and uploadResults and
     * call fetchTokenAndUpload for the next file.
     */
    public class DefaultUploadCallback implements UploadCallback {

        @Override
        public void internalUploadProgress(final ArrayList<UploadTask> tasks, final long progress, final long total, final int index) {
            //progress callback.
            if (listener instanceof UploadProgressListener) {
                final UploadProgressListener progressListener = (UploadProgressListener) listener;
                if (!cancelled) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UploadResultInfo info = new UploadResultInfo();
                            info.localFilePath = tasks.get(index).filePath;
                            info.remoteFilePath = "";
                            info.remoteFileName = "";
                            info.uploadResult = false;
                            progressListener.onProgress(info, progress, total);
                        }
                    });
                }
            }
        }

        @Override
        public void onUploadSucceed(final ArrayList<UploadTask> tasks, final ExtraConfig config, UploadResultInfo resultInfo, final int index) {
            // After a cancel the result is dropped and, in sequential mode, the next file does not
            // start.
            if (listener != null && !cancelled) {
                final UploadResultInfo data = resultInfo;
                // The listener calls, the uploadResults update and the next-file start all run
                // inside this posted Runnable.
                ThreadUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        //返回单个图片上传结果
                        UploadResultInfo info = new UploadResultInfo();
                        info.localFilePath = tasks.get(index).filePath;
                        info.remoteFilePath = data.remoteFilePath;
                        // The caller's suffix (e.g. a size rule) is appended to a non-empty
                        // remote path only.
                        String urlSuffix = tasks.get(index).urlSuffix;
                        if (!TextUtils.isEmpty(urlSuffix) && !TextUtils.isEmpty(info.remoteFilePath)) {
                            info.remoteFilePath = info.remoteFilePath + urlSuffix;
                        }
                        info.remoteFileName = data.remoteFileName;
                        info.bitrate = data.bitrate;
                        info.codec = data.codec;
                        info.width = data.width;
                        info.height = data.height;
                        info.duration = data.duration;
                        info.fps = data.fps;
                        info.resultJSONObject = data.resultJSONObject;
                        info.uploadResult = true;
                        listener.onFileResult(info);


                        Map<String, String> extra = new HashMap<>();
                        // Seconds since this file's POST began: started 1500 ms ago gives 1.5. The
                        // metric is logged only if the value is above zero.
                        double duration = (System.currentTimeMillis() - tasks.get(index).startTime) / 1000.0;
                        UploadTask task = tasks.get(index);
                        if (duration > 0.0d && task != null) {
                            if (config.ubtMap != null) {
                                for (Map.Entry<String, String> item : config.ubtMap.entrySet()) {
                                    extra.put(item.getKey(), item.getValue());
                                }
                            }
                            extra.put("duration", String.valueOf(duration));
                            extra.put("BU", task.channel);
                            extra.put("size", String.valueOf(task.sizeKb));
                            extra.put("img", task.filePath);
                            extra.put("r_path", task.remotePath);
                            extra.put("isNeedOriginalImage", "" + task.isNeedOriginalImage);
                            extra.put("hostAB", getHostAB());
                            extra.put("mediaType", String.valueOf(task.fileType));
                            extra.put("relmediaType", task.mediaType != null ? task.mediaType.toString() : "");   //uploadImageFile 中会将图片的 mediaType 转换为文件实际的类型
                            extra.put("resultJson", info.resultJSONObject != null ? info.resultJSONObject.toString() : "0");
                            extra.putAll(buildCommonParams(task));
                            UBTLogUtil.logMetric("o_single_img_upload_ok", 0.0, extra);
                        }


                        uploadResults.add(info);
                        // Completion is by count, so in concurrent mode results are in finish
                        // order, not task order. Otherwise, in sequential mode, the next index
                        // starts from here, so each file waits for the one before.
                        if (uploadResults.size() == tasks.size()) {
                            listener.complete(uploadResults);
                            // Batch time is measured from task 0's startTime, set when its POST
                            // began, not when the batch was started.
                            double total_duration = (System.currentTimeMillis() - tasks.get(0).startTime) / 1000.0;

                            logBatchResult(uploadResults, task, total_duration, config);
                            // Leaves cancelled unchanged; only the next uploadBatch clears it.
                            resetResults(false);
                        } else {
                            //继续上传其它图片
                            if (!config.isConcurrent && !cancelled)
                                fetchTokenAndUpload(false, tasks, config, createCallback(), index + 1);
                        }
                    }
                });

            }
        }

        @Override
        public void onUploadFailed(Response response, final Exception e, final ArrayList<UploadTask> tasks, final ExtraConfig config, final int index) {
            //error. 返回报错信息
            if (listener != null && !cancelled) {
                final Response res = response;
                ThreadUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failure result carries only the local path and, when the task exists,
                        // the reason text.
                        UploadResultInfo dataItem = new UploadResultInfo();
                        dataItem.localFilePath = tasks.get(index).filePath;
                        dataItem.remoteFilePath = "";
                        dataItem.remoteFileName = "";
                        dataItem.uploadResult = false;
                        listener.onFileResult(dataItem);

                        Map<String, String> extra = new HashMap<>();
                        UploadTask task = tasks.get(index);
                        if (task != null) {
                            extra.put("BU", task.channel);
                            extra.put("size", String.valueOf(task.sizeKb));
                            extra.put("img", task.filePath);
                            extra.put("r_path", task.remotePath);
                            extra.put("isNeedOriginalImage", "" + task.isNeedOriginalImage);

                            // For example an HTTP 500 reply gives "FailReason : 500", and an
                            // exception adds its message, cause and class.
                            StringBuilder failReason = new StringBuilder("FailReason : ");
                            if (res != null) {
                                failReason.append(res.code());
                            }
                            if (e != null) {
                                failReason.append(" e_Message " + e.getMessage());
                                failReason.append(" e_Cause ").append(e.getCause());
                                failReason.append(" e_Class " + e.getClass());
                                if (e instanceof SOAIOExceptionV2) {
                                    SOAIOExceptionV2 soaioException = (SOAIOExceptionV2) e;
                                    if (soaioException.response != null) {
                                        extra.put("e_response", soaioException.response.toString());
                                    }
                                }
                                extra.put("e_StackTrace", ThreadUtils.getStackTraceString(e.getStackTrace()));
                            }

                            if (config.ubtMap != null) {
                                for (Map.Entry<String, String> item : config.ubtMap.entrySet()) {
                                    extra.put(item.getKey(), item.getValue());
                                }
                            }

                            // For files under 1 KB, logs the byte length of both the original and
                            // the sent file joined by " && "; a failure to read them logs the
                            // exception message instead.
                            if (task.sizeKb < 1) {  //1k以下
                                try {
                                    extra.put("file_length", new File(task.filePath).length() + " && " + new File(task.remotePath).length());
                                } catch (Throwable e1) {
                                    extra.put("file_length", e1.getMessage());
                                }
                            }
                            extra.put("fail_reason", failReason.toString());
                            extra.put("hostAB", getHostAB());
                            extra.put("mediaType", String.valueOf(task.fileType));
                            extra.put("relmediaType", task.mediaType != null ? task.mediaType.toString() : "");   //uploadImageFile 中会将图片的 mediaType 转换为文件实际的类型
                            extra.putAll(buildCommonParams(task));
                            UBTLogUtil.logMetric("o_single_img_upload_fail", 0.0, extra);

                            //记录失败原因
                            dataItem.erroReason = failReason.toString();
                        }


                        // Failures count toward completion too, so a batch with failed files still
                        // ends with complete.
                        uploadResults.add(dataItem);
                        if (uploadResults.size() == tasks.size()) {
                            listener.complete(uploadResults);
                            double total_duration = (System.currentTimeMillis() - tasks.get(0).startTime) / 1000.0;

                            logBatchResult(uploadResults, task, total_duration, config);
                            resetResults(false);
                        } else {
                            //继续上传其它图片
                            if (!config.isConcurrent && !cancelled)
                                fetchTokenAndUpload(false, tasks, config, createCallback(), index + 1);
                        }
                    }
                });


            }
        }
    }


    //顺序上传
    final void startUpload(final ArrayList<UploadTask> tasks, final ExtraConfig config, final UploadRequest request, final UploadCallback callback, final int index) {
        // The ticket must stay the last query parameter, because the logged URL is cut at
        // "&ticket=" to keep it out of the trace.
        UploadTask task = tasks.get(index);
        LogUtil.d(logTag, "start upload");
        String url = getBaseUrl(task.fileType) + "upload?channel=" + request.channel + "&token=" + request.token + "&public=" + request.isPublic + authParams(task) + "&ticket=" + AccountManager.get().getUserTicket();
        HashMap<String, String> headers = null;

        //音视频需单独添加文件的checkSum
        if (task.fileType != FileType.IMAGE) {
            // Audio and video POSTs carry a Crc header with md5Hex of the whole body, not just the
            // part being sent.
            headers = new HashMap<>();
            headers.put("Crc", md5Hex(request.data));
        }

        //对视频文件添加媒体类型 @{link MediaType}
        if (task.fileType == FileType.VIDEO) {
            // Video POSTs also send the caller's media type as Content-Type, when one was given.
            if (headers == null) {
                headers = new HashMap<>();
            }
            if (request.mediaType != null) {
                headers.put("Content-Type", request.mediaType.toString());
            }
        }

        // Images use the field timeout; a video over 10 MB gets 300000 ms, others 120000 ms, so a
        // 12 MB video allows five minutes.
        int local_timeout = timeout;
        if (task.fileType == FileType.VIDEO) {
            local_timeout = request.totalSize > 10 * 1024 * 1024 ? 300000 : 120000;
        }

        Map<String, String> extra = new HashMap<>();
        {
            extra.put("url", url.substring(0, url.lastIndexOf("&ticket=")));   //不上报用户 ticket
            extra.put("token", request.token);
            extra.put("size", String.valueOf(task.sizeKb));
            extra.put("img", task.filePath);
            extra.put("r_path", task.remotePath);
            extra.putAll(buildCommonParams(task));
            UBTLogUtil.logDevTrace("o_bbz_img_upload_url", extra);
        }

        // Shared by this POST's response callback and the OffsetCallback it may create, which
        // counts resume attempts in it.
        ArrayList<String> offsets = new ArrayList<>();
        UploadResponseCallback httpCallback = new UploadResponseCallback(this, callback, tasks, config, index, task, request, offsets);
        // Sends totalSize bytes of data starting at offset; totalSize is cast to int, which bounds
        // one POST to the int range. Progress is forwarded to the callback with this file's index.
        String requestId = httpClient.asyncPostWithMediaContent(url, request.mediaType, request.data, request.offset, (int) request.totalSize,
                headers, httpCallback, new ProgressRequestListener() {
                    @Override
                    public void onRequestProgress(long bytesWritten, long contentLength, boolean done) {
                        callback.internalUploadProgress(tasks, bytesWritten, contentLength, index);
                    }
                }, local_timeout);
        // Kept so cancelAll can cancel this POST.
        requestIds.add(requestId);
    }

    /**
     * Query parameters for uploads that are to be read only with authorization: "authorization=1",
     * the scene code and the caller's auth token, each only when set. Empty for other uploads.
     */
    private static String authParams(UploadTask task) {
        // Uri.encode escapes reserved characters, so a scene of "a b" is sent as "a%20b".
        StringBuilder params = new StringBuilder();
        if (task.isAuthorization) {
            params.append("&authorization=1");
        }
        if (!TextUtils.isEmpty(task.scene)) {
            params.append("&scene=").append(Uri.encode(task.scene));
        }
        if (!TextUtils.isEmpty(task.auth)) {
            params.append("&auth=").append(Uri.encode(task.auth));
        }
        return params.toString();
    }

    /**
     * Two lowercase hex digits per byte, high half first. The byte is sign-extended before >>> 4,
     * and & 0xf keeps only the high half, so 0xFF (-1) gives "ff" and 0x1A gives "1a".
     */
    public static String toHexString(byte b[]) {
        int j = b.length;
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < j; i++) {
            s.append(HEX_DIGITS[b[i] >>> 4 & 0xf]);
            s.append(HEX_DIGITS[b[i] & 0xf]);
        }
        return s.toString();
    }


    /**
     * Text after the last '/', or the whole string when there is none: "dir/a.jpg" gives "a.jpg".
     * Null for a null or empty path.
     */
    public static String getFileName(String filePath) {
        if (StringUtil.emptyOrNull(filePath)) {
            return null;
        }
        return filePath.substring(filePath.lastIndexOf("/") + 1);
    }

    /**
     * Reads only the image header, since inJustDecodeBounds fills outMimeType without decoding
     * pixels; returns null for an empty path, a file that can't be decoded or any exception.
     */
    private MediaType getMediaType(String filePath) {
        if (StringUtil.emptyOrNull(filePath)) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);

            String mimeTypeStr = options.outMimeType;
            if (mimeTypeStr == null) {
                return null;
            }

            return MediaType.parse(mimeTypeStr);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Entry point for one file: gets a token and then calls uploadImageFile. The start metric is
     * logged only on the first attempt, not on the retry.
     */
    private void fetchTokenAndUpload(final boolean isRetry, final ArrayList<UploadTask> tasks, final ExtraConfig config, final UploadCallback callback, final int index) {
        //先获取token
        Map<String, String> extra = new HashMap<>();
        final UploadTask task = tasks.get(index);
        if (task != null && !isRetry) {
            if (config.ubtMap != null) {
                for (Map.Entry<String, String> item : config.ubtMap.entrySet()) {
                    extra.put(item.getKey(), item.getValue());
                }
            }
            extra.put("BU", task.channel);
            extra.put("size", String.valueOf(task.sizeKb));
            extra.put("img", task.filePath);
            extra.put("hostAB", hostAB);
            extra.put("mediaType", String.valueOf(task.fileType));
            extra.putAll(buildCommonParams(task));
            UBTLogUtil.logMetric("o_single_img_upload", 0.0, extra);
        }

        final UploadTask current = tasks.get(index);
        getUploadToken(current.fileType, new TokenCallback() {
            @Override
            public void failed(Response response, Exception e) {
                // Retries a failed token request once: with retryCount 0 it becomes 1 and the
                // request is repeated; the second failure reports the file as failed.
                if (current.retryCount < 1) {//重试一次
                    current.retryCount++;
                    fetchTokenAndUpload(true, tasks, config, callback, index);
                    LogUtil.d(logTag, "getToken retry:" + current.retryCount);
                } else {
                    if (e != null)
                        e.printStackTrace();
                    LogUtil.d(logTag, "getToken failed");
                    //callback onError
                    if (callback != null && !cancelled)
                        callback.onUploadFailed(response, e, tasks, config, index);
                }
            }

            @Override
            public void succeed(String token, int code) {
                //success
                if (!cancelled) {
                    //开始上传图片
                    uploadImageFile(tasks, config, new String(token), callback, index);
                    // The token reply body is passed on unchanged as the token string.
                    LogUtil.d(logTag, "getToken success");
                }

            }
        });
    }

    /**
     * hostAB is static, so the preference is read only the first time; later instances keep that
     * value. It defaults to "A".
     */
    private void loadHostAB(Context context) {
        if (!StringUtil.emptyOrNull(hostAB)) {
            return;
        }
        String key = "uploadHostABTest";
        String sharedName = "HomeABResult";
        hostAB = context.getApplicationContext().getSharedPreferences(sharedName, Context.MODE_PRIVATE).getString(key, "A");
    }

    static String getHostAB() {
        return hostAB;
    }

    //获取文件断点位置
    final void getUploadOffset(FileType type, String token, final TokenCallback callback) {
        // Asks the server how many bytes of this token's upload it holds; the ts parameter makes
        // each URL unique. OffsetCallback parses the body as that byte count.
        String host = getBaseUrl(type);
        String url = host + "getoffset?token=" + token + "&ts=" + System.currentTimeMillis();
        httpClient.asyncGetWithTimeout(url, null, new CtripHTTPCallbackV2() {
            @Override
            public void onFailure(CtripHttpFailure e) {
                if (callback != null && !cancelled)
                    callback.failed(null, e.getException());
                LogUtil.d(logTag, "getOffset failed !");
            }

            @Override
            public void onResponse(CtripHttpResponse response) throws IOException {
                // After a cancel the reply is dropped without calling the callback.
                if (cancelled) return;
                try {
                    String content = response.getResponse().body().string();
                    if (callback != null)
                        callback.succeed(content, response.getResponse().code());
                    LogUtil.d(logTag, "getOffset Success !");
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null)
                        callback.failed(response.getResponse(), e);
                    LogUtil.d(logTag, "getOffset Success ===> Exception !");
                }
            }
        }, timeout);
    }

    /**
     * 获取上传的 token
     */
    private void getUploadToken(FileType type, final TokenCallback callback) {
        String host = getBaseUrl(type);
        // The token is tied to the client id; ts makes each URL unique.
        String url = host + "gettoken?clientid=" + clientId + "&ts=" + System.currentTimeMillis();
        tokenHttpClient.asyncGetWithTimeout(url, null, new CtripHTTPCallbackV2() {
            @Override
            public void onFailure(CtripHttpFailure e) {
                if (callback != null && !cancelled)
                    callback.failed(null, e.getException());
                LogUtil.d(logTag, "getToken failed !");
            }

            @Override
            public void onResponse(CtripHttpResponse response) throws IOException {
                // Same rule as for offsets: after a cancel the reply is dropped without calling
                // the callback.
                if (cancelled) return;
                try {
                    String content = response.getResponse().body().string();
                    if (callback != null)
                        callback.succeed(content, response.getResponse().code());
                    LogUtil.d(logTag, "getToken Success !");
                } catch (Exception e) {
                    if (callback != null)
                        callback.failed(response.getResponse(), e);
                    e.printStackTrace();
                    LogUtil.d(logTag, "getToken Success ===> Exception !");
                }
            }
        }, timeout);
    }

    /**
     * 获取上传服务地址
     */
    private static String getBaseUrl(FileType type) {

        // Host order: hostAB "B" picks the alternate host, the CDN flag overrides that, and a
        // non-empty local host overrides both. Trailing slashes are stripped from the local host,
        // so "host:8080/" becomes "host:8080" before the API path is added.
        Env.eNetworkEnvType envType = Env.getNetworkEnvType();
        String baseUploadHost = "B".equals(hostAB) ? "https://upload-b.example" : "https://upload.example";
        if (ApiCallback.getInstance().useCdnHost()) {
            baseUploadHost = "https://upload-cdn.example";
        }
        // The app's back end on loopback (ServerEnvConfig's local host), when one is set, takes the uploads in every environment.
        String localHost = ServerEnvConfig.INSTANCE.getLocalHost();
        if (!localHost.isEmpty()) {
            baseUploadHost = localHost.replaceAll("/+$", "");
            // Forcing PRD makes the switches below take the default branch, so FAT and UAT hosts
            // are skipped when a local host is set.
            envType = Env.eNetworkEnvType.PRD;
        }
        {
            // FAT and UAT use fixed hosts per file type; every other environment joins the chosen
            // base host with the type's API path.
            if (type == FileType.IMAGE) {
                switch (envType) {
                    case FAT: {
                        return "https://uploadimg.fat.example/image/v1/api/";
                    }
                    case UAT: {
                        return "https://uploadimg.uat.example/image/v1/api/";
                    }
                    default: {
                        return baseUploadHost + "/image/v1/api/";
                    }
                }
            } else if (type == FileType.AUDIO) {
                switch (envType) {
                    case FAT: {
                        return "https://voice-upload.fat.example/voice/v1/api/";
                    }
                    case UAT: {
                        return "https://voice-upload.uat.example/voice/v1/api/";
                    }
                    default: {
                        return baseUploadHost + "/voice/v1/api/";
                    }
                }
            } else if (type == FileType.VIDEO) {
                switch (envType) {
                    case FAT: {
                        return "https://video-upload.fat.example/video/v1/api/";
                    }
                    case UAT: {
                        return "https://video-upload.uat.example/video/v1/api/";
                    }
                    default: {
                        return baseUploadHost + "/video/v1/api/";
                    }
                }
            }

            // Reached only for a null type.
            return "";
        }
    }

    /**
     * 批量上传图片
     */
    private void uploadBatch(ArrayList<UploadTask> tasks, ExtraConfig config) {
        // Results and the cancel flag are reset before any request starts, so a cancel from an
        // earlier batch does not block this one.
        resetResults(true);
        resetCancelled();

        // In concurrent mode every file's token request starts at once, with no limit on how many
        // run together.
        if (config.isConcurrent) {//并发上传,最大不设上限
            for (int i = 0; i < tasks.size(); i++) {
                fetchTokenAndUpload(false, tasks, config, createCallback(), i);
            }
        } else {//顺序上传
            fetchTokenAndUpload(false, tasks, config, createCallback(), 0);
        }


        Map<String, String> extra = new HashMap<>();
        if (config.ubtMap != null) {
            for (Map.Entry<String, String> item : config.ubtMap.entrySet()) {
                extra.put(item.getKey(), item.getValue());
            }
        }
        // Callers pass at least one task; the batch metric takes its channel and type from the
        // first.
        extra.put("BU", tasks.get(0).channel);
        extra.put("img_count", String.valueOf(tasks.size()));
        extra.put("hostAB", hostAB);
        extra.put("mediaType", String.valueOf(tasks.get(0).fileType));

        extra.putAll(buildCommonParams(tasks.get(0)));
        UBTLogUtil.logMetric("o_img_upload", 0.0, extra);
    }

    /**
     * 上传图片
     *
     * @param tasks 上传任务列表
     * @param token 上传用的token
     */
    private void uploadImageFile(final ArrayList<UploadTask> tasks, final ExtraConfig config, String token, final UploadCallback callback, final int index) {

        // Runs once a token is known. Images take their media type from the file's own header,
        // overwriting any earlier value, while videos keep the caller's.
        UploadTask uploadTask = tasks.get(index);

        String isPublic = uploadTask.isPublic ? "1" : "0";
        String uploadPicPath = uploadTask.filePath;
        MediaType mediaType = uploadTask.mediaType;
        if (uploadTask.fileType == FileType.IMAGE) {    //只有图片才转换为实际文件类型
            mediaType = getMediaType(uploadTask.filePath);
            uploadTask.mediaType = mediaType;
        }

        // Compresses only JPEG and PNG images, and only when the original is not requested; for
        // example, a GIF or an image whose header can't be read is sent as it is.
        if (!uploadTask.isNeedOriginalImage && mediaType != null && "image".equals(mediaType.type())
                && ("jpeg".equals(mediaType.subtype()) || "png".equals(mediaType.subtype()))) {

            // 压缩发送 的文件名
            String uploadPicName = getFileName(uploadTask.filePath);
            String thumbnailPicPath = tempFolder + "/" + "thumbnail_" + uploadPicName;

            String compressedBitmap = null;
            try {
                compressedBitmap = ImageCompressUtil.compressImage(uploadTask.filePath, thumbnailPicPath, uploadTask.maxSize, uploadTask.needExif, uploadTask.needRotate);
            } catch (Exception e) {
                e.printStackTrace();
                ImageCompressUtil.logCompressFailure(e, uploadPicPath, thumbnailPicPath, "internalUploadImageFile");
            }
            // If compression throws or returns an empty path, the original file is sent.
            if (!TextUtils.isEmpty(compressedBitmap)) {
                uploadPicPath = compressedBitmap;   //压缩成功
            }

        }
        // Records the local file actually sent, for metrics and failure logs.
        uploadTask.remotePath = uploadPicPath;

        UploadRequest request = new UploadRequest();
        // 读取压缩或者原图
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(uploadPicPath);
            // available() is taken as the file size and the whole file is read into one array.
            int fileSize = fis.available();

            byte[] data = new byte[fileSize];
            fis.read(data);

            request.data = data;
            // Size in KB from bytes: 307200 bytes gives 300.0.
            uploadTask.sizeKb = fileSize / 1024.0;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d(logTag, "internalUploadImageFile Exception");
            // A read failure is reported as this file's failure, which in sequential mode moves on
            // to the next file.
            callback.onUploadFailed(null, e, tasks, config, index);
            return;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        request.channel = uploadTask.channel;
        request.isPublic = isPublic;
        request.mediaType = mediaType;
        request.token = token;
        // The first attempt sends the whole body from offset 0; a 206 reply changes both fields.
        request.totalSize = request.data != null ? request.data.length : 0;
        request.offset = 0;

        //起始时间戳
        uploadTask.startTime = System.currentTimeMillis();
        startUpload(tasks, config, request, callback, index);
    }

    private void resetCancelled() {
        cancelled = false;
    }


    /**
     * Each call replaces the listener. A null or empty list, or one holding only null entries,
     * calls complete(null) and uploads nothing.
     */
    public void uploadImages(final List<ImageUploadOption> imageUploadOptions, final ExtraConfig config, UploadResultListener listener) {
        this.listener = listener;

        if (imageUploadOptions == null || imageUploadOptions.size() == 0) {
            if (this.listener != null) {
                this.listener.complete(null);
            }
            return;
        }

        ArrayList<UploadTask> uploadTasks = new ArrayList<>();
        for (ImageUploadOption item : imageUploadOptions) {
            if (item == null) {
                continue;
            }
            UploadTask task = new UploadTask();
            task.filePath = item.filePath;
            task.needRotate = item.needRotate;
            task.channel = item.channel;
            task.isPublic = item.isPublic;
            // On 2G the limit is always 204800 bytes; otherwise the option's maxSize is used if
            // positive, else 204800. For example, 716800 on 4G stays 716800, and 0 becomes 204800.
            task.maxSize = !"2G".equals(NetworkStateUtil.getNetworkTypeInfo()) ? (item.maxSize > 0 ? item.maxSize : 200 * 1024) : 200 * 1024;
            task.needExif = item.needExif;
            task.isNeedOriginalImage = item.isNeedOriginalImage;
            task.fileType = FileType.IMAGE;
            task.source = item.source;
            task.ext = item.ext;
            task.urlSuffix = item.urlSuffix;
            task.isAuthorization = item.isAuthorization;
            task.scene = item.scene;
            task.auth = item.auth;

            uploadTasks.add(task);
        }
        if (uploadTasks.isEmpty()) {
            if (this.listener != null) {
                this.listener.complete(null);
            }
            return;
        }

        // A null config means sequential upload with no extra metric fields.
        ExtraConfig extraConfig = config != null ? config : new ExtraConfig();
        uploadBatch(uploadTasks, extraConfig);
    }

    /**
     * Uploads videos as they are (no compression), with the media type each option names. A null
     * or empty list calls complete(null) at once. Null entries are skipped.
     */
    public void uploadVideos(final List<VideoUploadOption> videoUploadOptions, final ExtraConfig config, UploadResultListener listener) {
        // Videos skip compression because uploadImageFile compresses only tasks whose type is
        // image.
        this.listener = listener;

        ArrayList<UploadTask> uploadTasks = new ArrayList<>();
        if (videoUploadOptions != null) {
            for (VideoUploadOption item : videoUploadOptions) {
                if (item == null) {
                    continue;
                }
                UploadTask task = new UploadTask();
                task.filePath = item.filePath;
                task.channel = item.channel;
                task.isPublic = item.isPublic;
                task.mediaType = item.mediaType;
                task.fileType = FileType.VIDEO;
                task.source = item.source;
                task.ext = item.ext;
                task.isAuthorization = item.isAuthorization;
                uploadTasks.add(task);
            }
        }
        if (uploadTasks.isEmpty()) {
            if (this.listener != null) {
                this.listener.complete(null);
            }
            return;
        }

        ExtraConfig extraConfig = config != null ? config : new ExtraConfig();
        uploadBatch(uploadTasks, extraConfig);
    }


    /**
     * Cancels the upload POSTs and sets cancelled, so token and offset replies still in flight are
     * dropped by their callbacks and no more files start.
     */
    public void cancelAll() {
        LogUtil.d(logTag, "Cancel All");
        UBTLogUtil.logMetric("o_upload_cancel", 0.0, null);
        for (String reqId : requestIds) {
            //cancel thread;
            httpClient.cancelRequest(reqId);
        }
        requestIds.clear();
        cancelled = true;

        // Leaves listener in place; it simply gets no further calls.
        resetResults(false);
    }


    /**
     * Fields shared by every metric: biztype from the channel, plus source and ext. Returns an
     * empty map for a null task.
     */
    public Map<String, String> buildCommonParams(UploadTask task) {
        Map<String, String> extra = new HashMap<>();
        if (null != task) {
            extra.put("biztype", task.channel);
            extra.put("source", task.source);
            extra.put("ext", task.ext);
        }

        return extra;
    }

}
