/*
 * Makes a file that is about to be shared available as a local path, either by copying a local
 * file or by downloading it over HTTP, and reports that path to callbacks. startDownloadFile
 * queues a callback under the file URL in a map shared under mLock. A background thread then tries
 * getLocalFilePath and, if that fails, downloadRemoteFile. Both paths write to a ".temp" file and
 * rename it to the final name only after the write finishes, so a partly written file never sits
 * under the final name. callbackDownloadResult then drains every callback waiting on that URL and
 * passes each one the path or the error text.
 */
package ctrip.business.systemshare;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.http.CtripHTTPClientV2;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.cookie.CTCookieManager;
import ctrip.foundation.util.FileUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * All members are static, so the callback map and the cache folders are shared by every caller in
 * the process.
 */
public class CTShareFileDownloader {
    /**
     * Appended to the final path to form the in-progress name. The file under this name is renamed
     * to the final path once its write completes.
     */
    private static final String DOWNLOADING_SUFFIX = ".temp";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps each file URL to the callbacks waiting for it. startDownloadFile adds to a list and
     * callbackDownloadResult empties it, but the list stays in the map. Both do this under mLock,
     * because the concurrent map does not protect edits to the lists it holds.
     */
    private static final Map<String, List<FileDownloaderCallback>> mCallbacks;
    /**
     * Guards every read-modify-write of the callback lists. It is a separate lock from the class
     * monitor that the synchronized startDownloadFile holds.
     */
    private static final Object mLock;

    static {
        AppMethodBeat.i(103292);
        mCallbacks = new ConcurrentHashMap();
        mLock = new Object();
        AppMethodBeat.o(103292);
    }

    /**
     * On success filePath is set and error is null. On failure error holds the exception text. A
     * download that completes but leaves an empty file, or whose rename fails, gives a null path
     * and a null error.
     */
    public interface FileDownloaderCallback {
        void onDownloadResult(String filePath, String error);
    }

    /**
     * Writes each byte as two lowercase hex digits, so a 16-byte MD5 digest becomes 32 characters.
     * For a Byte argument %02x formats the value as unsigned, so -1 becomes "ff".
     */
    private static String bytesToHexString(byte[] bytes) {
        AppMethodBeat.i(103286);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 37506, new Class[]{byte[].class}, String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(103286);
            return str;
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (byte b : bytes) {
            stringBuffer.append(String.format("%02x", new Object[]{Byte.valueOf(b)}));
        }
        String hexString = stringBuffer.toString();
        AppMethodBeat.o(103286);
        return hexString;
    }

    /**
     * Callbacks are copied out and the list is cleared while mLock is held, then they are called
     * outside the lock. Callbacks therefore run without mLock, and a registration for the same URL
     * made during them goes into the emptied list and waits for a later result.
     */
    private static void callbackDownloadResult(String url, String filePath, String error) {
        AppMethodBeat.i(103279);
        if (PatchProxy.proxy(new Object[]{url, filePath, error}, null, changeQuickRedirect, true, 37499, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(103279);
            return;
        }
        ArrayList<FileDownloaderCallback> arrayList = new ArrayList<>();
        synchronized (mLock) {
            List<FileDownloaderCallback> list = mCallbacks.get(url);
            if (list != null) {
                arrayList.addAll(list);
                list.clear();
            }
        }
        for (FileDownloaderCallback callback : arrayList) {
            callback.onDownloadResult(filePath, error);
        }
        AppMethodBeat.o(103279);
    }

    /**
     * Used to tell a local file path from a remote URL: an http URL string is not an existing
     * file, so the method gives false. Any exception, such as the NullPointerException that new
     * File(null) throws, also gives false.
     */
    static boolean fileExists(String str) {
        AppMethodBeat.i(103288);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 37508, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(103288);
            return booleanValue;
        }
        try {
            boolean exists = new File(str).exists();
            AppMethodBeat.o(103288);
            return exists;
        } catch (Exception unused) {
            AppMethodBeat.o(103288);
            return false;
        }
    }

