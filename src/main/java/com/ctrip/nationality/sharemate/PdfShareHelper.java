/*
 * Downloads a PDF into a per-URL folder of the app's "share" cache and turns local file URIs into
 * URIs other apps can open. downloadPdf returns a file that already exists. Otherwise it fetches
 * the URL with OkHttp, sending the stored cookie after filterInvalidChars cleans it, writes to a
 * temporary file and renames that file into place. It reports failure as an empty string instead
 * of throwing. downloadPdfObservable wraps the same call for RxJava callers, and getShareUri
 * converts the resulting file URI for sharing.
 */
package com.ctrip.nationality.sharemate;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.FileUtil;
import com.ctrip.ibu.utility.MD5Util;
import com.ctrip.ibu.utility.SdkVersionUtil;

import ctrip.foundation.util.LogUtil;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import net.garvevia.CookieUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PdfShareHelper {

    /**
     * download pdf into the share cache
     *
     * @return local path of the pdf, or an empty string on failure
     */
    public static String downloadPdf(Context context, String url, String fileName) {
        File cacheDir = FileUtil.getCacheDirectoryWithName(context, "share", false);
        Request.Builder requestBuilder = new Request.Builder().url(url);
        OkHttpClient okHttpClient = new OkHttpClient();
        // Errors while reading or cleaning the cookie are swallowed, so the request still goes
        // out, just without a cookie header.
        try {
            if (CookieUtil.getCookie2(url) != null) {
                requestBuilder.header("cookie", filterInvalidChars(CookieUtil.getCookie2(url)));
            }
        } catch (Throwable ignored) {
        }
        InputStream inputStream = null;
        FileOutputStream out = null;
        try {
            File tmp;
            // The MD5 of the URL names the folder, so the same URL maps to the same folder and a
            // repeat call finds the earlier file. Example: fileName "ticket" gives
            // <cache>/<md5>/ticket.pdf and a temp file <cache>/<md5>/ticket.tmp, while fileName
            // "ticket.pdf" keeps its name and uses ticket.pdf.tmp.
            String md5Name =  MD5Util.getMD5(url);
            String filePath = cacheDir + "/" + md5Name + "/" + fileName;
            if (!filePath.endsWith(".pdf")) {
                filePath += ".pdf";
            }
            File pdf = new File(filePath);
            File baseDir = new File(cacheDir + "", md5Name);
            // Both the final path and the temp path must resolve inside the MD5 folder. A fileName
            // such as "../x" resolves outside it, and the call returns "" without downloading.
            if (!isInsideDir(baseDir, pdf)
                    || !isInsideDir(baseDir, new File(cacheDir + "/" + md5Name + "/" + fileName + ".tmp"))) {
                return "";
            }
            // An existing file is returned as-is, with no network request.
            if (pdf.exists()) {
                return filePath;
            }
            // This is a blocking call and runs on the caller's thread.
            Response response = okHttpClient.newCall(requestBuilder.build()).execute();
            if (response != null && response.isSuccessful() && response.body() != null) {
                File md5Dir = new File(cacheDir + "", MD5Util.getMD5(url));
                if (!md5Dir.exists()) {
                    md5Dir.mkdirs();
                }
                String tmpFileName = cacheDir + "/" + md5Name + "/" + fileName + ".tmp";
                tmp = new File(tmpFileName);
                inputStream = response.body().byteStream();
                out = new FileOutputStream(tmp);
                FileUtil.copyFile(inputStream, out);
                // The final name is given only after the copy returns and the rename succeeds. A
                // failed rename falls through to the empty result.
                if (tmp.renameTo(new File(filePath))) {
                    return filePath;
                }
            }
            return "";
        } catch (Exception e) {
            CTLog.e("PDFShareHelper", "file " + cacheDir.getAbsolutePath() + " requset failed." + e);
            Map<String, Object> map = new HashMap<>();
            map.put("fileUrl", url);
            UbtUtil.trace("ibu_component_share_file_download_fail", (Object) map);
            return "";
        } finally {
            // The streams are closed on every exit path, including the early returns, and errors
            // from close are ignored.
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (null != out) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }


    /**
     * Canonical paths resolve ".." and symlinks before the comparison. The trailing separator
     * stops a sibling folder with the same prefix from matching: dir /c/abc accepts /c/abc/f.pdf
     * but not /c/abcd/f.pdf.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(dirPath);
    }

    /**
     * 截断cookie中第一个控制字符（制表符除外）及其后的内容
     *
     * @param cookieStr 原始cookie
     * @return 过滤后的cookie
     */
    private static String filterInvalidChars(String cookieStr) {
        // Null or empty input is returned unchanged.
        if (TextUtils.isEmpty(cookieStr)) {
            return cookieStr;
        }
        try {
            int len = cookieStr.length();
            for (int i = 0; i < len; i = i + 1) {
                char ch = cookieStr.charAt(i);
                // Printable ASCII 32..126 and tab are kept. Any other character, including a
                // newline or a non-ASCII letter, ends the cookie at that point. Example:
                // "a=1\nb=2" becomes "a=1".
                if (!((ch > 31 && ch < 127) || ch == '\t')) {// 所有的控制字符认为是无效的
                    return cookieStr.substring(0, i);
                }
            }
        } catch (Exception e) {
            LogUtil.e("CtripHTTPClientV2", "filterInvalidChar exception.", e);
        }
        return cookieStr;
    }


    /**
     * The download is deferred until subscription and runs on whatever scheduler the subscriber
     * picks. Any Throwable becomes "", so the stream emits a value instead of an error.
     */
    public static Observable<String> downloadPdfObservable(final Context context, final String url, final String fileName) {

        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() {
                try {
                    return downloadPdf(context, url, fileName);
                } catch (Throwable t) {
                    return "";
                }
            }
        });
    }

    /**
     * Returns null when context or uri is null. When SdkVersionUtil.n24() holds, the file URI
     * becomes a FileProvider content URI under the authority "<package>.sharefileprovider", and
     * that authority must match a provider the app declares. Otherwise the input URI is returned
     * unchanged. A malformed URI string throws URISyntaxException to the caller, and a URI that is
     * not a file URI is rejected by the File constructor.
     */
    public static Uri getShareUri(Context context, Uri uri) throws URISyntaxException {
        if (context == null || uri == null) {
            CTLog.e("PDFShareHelper", "context or uri is null");
            return null;
        }
        Uri shareUri = uri;
        if(SdkVersionUtil.n24()){
            final String packageName = context.getPackageName();
            String authority = packageName + ".sharefileprovider";
            shareUri = FileProvider.getUriForFile(context.getApplicationContext(), authority, new File(new URI(uri.toString())));
        }
        return shareUri;
    }
}
