/*
 * Takes download requests from any thread and runs them one after another on a single background
 * thread. Each request builds a new FileDownloader that writes into the folder from getSavePath
 * and reports to the caller's listener. An exception from building or running that downloader
 * becomes onDownLoadFail, posted to the main thread.
 */
package ctrip.foundation.filedownloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.MD5;

/**
 * Downloads files (banners, icons...) into the app's download folder, one at a time, resuming an
 * interrupted download and answering at once for a file already there.
 */
public class FileDownloaderManager {
    private static final FileDownloaderManager INSTANCE = new FileDownloaderManager();
    /**
     * One worker thread, so queued downloads run in the order they were submitted and never
     * overlap.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so failure callbacks posted from the worker reach the listener on
     * the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static FileDownloaderManager getInstance() {
        return INSTANCE;
    }

    public String getSavePath() {
        Context context = FoundationContextHolder.getContext();
        // Without a context it falls back to the JVM temporary folder; with one, it uses the app's
        // external files folder, which is null when external storage is unavailable.
        File base = context == null ? new File(System.getProperty("java.io.tmpdir")) : context.getExternalFilesDir(null);
        // Hence the second fallback to internal storage; the path always ends in a "download"
        // subfolder, which is not created here.
        if (base == null && context != null) {
            base = context.getFilesDir();
        }
        return new File(base, "download").getAbsolutePath();
    }

    public void download(final Context context, final String url, final String version, final DownloadProgressListener listener) {
        // Bad input is reported at once on the calling thread, not through the main handler.
        if (context == null || url == null || url.isEmpty()) {
            if (listener != null) {
                listener.onDownLoadFail();
            }
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Built inside the try, so an exception from the constructor also ends in
                    // onDownLoadFail; a null version is passed as an empty string.
                    FileDownloader downloader = new FileDownloader(context, url, new File(getSavePath()), 1,
                            version == null ? "" : version, MD5.hex(url));
                    downloader.download(listener);
                } catch (Exception e) {
                    if (listener != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onDownLoadFail();
                            }
                        });
                    }
                }
            }
        });
    }
}
