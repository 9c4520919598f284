/*
 * Downloads files over HTTP with OkHttp on a pool of three threads, keeping at most one running
 * call per key in a map guarded by the instance lock. enqueue checks the url and the Wi-Fi rule,
 * then joins a running call or registers a new one and hands it to the pool. download streams into
 * a ".download" file beside the target, posts throttled progress and renames the file into place.
 * finish removes the call from the map at most once and posts the result to all callbacks
 * gathered; cancelCall removes the call first, so finish and progress stay silent for it.
 */
package ctrip.business.filedownloader;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.NetworkStateUtil;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads files over HTTP, one call per key: a second request for a key that is downloading
 * joins it and hears the same result. The file is written beside its target and moved there when
 * complete. Callbacks run on the main thread.
 */
public class FileDownloader {
    /** No download for the key is running. */
    public static final int STATUS_NONE = 0;
    /** A download for the key is running. */
    public static final int STATUS_DOWNLOADING = 1;

    /**
     * volatile so that the double-checked getInstance never hands another thread a half-built
     * instance.
     */
    private static volatile FileDownloader instance;

    private final OkHttpClient client = new OkHttpClient();
    /**
     * Three threads: a fourth download waits in the pool's queue until one of them ends.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Key to its running call; read and changed only under this object's lock, in synchronized
     * blocks and methods.
     */
    private final Map<String, RunningCall> running = new HashMap<>();

    private static class RunningCall {
        final DefaultDownloadConfig config;
        final String filePath;
        final List<DownloadCallback> callbacks = new ArrayList<>();
        /**
         * Set by the worker thread once the HTTP call exists and read by cancelCall on another
         * thread; a cancel that comes before it is set only raises the flag, which the read loop
         * and finish check.
         */
        volatile Call call;
        volatile boolean cancelled;

        RunningCall(DefaultDownloadConfig config, String filePath) {
            this.config = config;
            this.filePath = filePath;
        }
    }

    private FileDownloader() {
    }

    public static FileDownloader getInstance() {
        if (instance == null) {
            synchronized (FileDownloader.class) {
                if (instance == null) {
                    instance = new FileDownloader();
                }
            }
        }
        return instance;
    }

