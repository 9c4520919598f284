/*
 * downloadFile runs the whole request on the caller's thread, while cancel, meant for another
 * thread, stops it through the shared volatile call and canceled fields; each outcome is reported
 * to the callback passed to the constructor.
 */
package com.eltatro.base.pdf.pdfview.download;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import ctrip.android.http.CtripHTTPClientV2;
import ctrip.foundation.util.MD5;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches one PDF into the cache folder "pdf", named by the MD5 of its URL, on the calling thread.
 * A file already there from an earlier download is reported as complete without a new request;
 * a fresh download is reported as success; any failure or a cancel as fail.
 */
public class DownloadManager {
    private final IDownloadCallback callback;
    /**
     * Set only once the request is built, so a cancel before that finds null and relies on the
     * canceled flag alone.
     */
    private volatile Call call;
    /**
     * Never cleared, so after a cancel any later download on this instance that reaches the read
     * loop fails at its first chunk.
     */
    private volatile boolean canceled;

    public DownloadManager(IDownloadCallback callback) {
        this.callback = callback;
    }

    public void downloadFile(Context context, String url) {
        File dir = new File(context.getCacheDir(), "pdf");
        File target = new File(dir, MD5.hex(url) + ".pdf");
        // A zero-length file counts as absent, so an empty leftover is downloaded again.
        if (target.isFile() && target.length() > 0) {
            callback.downloadComplete(target.getPath());
            return;
        }
        // Bytes go to this .part sibling and are renamed to the target only after the whole body
        // is read, so the cached name appears only for a completed read.
        File part = new File(dir, target.getName() + ".part");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new java.io.IOException("cannot create " + dir);
            }
            call = CtripHTTPClientV2.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build());
            try (Response response = call.execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new java.io.IOException("responseCode error " + response.code());
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        // Checked before each write of up to 8192 bytes, so a cancel during the
                        // body stops at the next chunk.
                        if (canceled) {
                            throw new java.io.IOException("canceled");
                        }
                        out.write(buffer, 0, len);
                    }
                }
            }
            if (!part.renameTo(target)) {
                throw new java.io.IOException("cannot rename " + part);
            }
            callback.downloadSuccess(target.getPath());
        } catch (Exception e) {
            // Removes any partial file so the next attempt starts over; a failed delete is
            // ignored.
            part.delete();
            callback.downloadFail();
        }
    }

    public void cancel() {
        canceled = true;
        Call running = call;
        if (running != null) {
            running.cancel();
        }
    }
}
