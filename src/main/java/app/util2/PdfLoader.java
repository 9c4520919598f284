/*
 * Opens PDFs given by URL, caching each download under the app's files directory in a pdfs folder,
 * named from CryptoUtil.digestHex of the URL plus ".pdf". openPdf and openPdfList look in that
 * cache first: a cached file goes to an external viewer or the in-app preview, otherwise the URL
 * goes to a browser and downloadPdf is queued on ExecutorHolder's secondary executor so a later
 * call finds the file. Non-release builds also pop up a dialog listing the URLs. Each method first
 * lets PatchProxy take over the call and returns early if it does, and every exit pairs
 * AppMethodBeat.i with a matching AppMethodBeat.o.
 */
package app.util2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.Browser;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.common.ServerEnvConfig;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.pdf.PDFRenderActivity;
import com.ctrip.ibu.utility.IoUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * 文件名：PdfLoader
 * 描述：PDF加载器
 */
public class PdfLoader {

    /**
     * Patch redirect used by the static methods' PatchProxy.proxy calls; each anonymous Runnable
     * declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 检查文件是否为至少包含一页的PDF
     *
     * @param pdfFile PDF文件
     */
    public static boolean isValidPdf(File pdfFile) {
        AppMethodBeat.i(5962);
        // When a patch handles the call, its Boolean result is returned instead of running the
        // body.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pdfFile}, null, changeQuickRedirect, true, 25231, new Class[]{File.class});
        if (result.isSupported) {
            boolean supportedResult = (Boolean) result.result;
            AppMethodBeat.o(5962);
            return supportedResult;
        }

        // A missing path or a directory fails at once, without opening a descriptor.
        if (pdfFile == null || !pdfFile.exists() || !pdfFile.isFile()) {
            AppMethodBeat.o(5962);
            return false;
        }

        PdfRenderer renderer = null;
        ParcelFileDescriptor descriptor = null;
        boolean valid = false;
        try {
            descriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
            // A file PdfRenderer can open but with zero pages is still invalid; an IOException
            // leaves valid false.
            valid = renderer.getPageCount() > 0;
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            // The renderer is closed before its descriptor; both are null-checked because either
            // open step may have thrown.
            try {
                if (renderer != null) {
                    renderer.close();
                }
                if (descriptor != null) {
                    descriptor.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // The trace exit sits in finally so it runs on both the success and the exception path
            // before valid is returned.
            AppMethodBeat.o(5962);
        }
        return valid;
    }

    /**
     * 下载PDF文件
     *
     * @param pdfUrl 下载PDF的URL
     * @param pdfDir 存储PDF的目录
     * @param pdfFile 存储的PDF文件
     */
    private static void downloadPdf(String pdfUrl, File pdfDir, File pdfFile) {
        AppMethodBeat.i(5961);
        if (PatchProxy.proxy(new Object[]{pdfUrl, pdfDir, pdfFile}, null, changeQuickRedirect, true, 25230, new Class[]{String.class, File.class, File.class}).isSupported) {
            AppMethodBeat.o(5961);
            return;
        }

        // Creates the pdfs directory chain before the file can be written into it.
        if (!pdfDir.exists()) {
            pdfDir.mkdirs();
        }

        // Any existing file counts as already downloaded, so a repeat call for the same URL makes
        // no request; its contents are not checked here.
        if (pdfFile.exists()) {
            AppMethodBeat.o(5961);
            return;
        }

        HttpURLConnection connection = null;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            connection = (HttpURLConnection) new URL(pdfUrl).openConnection();
            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            // Ten-second connect and read timeouts; a timeout surfaces as an exception caught
            // below, and no file is written.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.connect();
            // Any status other than 200 skips writing, so no file appears and the next open falls
            // back to the browser again.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // The whole body is gathered in memory and written to pdfFile only after the
                // stream ends, so a read failure partway leaves no file behind.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                OutputStream outputStream = new BufferedOutputStream(byteArrayOutputStream);
                inputStream = connection.getInputStream();
                byte[] buffer = new byte[1];
                int size = inputStream.read(buffer);
                // read returns -1 at end of stream; each pass copies one byte.
                while (size > 0) {
                    outputStream.write(buffer);
                    size = inputStream.read(buffer);
                }
                outputStream.close();
                fileOutputStream = new FileOutputStream(pdfFile);
                fileOutputStream.write(byteArrayOutputStream.toByteArray());
                fileOutputStream.close();
                connection.disconnect();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Streams and the connection are released here as well so an exception partway does
            // not leave them open; on success disconnect runs a second time.
            IoUtil.closeSilently(inputStream);
            IoUtil.closeSilently(fileOutputStream);
            if (connection != null) {
                connection.disconnect();
            }
        }
        AppMethodBeat.o(5961);
    }

    /**
     * 打开PDF文件
     *
     * @param ctx 上下文
     * @param pdfUrl PDF的URL
     */
    public static void openPdf(Context ctx, String pdfUrl) {
        AppMethodBeat.i(5955);
        if (PatchProxy.proxy(new Object[]{ctx, pdfUrl}, null, changeQuickRedirect, true, 25224, new Class[]{Context.class, String.class}).isSupported) {
            AppMethodBeat.o(5955);
            return;
        }

        // Same naming as openPdfList and its download loop, so a file fetched by either is found
        // here.
        String pdfName = CryptoUtil.digestHex(pdfUrl) + ".pdf";
        final File pdfDir = new File(ctx.getFilesDir(), "pdfs");
        final File pdfFile = new File(pdfDir, pdfName);
        // Cached: hand the file to an external viewer only, with no dialog.
        if (pdfFile.exists()) {
            viewPdfExternally(ctx, pdfFile);
        } else {
            // Not cached: the browser shows the URL now while the download runs for next time.
            openUrlInBrowser(ctx, pdfUrl);
            showPdfInfoDialog(ctx, pdfUrl, null);

            // downloadPdf does blocking network and file work, so it is handed to the executor
            // rather than run inline; pdfDir and pdfFile are final so the Runnable can capture
            // them.
            ExecutorHolder.getSecondaryExecutor().execute(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    AppMethodBeat.i(5953);
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25233, new Class[0]).isSupported) {
                        AppMethodBeat.o(5953);
                        return;
                    }

                    downloadPdf(pdfUrl, pdfDir, pdfFile);
                    AppMethodBeat.o(5953);
                }
            });
        }
        AppMethodBeat.o(5955);
    }

    /**
     * 在预览中打开PDF列表
     *
     * @param context 上下文
     * @param urls PDF的URL列表
     */
    public static void openPdfList(final Context context, final List<String> urls, boolean isPosting) {
        AppMethodBeat.i(5956);
        if (PatchProxy.proxy(new Object[]{context, urls, new Byte(isPosting ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 25225, new Class[]{Context.class, List.class, Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(5956);
            return;
        }

        // A null or empty list does nothing.
        if (urls == null || urls.size() == 0) {
            AppMethodBeat.o(5956);
            return;
        }

        String name = CryptoUtil.digestHex(urls.get(0)) + ".pdf";
        File pdfDir = new File(context.getFilesDir(), "pdfs");
        File pdfFile = new File(pdfDir, name);
        // Only the first URL decides the cache hit; in this branch the other URLs are not
        // downloaded even if missing, and while posting nothing at all happens.
        if (pdfFile.exists()) {
            if (!isPosting) { // 非发布状态下，预览pdf
                previewPdf(context, pdfFile.getPath());
                showPdfInfoDialog(context, urls.get(0), urls);
            }
        } else {
            // While posting, the browser and dialog are skipped but the downloads below still run.
            if (!isPosting) {
                openUrlInBrowser(context, urls.get(0));
                showPdfInfoDialog(context, urls.get(0), urls);
            }

            ExecutorHolder.getSecondaryExecutor().execute(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    AppMethodBeat.i(5954);
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25234, new Class[0]).isSupported) {
                        AppMethodBeat.o(5954);
                        return;
                    }

                    // Downloads every URL in list order, the first included; files already present
                    // are skipped inside downloadPdf, and a network failure on one does not stop
                    // the rest because downloadPdf catches it.
                    for (String url : urls) {
                        String pdfName = CryptoUtil.digestHex(url) + ".pdf";
                        File pdfDir = new File(context.getFilesDir(), "pdfs");
                        File pdfFile = new File(pdfDir, pdfName);
                        downloadPdf(url, pdfDir, pdfFile);
                    }
                    AppMethodBeat.o(5954);
                }
            });
        }
        AppMethodBeat.o(5956);
    }

    /**
     * 外部展示pdf文件
     *
     * @param context 上下文
     * @param pdfFile PDF文件
     */
    private static void viewPdfExternally(Context context, File pdfFile) {
        AppMethodBeat.i(5958);
        if (PatchProxy.proxy(new Object[]{context, pdfFile}, null, changeQuickRedirect, true, 25227, new Class[]{Context.class, File.class}).isSupported) {
            AppMethodBeat.o(5958);
            return;
        }

        // FileProvider turns the private file into a content URI; the authority must match a
        // provider declared for the app, or getUriForFile throws.
        Uri pdfUri = FileProvider.getUriForFile(context, "com.eltatro.train.fileprovider", pdfFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(pdfUri, "application/pdf");
        // The read grant lets the viewer open the content URI; NEW_TASK is needed because context
        // need not be an Activity.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // With no PDF viewer installed the call silently does nothing.
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignore) {
            // 忽略异常
        }
        AppMethodBeat.o(5958);
    }

    /**
     * 预览PDF
     *
     * @param context 上下文
     * @param pdfPath PDF路径
     */
    private static void previewPdf(Context context, String pdfPath) {
        AppMethodBeat.i(5960);
        if (PatchProxy.proxy(new Object[]{context, pdfPath}, null, changeQuickRedirect, true, 25229, new Class[]{Context.class, String.class}).isSupported) {
            AppMethodBeat.o(5960);
            return;
        }

        // Shows the local file in the in-app PDFRenderActivity instead of an external app.
        PDFRenderActivity.startPreview(context, pdfPath);
        AppMethodBeat.o(5960);
    }

    /**
     * 文件未下载，在浏览器中打开URL
     *
     * @param context 上下文
     * @param urlStr 待打开的URL
     */
    private static void openUrlInBrowser(Context context, String urlStr) {
        AppMethodBeat.i(5959);
        if (PatchProxy.proxy(new Object[]{context, urlStr}, null, changeQuickRedirect, true, 25228, new Class[]{Context.class, String.class}).isSupported) {
            AppMethodBeat.o(5959);
            return;
        }

        Uri webPage = Uri.parse(urlStr);
        Intent intent = new Intent(Intent.ACTION_VIEW, webPage);
        // EXTRA_APPLICATION_ID names this app so a browser can reuse one window for repeated opens
        // from it.
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
        try {
            // A missing handler or a refused launch is swallowed, leaving the background download
            // as the only effect.
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException ignore) {
            // 忽略异常
        }
        AppMethodBeat.o(5959);
    }

    /**
     * 展示PDF信息弹窗
     *
     * @param context 上下文
     * @param url PDF的URL
     * @param urls PDF的URL列表，可为null
     */
    private static void showPdfInfoDialog(Context context, String url, List<String> urls) {
        AppMethodBeat.i(5957);
        if (PatchProxy.proxy(new Object[]{context, url, urls}, null, changeQuickRedirect, true, 25226, new Class[]{Context.class, String.class, List.class}).isSupported) {
            AppMethodBeat.o(5957);
            return;
        }

        // Release builds show nothing; the dialog appears only in other server environments.
        if (!ServerEnvConfig.isRelease()) {
            Dialog dialog = new Dialog(context);

            // Example: url a with urls [a, b] gives "pdfUrl: a", "pdfUrls: [", "a,", "b," and "]"
            // on separate lines; with a null list only the first line is shown.
            String pdfInfo = "pdfUrl: " + url + "\n";
            if (urls != null) {
                pdfInfo = pdfInfo + "pdfUrls: [\n";
                for (String iniUrl : urls) {
                    pdfInfo += iniUrl;
                    pdfInfo += ",\n";
                }
                pdfInfo += "]";
            }

            TextView pdfUrlText = new TextView(context);
            pdfUrlText.setText(pdfInfo);
            dialog.setContentView(pdfUrlText);
            dialog.show();
        }
        AppMethodBeat.o(5957);
    }
}
