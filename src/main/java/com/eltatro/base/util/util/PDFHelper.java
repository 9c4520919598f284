/*
 * Opens PDF documents from URLs and caches them in a pdfs folder under the app's files directory,
 * each named by SecurityUtil.md5 of its URL plus .pdf. The single-URL openPDF shows a cached file
 * through a FileProvider view intent. Otherwise it fires a view intent for the URL itself and
 * queues downloadPDF on the download thread pool, so only a later call finds the file. The list
 * form keys on the first URL, previews through PDFRenderActivity and, unless the first file is
 * already cached, downloads every URL. Outside release builds, showURL adds a dialog listing the
 * URLs.
 */
package com.eltatro.base.util.util;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.environment.TPEnvConfig;
import com.eltatro.base.view.pdf.PDFRenderActivity;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class PDFHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * @param context
     * @param pdf_url PDF的URL
     * @description 打开PDF逻辑（打开H5）
     */
    private static void openPDFInWeb(final Context context, final String pdf_url) {
        AppMethodBeat.i(70628);
        if (PatchProxy.proxy(new Object[]{context, pdf_url}, null, changeQuickRedirect, true, 9500, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70628);
            return;
        }
        Uri uri = Uri.parse(pdf_url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
        // If no activity handles the URL or starting it is refused, the exception is dropped and
        // nothing is shown.
        try {
            context.startActivity(intent);

        } catch (ActivityNotFoundException anfe) {
        } catch (SecurityException se) {
        }
        AppMethodBeat.o(70628);
    }

    /**
     * @param context
     * @param pdf_url PDF的URL
     * @description 打开PDF
     */
    public static void openPDF(final Context context, final String pdf_url) {
        AppMethodBeat.i(70624);
        if (PatchProxy.proxy(new Object[]{context, pdf_url}, null, changeQuickRedirect, true, 9496, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70624);
            return;
        }
        //判断本地有没有pdf文件
        final String fileName = SecurityUtil.md5(pdf_url) + ".pdf";
        // The file name depends only on the URL string. The same URL always maps to the same cache
        // file, and any change to it, such as a query parameter, maps to another.
        final File pdfFileDir = new File(context.getFilesDir(), "pdfs");
        final File pdfFile = new File(pdfFileDir, fileName);
        // A cached file opens directly; nothing is downloaded and no dialog is shown.
        if (pdfFile.exists()) {
            openPDFInFile(context, pdfFile);
        } else {
            //打开H5
            openPDFInWeb(context, pdf_url);
            // Passing null for the list makes the dialog show only the single URL line.
            showURL(context, pdf_url, null);
            // The download runs off the calling thread, after the view intent has already been
            // fired, so the file serves later calls only.
            ThreadPoolManager.getDownloadThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(70622);
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9504, new Class[0], Void.TYPE).isSupported) {
                        AppMethodBeat.o(70622);
                        return;
                    }
                    downloadPDF(pdf_url, pdfFileDir, pdfFile);
                    AppMethodBeat.o(70622);
                }
            });
        }
        AppMethodBeat.o(70624);
    }


    private static void openPDFInFile(Context context, File downloadFile) {
        AppMethodBeat.i(70627);
        if (PatchProxy.proxy(new Object[]{context, downloadFile}, null, changeQuickRedirect, true, 9499, new Class[]{Context.class, File.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70627);
            return;
        }
        // getUriForFile needs a FileProvider registered under this authority whose paths include
        // the pdfs folder. Otherwise it throws IllegalArgumentException, which nothing here
        // catches.
        Uri uri = FileProvider.getUriForFile(context, "com.eltatro.train.fileProvider", downloadFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        // NEW_TASK lets a non-activity context start the viewer, and the read grant gives the
        // viewer access to the content URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // A device without a PDF viewer leaves the call returning silently.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
        AppMethodBeat.o(70627);
    }

    /**
     * @param context
     * @param localPath 本地文件路径或PDF的URL
     * @description 打开PDF逻辑
     */
    private static void openPDFInLocal(final Context context, final String localPath) {
        AppMethodBeat.i(70629);
        if (PatchProxy.proxy(new Object[]{context, localPath}, null, changeQuickRedirect, true, 9501, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70629);
            return;
        }
        // The list form passes either the cached file's path or, on a miss, the raw first URL.
        PDFRenderActivity.startPreview(context, localPath);
        AppMethodBeat.o(70629);
    }

    /**
     * Fetches pdf_url with GET and writes the body to pdfFile only on HTTP 200. Another status, an
     * exception or a failed write leaves no file, so the next open tries again.
     */
    private static void downloadPDF(String pdf_url, File pdfFileDir, File pdfFile) {
        AppMethodBeat.i(70630);
        if (PatchProxy.proxy(new Object[]{pdf_url, pdfFileDir, pdfFile}, null, changeQuickRedirect, true, 9502, new Class[]{String.class, File.class, File.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70630);
            return;
        }
        if (!pdfFileDir.exists()) {
            pdfFileDir.mkdirs();
        }
        // An existing file is never re-fetched or overwritten, which also lets the list download
        // skip files already cached.
        if (pdfFile.exists()) {
            AppMethodBeat.o(70630);
            return;
        }
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            URL url = new URL(pdf_url);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            // Ten-second connect and read timeouts; a timeout lands in the catch below and writes
            // nothing.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.connect();
            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                BufferedOutputStream bos = new BufferedOutputStream(baos);
                is = conn.getInputStream();
                // Reads one byte per call until read returns -1; the whole body is held in memory
                // before any file is created.
                byte[] buffer = new byte[1];
                int current = is.read(buffer);
                while (current > 0) {
                    bos.write(buffer);
                    current = is.read(buffer);
                }
                // Closing bos flushes its buffer into baos; taking toByteArray before this would
                // miss the last buffered bytes.
                bos.close();
                FileOutputStream fos = new FileOutputStream(pdfFile);
                boolean written = false;
                try {
                    fos.write(baos.toByteArray());
                    fos.close();
                    written = true;
                } finally {
                    // A failed write or close closes the stream and deletes the partial file, so a
                    // truncated PDF is never taken for a cache hit. The exception then reaches the
                    // outer catch.
                    if (!written) {
                        try {
                            fos.close();
                        } catch (Exception ignored) {
                        }
                        pdfFile.delete();
                    }
                }
                conn.disconnect();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Runs for every outcome, so the connection and stream are released even after an
            // exception.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        AppMethodBeat.o(70630);
    }



    /**
     * Keys the cache and the preview on pdfRawUrls.get(0); downloadOnly suppresses the preview and
     * dialog but not the download. When the first file is cached, nothing is downloaded, so with
     * [a, b] and only a cached, b stays missing after this call.
     */
    public static void openPDF(final Context context, final List<String> pdfRawUrls, final boolean downloadOnly) {
        AppMethodBeat.i(70625);
        if (PatchProxy.proxy(new Object[]{context, pdfRawUrls, new Byte(downloadOnly ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9497, new Class[]{Context.class, List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70625);
            return;
        }
        if (pdfRawUrls == null || pdfRawUrls.size() == 0) {
            AppMethodBeat.o(70625);
            return;
        }
        //判断本地有没有pdf文件
        String fileName = SecurityUtil.md5(pdfRawUrls.get(0)) + ".pdf";
        final File pdfFileDir = new File(context.getFilesDir(), "pdfs");
        final File pdfFile = new File(pdfFileDir, fileName);

        if (pdfFile.exists()) {
            if (!downloadOnly) {
                openPDFInLocal(context, pdfFile.getPath());
                showURL(context, pdfRawUrls.get(0), pdfRawUrls);
            }
        } else {
            if (!downloadOnly) {
                openPDFInLocal(context, pdfRawUrls.get(0));
                showURL(context, pdfRawUrls.get(0), pdfRawUrls);
            }
            // Downloads each URL in list order on this one task; downloadPDF returns early for any
            // already cached.
            ThreadPoolManager.getDownloadThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(70623);
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9505, new Class[0], Void.TYPE).isSupported) {
                        AppMethodBeat.o(70623);
                        return;
                    }
                    for (String rawUrl : pdfRawUrls) {
                        String fileName = SecurityUtil.md5(rawUrl) + ".pdf";
                        File pdfFileDir = new File(context.getFilesDir(), "pdfs");
                        File pdfFile = new File(pdfFileDir, fileName);
                        downloadPDF(rawUrl, pdfFileDir, pdfFile);
                    }
                    AppMethodBeat.o(70623);
                }
            });
        }
        AppMethodBeat.o(70625);
    }

    private static void showURL(Context context, String url, List<String> urls) {
        AppMethodBeat.i(70626);
        if (PatchProxy.proxy(new Object[]{context, url, urls}, null, changeQuickRedirect, true, 9498, new Class[]{Context.class, String.class, List.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70626);
            return;
        }
        // Outside release builds, the dialog text for url a and urls [a, b] is 'pdfUrl:
        // a\npdfUrls: [\na,\nb,\n]'; with null urls, only the first line appears.
        if (!TPEnvConfig.isAppRelease()) {
            Dialog dialog = new Dialog(context);
            String content = "pdfUrl: " + url + "\n";
            if (urls != null) {
                content += "pdfUrls: [\n";
                for (String u : urls) {
                    content += u;
                    content += ",\n";
                }
                content += "]";
            }
            TextView message = new TextView(context);
            message.setText(content);
            dialog.setContentView(message);
            dialog.show();
        }
        AppMethodBeat.o(70626);
    }
}