    /**
     * Runs the request synchronously on the calling thread through the app's shared OkHttp client.
     * Throws when the status is not 200, when the content type starts with application/json, or
     * when the body stream is null. Returns the final path after a successful rename, or null when
     * the written file is empty or the rename fails.
     */
    private static String downloadRemoteFile(CTSystemShareParams cTSystemShareParams, CTShareMimeType cTShareMimeType) throws Exception {
        AppMethodBeat.i(103281);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cTSystemShareParams, cTShareMimeType}, null, changeQuickRedirect, true, 37501, new Class[]{CTSystemShareParams.class, CTShareMimeType.class}, String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(103281);
            return str;
        }
        String fileUrl = cTSystemShareParams.getFileUrl();
        OkHttpClient okHttpClient = CtripHTTPClientV2.getInstance().getOkHttpClient();
        Request.Builder url = new Request.Builder().url(cTSystemShareParams.getFileUrl());
        try {
            // Cookie lookup failures are swallowed so they never block the download. The value is
            // first cut at the first invalid character, because OkHttp throws on header values
            // that contain control characters other than tab or characters at 127 and above.
            if (CTCookieManager.getCookie(fileUrl) != null) {
                url.header("cookie", filterInvalidChar(CTCookieManager.getCookie(fileUrl)));
            }
        } catch (Throwable unused) {
        }
        Response execute = okHttpClient.newCall(url.build()).execute();
        int code = execute.code();
        // Only an exact 200 counts as success, so a 204 or 206 is an error too. The response is
        // closed before the throw.
        if (code != 200) {
            execute.close();
            Exception exception = new Exception("responseCode error " + code);
            AppMethodBeat.o(103281);
            throw exception;
        }
        String header = execute.header("content-type");
        // A JSON reply is rejected rather than saved as the file. For example, "application/json;
        // charset=utf-8" matches this prefix check.
        if (header != null && header.startsWith("application/json")) {
            execute.close();
            Exception exception2 = new Exception("contentType error " + header);
            AppMethodBeat.o(103281);
            throw exception2;
        }
        InputStream byteStream = execute.body().byteStream();
        if (byteStream == null) {
            RuntimeException runtimeException = new RuntimeException("stream is null");
            AppMethodBeat.o(103281);
            throw runtimeException;
        }
        // getTempFilePath goes through getCompleteFilePath, which creates the target folder. That
        // is what lets the FileOutputStream open the .temp file here.
        String tempFilePath = getTempFilePath(cTSystemShareParams, cTShareMimeType);
        FileOutputStream fileOutputStream = new FileOutputStream(tempFilePath);
        // Copies in 4 KB chunks until read returns -1 at the end of the stream.
        byte[] buffer = new byte[4096];
        try {
            while (true) {
                int read = byteStream.read(buffer);
                if (read != -1) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    // Close failures are only printed, so a file that was fully written can still
                    // be checked and renamed.
                    try {
                        if (byteStream != null) {
                            byteStream.close();
                        }
                        fileOutputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // An empty temp file or a failed rename ends in null rather than an exception,
                    // so the caller reports a null path with no error text.
                    if (isFileNotEmpty(tempFilePath)) {
                        String completeFilePath = getCompleteFilePath(cTSystemShareParams, cTShareMimeType);
                        if (new File(tempFilePath).renameTo(new File(completeFilePath))) {
                            AppMethodBeat.o(103281);
                            return completeFilePath;
                        }
                    }
                    AppMethodBeat.o(103281);
                    return null;
                }
            }
        } catch (Exception e) {
            try {
                byteStream.close();
            } catch (Exception closeException) {
                closeException.printStackTrace();
            }
            try {
                fileOutputStream.close();
            } catch (Exception closeException) {
                closeException.printStackTrace();
            }
            AppMethodBeat.o(103281);
            throw e;
        }
    }

    /**
     * Null or empty input is returned as is. For example, "a=1\nb=2" becomes "a=1" because the
     * newline is below 32, while a tab is kept. An exception during the scan is logged and the
     * string as cut so far is returned.
     */
    private static String filterInvalidChar(String str) {
        AppMethodBeat.i(103282);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 37502, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            String result = (String) proxyResult.result;
            AppMethodBeat.o(103282);
            return result;
        } else if (TextUtils.isEmpty(str)) {
            AppMethodBeat.o(103282);
            return str;
        } else {
            try {
                int length = str.length();
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    char charAt = str.charAt(i);
                    // cut the value at the first control or non-ASCII character
                    if ((charAt <= 31 && charAt != 9) || charAt >= 127) {
                        str = str.substring(0, i);
                        break;
                    }
                    i++;
                }
            } catch (Exception e) {
                LogUtil.e("CtripHTTPClientV2", "filterInvalidChar exception.", e);
            }
            AppMethodBeat.o(103282);
            return str;
        }
    }

    /**
     * Builds <external files dir>/share/images/filedownload/<md5 of URL>/<name>, so each URL gets
     * its own folder and equal file names from different URLs do not collide. Without a given name
     * the file is named <md5>.<mime suffix>. A given name that would resolve outside the folder,
     * such as "../../x.png", is replaced by that md5 name. The parent folder is created here, and
     * the temp-file writes depend on that.
     */
    private static String getCompleteFilePath(CTSystemShareParams cTSystemShareParams, CTShareMimeType cTShareMimeType) {
        AppMethodBeat.i(103284);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cTSystemShareParams, cTShareMimeType}, null, changeQuickRedirect, true, 37504, new Class[]{CTSystemShareParams.class, CTShareMimeType.class}, String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(103284);
            return str;
        }
        String fileName = cTSystemShareParams.getFileName();
        if (TextUtils.isEmpty(fileName)) {
            fileName = getMD5(cTSystemShareParams.getFileUrl()) + "." + cTShareMimeType.getSuffix();
        }
        String dirPath = FoundationContextHolder.getContext().getExternalFilesDir((String) null) + "/share/images/filedownload/" + getMD5(cTSystemShareParams.getFileUrl()) + "/";
        String filePath = dirPath + fileName;
        if (!isInsideDirectory(dirPath, filePath)) {
            filePath = dirPath + getMD5(cTSystemShareParams.getFileUrl()) + "." + cTShareMimeType.getSuffix();
        }
        File file = new File(filePath);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        AppMethodBeat.o(103284);
        return filePath;
    }

    /**
     * Compares canonical paths, so "..", "." and symlinks are resolved before the check. The
     * separator appended to the base stops a sibling such as "abc2" from matching the base "abc".
     * An IOException during resolution counts as outside.
     */
    private static boolean isInsideDirectory(String dirPath, String filePath) {
        try {
            String base = new File(dirPath).getCanonicalPath() + File.separator;
            return new File(filePath).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Two ways to succeed without the network. When the URL is an existing local file, it is
     * copied to the temp path and renamed to the final path. Otherwise a non-empty file already at
     * the final path from an earlier run is reused. Any failure or exception gives null, and the
     * caller then tries the remote download.
     */
    private static String getLocalFilePath(CTSystemShareParams cTSystemShareParams, CTShareMimeType cTShareMimeType) {
        AppMethodBeat.i(103280);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cTSystemShareParams, cTShareMimeType}, null, changeQuickRedirect, true, 37500, new Class[]{CTSystemShareParams.class, CTShareMimeType.class}, String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(103280);
            return str;
        }
        String localPath = null;
        try {
            if (fileExists(cTSystemShareParams.getFileUrl())) {
                String tempFilePath = getTempFilePath(cTSystemShareParams, cTShareMimeType);
                if (FileUtil.copyFile(new File(cTSystemShareParams.getFileUrl()).getAbsolutePath(), tempFilePath)) {
                    String completeFilePath = getCompleteFilePath(cTSystemShareParams, cTShareMimeType);
                    if (new File(tempFilePath).renameTo(new File(completeFilePath))) {
                        localPath = completeFilePath;
                    }
                }
            } else {
                String cachedFilePath = getCompleteFilePath(cTSystemShareParams, cTShareMimeType);
                if (isFileNotEmpty(cachedFilePath)) {
                    localPath = cachedFilePath;
                }
            }
        } catch (Exception unused) {
        }
        AppMethodBeat.o(103280);
        return localPath;
    }

    /**
     * Hashes the string's bytes in the platform default encoding and returns 32 lowercase hex
     * characters. A hashing failure gives null, and so does a null string, because it throws
     * inside the try.
     */
    private static String getMD5(String str) {
        AppMethodBeat.i(103285);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 37505, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            String result = (String) proxyResult.result;
            AppMethodBeat.o(103285);
            return result;
        }
        try {
            String bytesToHexString = bytesToHexString(MessageDigest.getInstance("MD5").digest(str.getBytes()));
            AppMethodBeat.o(103285);
            return bytesToHexString;
        } catch (Exception unused) {
            AppMethodBeat.o(103285);
            return null;
        }
    }

    /**
     * The final path plus ".temp", for example ".../abc.png.temp". Calling it also creates the
     * parent folder through getCompleteFilePath.
     */
    private static String getTempFilePath(CTSystemShareParams cTSystemShareParams, CTShareMimeType cTShareMimeType) {
        AppMethodBeat.i(103283);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cTSystemShareParams, cTShareMimeType}, null, changeQuickRedirect, true, 37503, new Class[]{CTSystemShareParams.class, CTShareMimeType.class}, String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(103283);
            return str;
        }
        String tempFilePath = getCompleteFilePath(cTSystemShareParams, cTShareMimeType) + DOWNLOADING_SUFFIX;
        AppMethodBeat.o(103283);
        return tempFilePath;
    }

    /**
     * False for a null or empty path, a missing file, a zero-length file, or any exception.
     */
    private static boolean isFileNotEmpty(String str) {
        AppMethodBeat.i(103287);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 37507, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(103287);
            return booleanValue;
        }
        boolean notEmpty = true;
        try {
            if (TextUtils.isEmpty(str)) {
                notEmpty = false;
            } else {
                File file = new File(str);
                if (!file.exists() || file.length() <= 0) {
                    notEmpty = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            notEmpty = false;
        }
        AppMethodBeat.o(103287);
        return notEmpty;
    }

    /**
     * Does nothing, and never calls back, when the callback is null or the file URL is empty.
     * Otherwise the callback is queued before the task is posted, so the result drain always finds
     * it. Each call posts its own task, so several calls for one URL each run the lookup or
     * download. The first to finish calls every callback queued by then.
     */
    public static synchronized void startDownloadFile(final CTSystemShareParams cTSystemShareParams, final CTShareMimeType cTShareMimeType, FileDownloaderCallback fileDownloaderCallback) {
        AppMethodBeat.i(103278);
        if (PatchProxy.proxy(new Object[]{cTSystemShareParams, cTShareMimeType, fileDownloaderCallback}, null, changeQuickRedirect, true, 37498, new Class[]{CTSystemShareParams.class, CTShareMimeType.class, FileDownloaderCallback.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(103278);
            return;
        }
        final String fileUrl = cTSystemShareParams.getFileUrl();
        if (fileDownloaderCallback == null || TextUtils.isEmpty(fileUrl)) {
            AppMethodBeat.o(103278);
            return;
        }
        synchronized (mLock) {
            List list = mCallbacks.get(fileUrl);
            if (list == null) {
                list = new ArrayList();
                list.add(fileDownloaderCallback);
                mCallbacks.put(fileUrl, list);
            } else {
                list.add(fileDownloaderCallback);
            }
        }
        ThreadUtils.runOnBackgroundThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                String error;
                String downloadedPath;
                AppMethodBeat.i(103277);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37512, new Class[0], Void.TYPE).isSupported) {
                    AppMethodBeat.o(103277);
                    return;
                }
                // A local or cached copy skips the network call and is reported with no error.
                String localFilePath = CTShareFileDownloader.getLocalFilePath(cTSystemShareParams, cTShareMimeType);
                if (!TextUtils.isEmpty(localFilePath)) {
                    CTShareFileDownloader.callbackDownloadResult(fileUrl, localFilePath, null);
                    AppMethodBeat.o(103277);
                    return;
                }
                String exceptionText = null;
                String remotePath = null;
                // An exception becomes its toString text, for example "java.lang.Exception:
                // responseCode error 404", and is passed as the error with a null path.
                try {
                    remotePath = CTShareFileDownloader.downloadRemoteFile(cTSystemShareParams, cTShareMimeType);
                    error = null;
                    downloadedPath = remotePath;
                } catch (Exception e) {
                    downloadedPath = remotePath;
                    exceptionText = e.toString();
                    error = exceptionText;
                }
                CTShareFileDownloader.callbackDownloadResult(fileUrl, downloadedPath, error);
                AppMethodBeat.o(103277);
            }
        });
        AppMethodBeat.o(103278);
    }
}