    /** Starts the download config names (or joins the one running under its key). */
    public void enqueue(final DefaultDownloadConfig config) {
        if (config == null) {
            return;
        }
        // Rejections go to the callback on the main thread and never enter the map, so getStatus
        // stays STATUS_NONE for them.
        if (TextUtils.isEmpty(config.url)) {
            fail(config.callback, new DownloadException("empty url"));
            return;
        }
        // Any network type other than the one NetworkStateUtil reports as "WIFI" rejects the
        // download.
        if (config.wifiOnly && !"WIFI".equals(NetworkStateUtil.getNetworkTypeInfo())) {
            fail(config.callback, new DownloadException("wifi only"));
            return;
        }
        final RunningCall call;
        synchronized (this) {
            // A second enqueue for the same key only adds its callback; its url, policy and size
            // are not used and it is not checked against remoteSize.
            RunningCall joined = running.get(config.key);
            if (joined != null) {
                if (config.callback != null) {
                    joined.callbacks.add(config.callback);
                }
                return;
            }
            if (config.fileTypePolicy != null) {
                // Runs under the lock, with the calls already running and before the new one is in
                // the map; if the policy calls back into this downloader, e.g. cancelCall, that
                // takes the same lock on the same thread and does not block.
                config.fileTypePolicy.dealPreDownload(snapshots(), this);
            }
            // The path is fixed here so that snapshots can show it to the policies of later
            // downloads.
            call = new RunningCall(config, targetPath(config));
            if (config.callback != null) {
                call.callbacks.add(config.callback);
            }
            running.put(config.key, call);
        }
        // The lock is released before queueing, so cancelCall may remove the call before download
        // starts; download then stops at its cancelled checks.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                download(call);
            }
        });
    }

    /** Stops the download of key; its callbacks hear nothing more. */
    public void cancelCall(String key) {
        RunningCall call;
        synchronized (this) {
            // Removing first means a later finish finds the call gone and posts nothing.
            call = key != null ? running.remove(key) : null;
        }
        if (call != null) {
            call.cancelled = true;
            Call httpCall = call.call;
            if (httpCall != null) {
                // Cancelling the OkHttp call makes a blocked execute or read throw; the catch in
                // download deletes the temp file and finish stays silent because the call is
                // cancelled.
                httpCall.cancel();
            }
        }
    }

    public synchronized int getStatus(String key) {
        return key != null && running.containsKey(key) ? STATUS_DOWNLOADING : STATUS_NONE;
    }

    private synchronized List<CallSnapshot> snapshots() {
        List<CallSnapshot> list = new ArrayList<>();
        for (RunningCall call : running.values()) {
            list.add(new CallSnapshot(call.config.key, call.config.url, call.filePath));
        }
        return list;
    }

    private static String targetPath(DefaultDownloadConfig config) {
        // The policy's path wins when it is non-empty.
        if (config.fileTypePolicy != null) {
            String path = config.fileTypePolicy.generateFilePath(config.url);
            if (!TextUtils.isEmpty(path)) {
                return path;
            }
        }
        String name = config.url.substring(config.url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        // A url ending in "/" leaves an empty name, so the url's hashCode in decimal names the
        // file in the app cache directory.
        if (TextUtils.isEmpty(name)) {
            name = String.valueOf(config.url.hashCode());
        }
        return new File(FoundationContextHolder.getContext().getCacheDir(), name).getAbsolutePath();
    }

    private void download(RunningCall call) {
        File target = new File(call.filePath);
        // With a known size and a file of exactly that size already at the target, success is
        // reported at once and no request is made; a remoteSize of 0 always downloads.
        if (call.config.remoteSize > 0 && target.exists() && target.length() == call.config.remoteSize) {
            finish(call, null);
            return;
        }
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Writing beside the target keeps a partial file off the target path; the rename below
        // runs only after the whole body was read.
        File temp = new File(call.filePath + ".download");
        try {
            Call httpCall = client.newCall(new Request.Builder().url(call.config.url).build());
            call.call = httpCall;
            // try-with-resources closes the response on every way out, including the early
            // returns.
            try (Response response = httpCall.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    finish(call, new DownloadException("http " + response.code()));
                    return;
                }
                // -1 when the server sends no length; then done == total never holds and only the
                // 64 KiB step triggers reports.
                long total = body.contentLength();
                long done = 0;
                long lastReport = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        // Checked per chunk: a cancel stops the loop at the next read, deletes the
                        // partial file and returns without finish, whose callbacks were already
                        // dropped.
                        if (call.cancelled) {
                            temp.delete();
                            return;
                        }
                        out.write(buffer, 0, read);
                        done += read;
                        // Reports after each further 64 KiB or at the last byte of a known length;
                        // with full 8192-byte reads a 1 MiB file gives 16 reports, one every
                        // eighth chunk, the last also meeting done == total.
                        if (done - lastReport >= 64 * 1024 || done == total) {
                            lastReport = done;
                            progress(call, done, total);
                        }
                    }
                }
            }
            // An old file is removed first so the rename has a free target; a rename that fails is
            // reported as an error.
            if (target.exists()) {
                target.delete();
            }
            if (!temp.renameTo(target)) {
                finish(call, new DownloadException("cannot move the file to " + call.filePath));
                return;
            }
            finish(call, null);
        } catch (Exception e) {
            temp.delete();
            finish(call, new DownloadException(e.getMessage(), e));
        }
    }

    private void progress(final RunningCall call, final long done, final long total) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Progress posted just before a cancel may still be queued; this check drops it on
                // the main thread.
                if (call.cancelled) {
                    return;
                }
                // Iterates a copy taken under the lock, since enqueue may add callbacks from
                // another thread while this loop runs.
                for (DownloadCallback callback : callbacks(call)) {
                    callback.onProgress(done, total);
                }
            }
        });
    }

    private void finish(final RunningCall call, final DownloadException error) {
        final List<DownloadCallback> callbacks;
        synchronized (this) {
            // Skips when cancelled or when the map now holds another call for the key (a new
            // enqueue after a cancel), so one call's result never reaches the callbacks of
            // another.
            if (call.cancelled || running.get(call.config.key) != call) {
                return;
            }
            running.remove(call.config.key);
            // Once removed, no enqueue can join this call, so the copy holds every callback it
            // will ever have.
            callbacks = new ArrayList<>(call.callbacks);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadCallback callback : callbacks) {
                    if (error == null) {
                        callback.onSuccess(call.filePath);
                    } else {
                        callback.onError(error);
                    }
                }
            }
        });
    }

    private synchronized List<DownloadCallback> callbacks(RunningCall call) {
        return new ArrayList<>(call.callbacks);
    }

    private void fail(final DownloadCallback callback, final DownloadException error) {
        if (callback == null) {
            return;
        }
        // Posted even when already on the main thread, so the error arrives after enqueue has
        // returned.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
            }
        });
    }
}
