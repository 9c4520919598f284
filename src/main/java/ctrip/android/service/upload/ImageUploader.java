/*
 * Uploads a byte array, such as an image, to a file-upload endpoint and reports the outcome to a
 * CTUploadFileImageCallback. uploadImage checks its input and hands off to dispatchUpload, which
 * picks either the CTHTTPClient path or the CtripHTTPClientV2 path from a config check. Both paths
 * build the same URL from the model's channel and file name, build the same headers (type, length
 * and an MD5-based Crc), log a start event and log a result event. A FAIL outcome from the V2
 * client, or an error from CTHTTPClient, gets one retry on the same client after 10 seconds, while
 * HTTP 409 becomes FAIL_EXIT and is never retried. Each method other than the constructor first
 * offers the call to PatchProxy and runs its own body only when the proxy result is not supported.
 */
package ctrip.android.service.upload;

import android.text.TextUtils;
import android.util.Base64;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.http.CtripHTTPCallbackV2;
import ctrip.android.http.CtripHTTPClientV2;
import ctrip.android.http.CtripHttpFailure;
import ctrip.android.http.CtripHttpResponse;
import ctrip.android.http.SOAIOExceptionV2;
import ctrip.android.httpv2.CTHTTPCallback;
import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPError;
import ctrip.android.httpv2.CTHTTPException;
import ctrip.android.httpv2.CTHTTPRequest;
import ctrip.android.httpv2.CTHTTPResponse;
import ctrip.android.httpv2.badnetwork.BadNetworkConfig;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;

import okhttp3.MediaType;
import okhttp3.Response;

import org.json.JSONObject;

public class ImageUploader {

    /**
     * Shared redirect handle passed to every PatchProxy.proxy call in this class; when the proxy
     * reports isSupported, the method returns the proxied result instead of running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

     /**
      * Lookup table for toHexString, indexed by a 4-bit nibble value from 0 to 15.
      */
     static char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    /**
     * 处理上传事件
     *
     * @param data
     *            图片数据
     * @param contentType
     *            配置的不是常规的key-value形式则需要传递mediaType，例如图片，视频，或者其他的
     * @param model
     *            服务端对照表
     * @param callback
     *            返回
     */
    void uploadImage(byte[] data, String contentType, CTUploadFileImageModel model, CTUploadFileImageCallback callback) {
        // The whole body is skipped when PatchProxy handles the call.
        if (!PatchProxy.proxy(new Object[]{data, contentType, model, callback}, this, changeQuickRedirect, false, 51200, new Class[]{byte[].class, String.class, CTUploadFileImageModel.class, CTUploadFileImageCallback.class}).isSupported) {
            // Null data or model ends the upload at once with FAIL, and the log gets -1 for both
            // codes and an empty URL because no request was built.
            if (data == null || model == null) {
                if (callback != null) {
                    callback.onResult(CTUploadFileImageCallback.ResultStatus.FAIL, null);
                }
                reportUploadResult(-1, -1, CTUploadFileImageCallback.ResultStatus.FAIL, "", "data or uploadFileImageModel is null", null, null);
                return;
            }
            // Only exceptions thrown synchronously while the request is built and dispatched are
            // caught here; network outcomes arrive later through the client callbacks.
            try {
                dispatchUpload(0, data, contentType, model, callback);
            } catch (Exception e) {
                e.printStackTrace();
                reportUploadResult(-1, -1, CTUploadFileImageCallback.ResultStatus.FAIL, "", e.toString(), null, null);
                if (callback != null) {
                    callback.onResult(CTUploadFileImageCallback.ResultStatus.FAIL, null);
                }
            }
        }
    }

    /**
     * 失败重试
     */
    private boolean retryAsyncUpload(CTUploadFileImageCallback.ResultStatus resultStatus, final int request_retry_count, final byte[] data, final String contentType, final CTUploadFileImageModel model, final CTUploadFileImageCallback callback) {
        // The retry count starts at 0 from dispatchUpload, so the check below allows exactly one
        // retry per upload.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resultStatus, new Integer(request_retry_count), data, contentType, model, callback}, this, changeQuickRedirect, false, 51204, new Class[]{CTUploadFileImageCallback.ResultStatus.class, Integer.TYPE, byte[].class, String.class, CTUploadFileImageModel.class, CTUploadFileImageCallback.class});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        } else if (resultStatus == CTUploadFileImageCallback.ResultStatus.FAIL && request_retry_count < 1) {
            // The retry runs sendViaAsyncClient directly rather than dispatchUpload, so it stays
            // on the same client, and it is delayed 10000 ms with the count raised to 1.
            ThreadUtils.runOnBackgroundThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51222, new Class[0]).isSupported) {
                        sendViaAsyncClient(request_retry_count + 1, data, contentType, model, callback);
                    }
                }
            }, 10000L);
            // True tells the caller that a retry owns the callback, so the caller must not report
            // this attempt's result.
            return true;
        } else {
            return false;
        }
    }

    /**
     * 重试 通过cthttp
     */
    private boolean retryCthttpUpload(CTUploadFileImageCallback.ResultStatus resultStatus, final int request_retry_count, final byte[] data, final String contentType, final CTUploadFileImageModel model, final CTUploadFileImageCallback callback) {
        // Same rule as retryAsyncUpload, but the retry reruns sendViaCthttpClient.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resultStatus, new Integer(request_retry_count), data, contentType, model, callback}, this, changeQuickRedirect, false, 51205, new Class[]{CTUploadFileImageCallback.ResultStatus.class, Integer.TYPE, byte[].class, String.class, CTUploadFileImageModel.class, CTUploadFileImageCallback.class});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        } else if (resultStatus == CTUploadFileImageCallback.ResultStatus.FAIL && request_retry_count < 1) {
            // Waits 10000 ms, then resends with the count raised, so a second failure sees count 1
            // and is reported to the callback.
            ThreadUtils.runOnBackgroundThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51223, new Class[0]).isSupported) {
                        sendViaCthttpClient(request_retry_count + 1, data, contentType, model, callback);
                    }
                }
            }, 10000L);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds the headers shared by both client paths.
     */
    private static HashMap buildHeaders(byte[] data, String contentType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data, contentType}, null, changeQuickRedirect, true, 51206, new Class[]{byte[].class, String.class});
        if (proxyResult.isSupported) {
            return (HashMap) proxyResult.result;
        } else {
            HashMap headers = new HashMap();
            // Content-Type is put even when contentType is null.
            headers.put("Content-Type", contentType);
            // Length and Crc are added only for non-null data; for 2048 bytes Content-Length is
            // the string "2048".
            if (data != null) {
                headers.put("Content-Length", "" + data.length);
                headers.put("Crc", computeCrc(data));
            }
            return headers;
        }
    }

    /**
     * Builds the upload URL from the channel and the file name.
     */
    private static String buildUploadUrl(String channel, String fileName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{channel, fileName}, null, changeQuickRedirect, true, 51207, new Class[]{String.class, String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            // The file name is Base64-encoded with the URL_SAFE flag (8) plus NO_WRAP, so the
            // result has no newlines and no characters that need escaping in the query; a null
            // name becomes an empty parameter, and the channel is appended unencoded.
            String encodeName = fileName == null ? "" : Base64.encodeToString(fileName.getBytes(), 8 | Base64.NO_WRAP);
            return "https://files.example/file/v1/api/upload?channel=" + channel + "&filename=" + encodeName;
        }
    }

    // MD5 over the data; data above 10 MB is reduced to its first and last 5 MB
    private static String computeCrc(byte[] data) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 51208, new Class[]{byte[].class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            // 10485760 is 10 MiB and 5242880 is 5 MiB; for 12 MiB of data the digest covers bytes
            // 0 to 5 MiB and then 7 MiB to 12 MiB, so hashing time stays bounded.
            if (data.length > 10485760) {
                byte[] dataTemp = new byte[10485760];
                System.arraycopy(data, 0, dataTemp, 0, 5242880);
                System.arraycopy(data, data.length - 5242880, dataTemp, 5242880, 5242880);
                data = dataTemp;
            }
            try {
                return toHexString(MessageDigest.getInstance("MD5").digest(data));
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                // An empty Crc is sent when MD5 is unavailable.
                return "";
            }
        }
    }
    ImageUploader(){}

    /**
     * Lazily created single instance returned by getInstance.
     */
    private static ImageUploader instance;
    static ImageUploader getInstance(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 51199, new Class[0]);
        if (proxyResult.isSupported) {
            return (ImageUploader)proxyResult.result;
        } else {
            // Double-checked creation: the outer check skips locking once the instance exists, and
            // the inner check under the class lock stops two threads from each creating one.
            if (instance == null) {
                synchronized(ImageUploader.class) {
                    if (instance == null) {
                        instance = new ImageUploader();
                    }
                }
            }

            return instance;
        }
    }

    /**
     * Turns the content-type string into an okhttp MediaType for the request and the start log.
     */
    private static MediaType parseMediaType(String contentType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{contentType}, null, changeQuickRedirect, true, 51210, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (MediaType) proxyResult.result;
        } else {
            MediaType mediaType = null;

            // Parse failures are swallowed and give null; a null MediaType makes reportUploadStart
            // leave out the mediaType key.
            try {
                mediaType = MediaType.parse(contentType);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return mediaType;
        }
    }

    /**
     * 此处区分cthttp和CtripHTTPClientV2请求
     */
    private void dispatchUpload(int request_retry_count, byte[] data, String contentType, CTUploadFileImageModel model, CTUploadFileImageCallback callback) {
        // The client is chosen once per upload; retries call their own send method, so one upload
        // never switches clients.
        if (PatchProxy.proxy(new Object[]{new Integer(request_retry_count), data, contentType, model, callback}, this, changeQuickRedirect, false, 51201, new Class[]{Integer.TYPE, byte[].class, String.class, CTUploadFileImageModel.class, CTUploadFileImageCallback.class}).isSupported) {
        } else if (WindowImageConfigChecker.isUseNewHttpApi()) {
            sendViaCthttpClient(request_retry_count, data, contentType, model, callback);
        } else {
            sendViaAsyncClient(request_retry_count, data, contentType, model, callback);
        }
    }

    /*
    CtripHTTPClientV2请求
     */
    private void sendViaAsyncClient(final int request_retry_count, final byte[] data, final String contentType, final CTUploadFileImageModel asyncModel, final CTUploadFileImageCallback callback) {
        if (PatchProxy.proxy(new Object[]{new Integer(request_retry_count), data, contentType, asyncModel, callback}, this, changeQuickRedirect, false, 51203, new Class[]{Integer.TYPE, byte[].class, String.class, CTUploadFileImageModel.class, CTUploadFileImageCallback.class}).isSupported) {
            return;
        }
        // data.length below relies on uploadImage having rejected null data.
        String url = buildUploadUrl(asyncModel.channel, asyncModel.filename);
        HashMap headers = buildHeaders(data, contentType);
        MediaType mediaType = parseMediaType(contentType);
        // Logs the start event with isNewHttpApi false to mark the V2 client path.
        reportUploadStart(mediaType, url, asyncModel, false);
        //异步请求
        CtripHTTPClientV2.getInstance().asyncPostWithMediaContent(url, mediaType, data, 0, data.length, headers, new CtripHTTPCallbackV2() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onFailure(CtripHttpFailure ctripHttpFailure) {
                // Network-level failure: both codes start at -1 and stay there unless the
                // exception carries them.
                if (!PatchProxy.proxy(new Object[]{ctripHttpFailure}, this, changeQuickRedirect, false, 51220, new Class[]{CtripHttpFailure.class}).isSupported) {
                    Throwable throwable = ctripHttpFailure.getException();
                    int errorCode = -1;
                    int statusCode = -1;
                    CTUploadFileImageCallback.ResultStatus resultStatus = CTUploadFileImageCallback.ResultStatus.FAIL;
                    try {
                        // An HTTP status is read only when the failure is a SOAIOExceptionV2; any
                        // error while reading it leaves -1.
                        if (throwable instanceof SOAIOExceptionV2) {
                            statusCode = ((SOAIOExceptionV2)ctripHttpFailure.getException()).response.code();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // An error code is read only from a CTHTTPException cause; a null
                        // throwable throws here and is caught, leaving -1.
                        if (throwable.getCause() instanceof CTHTTPException) {
                            errorCode = ((CTHTTPException)throwable.getCause()).errorCode;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A 409 from the server means FAIL_EXIT, which retryAsyncUpload declines, so
                    // the callback gets FAIL_EXIT at once.
                    if (statusCode == 409) {
                        resultStatus = CTUploadFileImageCallback.ResultStatus.FAIL_EXIT;
                    }

                    String errorMsg = throwable != null ? " exception = " + throwable.toString() : null;
                    // The log entry records FAIL whatever resultStatus became.
                    ImageUploader.reportUploadResult(errorCode, statusCode, CTUploadFileImageCallback.ResultStatus.FAIL, url, errorMsg, asyncModel, null);
                    // The callback fires only when no retry was scheduled, so it receives one
                    // result per upload.
                    if (!ImageUploader.this.retryAsyncUpload(resultStatus, request_retry_count, data, contentType, asyncModel, callback) && callback != null) {
                        callback.onResult(resultStatus, null);
                    }
                }
            }

            @Override
            public void onResponse(CtripHttpResponse ctripHttpResponse) throws IOException {
                // SUCCESS needs both status 200 and a body that parses as a JSON object; a 200
                // with an unparseable body stays FAIL and is retried.
                if (!PatchProxy.proxy(new Object[]{ctripHttpResponse}, this, changeQuickRedirect, false, 51221, new Class[]{CtripHttpResponse.class}).isSupported) {
                    JSONObject jsonObject = null;
                    CTUploadFileImageCallback.ResultStatus resultStatus = CTUploadFileImageCallback.ResultStatus.FAIL;
                    int statusCode = -1;
                    String errorMsg = null;
                    if (ctripHttpResponse != null) {
                        Response response = ctripHttpResponse.getResponse();
                        if (response != null) {
                            statusCode = response.code();
                            errorMsg = response.message();
                        }
                        if (statusCode == 200) {
                            try {
                                jsonObject = new JSONObject(response.body().string());
                                resultStatus = CTUploadFileImageCallback.ResultStatus.SUCCESS;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // 409 overrides the status to FAIL_EXIT so retryAsyncUpload does not
                        // resend.
                        if (statusCode == 409) {
                            resultStatus = CTUploadFileImageCallback.ResultStatus.FAIL_EXIT;
                        }
                    }

                    String errorMsg1 = " responseCode=" + statusCode + " responseMsg =" + errorMsg;
                    // The parsed body, if any, is passed so its top-level fields are copied into
                    // the result log.
                    ImageUploader.reportUploadResult(-1, statusCode, resultStatus, url, errorMsg1, asyncModel, jsonObject);

                    if (!ImageUploader.this.retryAsyncUpload(resultStatus, request_retry_count, data, contentType, asyncModel, callback) && callback != null) {
                        callback.onResult(resultStatus, jsonObject);
                    }
                }
            }
        }, 90000);
    }

    /**
     * cthttp请求
     */
    private void sendViaCthttpClient(final int request_retry_count, final byte[] data, final String contentType, final CTUploadFileImageModel model, final CTUploadFileImageCallback callback) {
        if (PatchProxy.proxy(new Object[]{new Integer(request_retry_count), data, contentType, model, callback}, this, changeQuickRedirect, false, 51202, new Class[]{Integer.TYPE, byte[].class, String.class, CTUploadFileImageModel.class, CTUploadFileImageCallback.class}).isSupported) {
            return;
        }
        // Same URL, headers and MediaType as the V2 path; the start log records isNewHttpApi true.
        final String url = buildUploadUrl(model.channel, model.filename);
        HashMap headers = buildHeaders(data, contentType);
        final MediaType mediaType = parseMediaType(contentType);
        reportUploadStart(mediaType, url, model, true);
        // The response is typed as a fastjson JSONObject and later converted to org.json so
        // callbacks on both paths get the same type.
        CTHTTPRequest request = CTHTTPRequest.buildHTTPRequest(url, data, com.alibaba.fastjson.JSONObject.class);
        request.httpHeaders(headers);
        BadNetworkConfig config = new BadNetworkConfig(true);
        // The BadNetworkConfig is attached with sendWhenAppIsBackground set to true.
        config.sendWhenAppIsBackground = true;
        request.setBadNetworkConfig(config);
        request.timeout(90000L);
        request.mediaType(mediaType);
        //异步请求
        CTHTTPClient.getInstance().sendRequest(request, new CTHTTPCallback<com.alibaba.fastjson.JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onResponse(CTHTTPResponse<com.alibaba.fastjson.JSONObject> cthttpResponse) {
                if (PatchProxy.proxy(new Object[]{cthttpResponse}, this, changeQuickRedirect, false, 51218, new Class[]{CTHTTPResponse.class}).isSupported) {
                    return;
                }
                // A null response returns without any callback or log.
                if (cthttpResponse == null) {
                    return;
                }
                JSONObject jsonObject = null;
                CTUploadFileImageCallback.ResultStatus resultStatus = CTUploadFileImageCallback.ResultStatus.FAIL;
                int statusCode = cthttpResponse.statusCode;
                // SUCCESS needs status 200 and a non-empty JSON string from the response bean;
                // otherwise the status stays FAIL.
                if (statusCode == 200) {
                    try {
                        String jsonString = cthttpResponse.responseBean.toJSONString();
                        if (!TextUtils.isEmpty(jsonString)) {
                            jsonObject = new JSONObject(jsonString);
                            resultStatus = CTUploadFileImageCallback.ResultStatus.SUCCESS;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // This path reports every response straight to the callback; no retry is attempted
                // here, only in onError.
                if (callback != null) {
                    callback.onResult(resultStatus, jsonObject);
                }

                String errorMsg = " statusCode=" + statusCode;
                // The HTTP status is logged as both the statusCode and soaCode fields.
                ImageUploader.reportUploadResult(statusCode, statusCode, resultStatus, url, errorMsg, model, jsonObject);
            }

            @Override
            public void onError(CTHTTPError cthttpError) {
                if (PatchProxy.proxy(new Object[]{cthttpError}, this, changeQuickRedirect, false, 51219, new Class[]{CTHTTPError.class}).isSupported) {
                    return;
                }
                // A null error returns without any callback, retry or log.
                if (cthttpError == null) {
                    return;
                }
                int soaCode = -1;
                String soaErrorMsg = null;
                CTUploadFileImageCallback.ResultStatus resultStatus = CTUploadFileImageCallback.ResultStatus.FAIL;
                // The SOA status and message are read from a SOAIOExceptionV2 cause; any other
                // cause type, or a missing exception, throws and leaves soaCode at -1.
                try {
                    SOAIOExceptionV2 soaioExceptionV2 = (SOAIOExceptionV2)cthttpError.exception.getCause();
                    soaCode = soaioExceptionV2.response.code();
                    soaErrorMsg = soaioExceptionV2.response != null ? soaioExceptionV2.response.message() : null;
                } catch (Exception ignored) {
                }

                // 409 becomes FAIL_EXIT, which retryCthttpUpload declines to resend.
                if (soaCode == 409) {
                    resultStatus = CTUploadFileImageCallback.ResultStatus.FAIL_EXIT;
                }

                // The callback fires only when no retry was scheduled; a scheduled retry reports
                // the outcome itself later.
                if (!ImageUploader.this.retryCthttpUpload(resultStatus, request_retry_count, data, contentType, model, callback) && callback != null) {
                    callback.onResult(resultStatus, null);
                }

                String errorMsg = " " + "soaErrorMsg" + "=" + soaErrorMsg + " cthttpError =" + cthttpError.toString();
                // The client status and the SOA status go into separate log fields.
                ImageUploader.reportUploadResult(cthttpError.statusCode, soaCode, resultStatus, url, errorMsg, model, null);
            }
        });
    }

    //log-------------------------------
    private static void reportUploadResult(int cthttpCode, int soaCode, CTUploadFileImageCallback.ResultStatus resultStatus, String requestUrl, String failReason, CTUploadFileImageModel imageModel, JSONObject response) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(cthttpCode), new Integer(soaCode), resultStatus, requestUrl, failReason, imageModel, response}, null, changeQuickRedirect, true, 51212, new Class[]{Integer.TYPE, Integer.TYPE, CTUploadFileImageCallback.ResultStatus.class, String.class, String.class, CTUploadFileImageModel.class, JSONObject.class});
        if (!proxyResult.isSupported) {
            // Collects a flat map of strings, booleans and ints for the
            // o_bbz_file_upload_image_result trace.
            HashMap map = new HashMap();
            if (resultStatus != null) {
                map.put("resultStatus", resultStatus.toString());
            }

            if (imageModel != null) {
                map.put("_fileName", imageModel.filename);
            }

            // success is true only for SUCCESS; a null resultStatus gives false and leaves out the
            // resultStatus key.
            map.put("success", resultStatus == CTUploadFileImageCallback.ResultStatus.SUCCESS);
            map.put("failReason", failReason);
            map.put("uploadRequestUrl", requestUrl);
            map.put("statusCode", cthttpCode);
            map.put("soaCode", soaCode);
            // Each top-level key of the server response is copied as a string via optString; these
            // puts come last, so a response key named like a fixed key, such as "success",
            // replaces that value.
            if (response != null) {
                Iterator<String> keys = response.keys();

                while(keys.hasNext()) {
                    Object key = keys.next();
                    if (key instanceof String) {
                        String content = String.valueOf(key);
                        map.put(content, response.optString(content));
                    }
                }
            }

            UBTLogUtil.logDevTrace("o_bbz_file_upload_image_result", map);
        }
    }

    /**
     * Logs the o_bbz_file_upload_image_start trace before the request is sent, recording the URL,
     * the optional media type and file name, and which client path is in use.
     */
    private static void reportUploadStart(MediaType mediaType, String url, CTUploadFileImageModel imageModel, boolean isNewHttpApi) {
        // The boolean is passed to PatchProxy as byte 1 or 0.
        if (!PatchProxy.proxy(new Object[]{mediaType, url, imageModel, isNewHttpApi ? (byte) 1 : 0}, null, changeQuickRedirect, true, 51211, new Class[]{MediaType.class, String.class, CTUploadFileImageModel.class, Boolean.TYPE}).isSupported) {
            HashMap map = new HashMap();
            map.put("uploadRequestUrL", url);
            if (mediaType != null) {
                map.put("mediaType", mediaType.toString());
            }

            if (imageModel != null) {
                map.put("fileName", imageModel.filename);
            }

            map.put("isNewHttpAPI", isNewHttpApi);
            UBTLogUtil.logDevTrace("o_bbz_file_upload_image_start", map);
        }
    }

    /**
     * Builds lowercase hex with two characters per byte, high nibble first, so a 16-byte MD5
     * digest gives 32 characters.
     */
    private static String toHexString(byte[] b) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{b}, null, changeQuickRedirect, true, 51209, new Class[]{byte[].class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            int len = b.length;
            StringBuffer sb = new StringBuffer();
            for(int i = 0; i < len; ++i) {
                // The byte is widened to a signed int before the shift, so the & 15 mask keeps
                // only its high nibble; byte 0xA7 (-89) gives 'a' here and '7' on the next line.
                sb.append(HEX_DIGITS[b[i] >>> 4 & 15]);
                sb.append(HEX_DIGITS[b[i] & 15]);
            }
            return sb.toString();
        }
    }
}
