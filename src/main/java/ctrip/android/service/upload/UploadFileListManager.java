/*
 * Removes duplicate image uploads for the same file path and runs them one at a time, in the order
 * they were queued. enqueue creates one UploadTask per path under a shared lock, records it in
 * uploadTasks and submits it to the single-worker executor. A later call for a path that is still
 * pending only swaps in a new callback. A running task reads the file, hands the bytes to
 * ImageUploader and, on the result, drops its map entry, deletes the file unless the status is
 * FAIL, then notifies the latest callback.
 */
package ctrip.android.service.upload;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class UploadFileListManager {
    /**
     * Core size 0, maximum 1 and an unbounded queue give at most one worker thread, which takes
     * tasks in submission order and ends after 2 seconds idle.
     */
    private static final ExecutorService executor = new ThreadPoolExecutor(0, 1, 2, TimeUnit.SECONDS, new LinkedBlockingQueue(), new ThreadFactory() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Thread newThread(@NonNull Runnable runnable) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, 51196, new Class[]{Runnable.class});
            if (result.isSupported) {
                return (Thread) result.result;
            }
            return new Thread(runnable, "CTUploadFileListManager");
        }
    });
    private static final Object lock = new Object();
    private static UploadFileListManager instance = null;
    public static ChangeQuickRedirect changeQuickRedirect = null;
    /**
     * Maps each file path to its pending task. An entry lives from enqueue until the upload
     * reports a result, so the same path can be queued again after that.
     */
    private static Map<String, UploadTask> uploadTasks = new ConcurrentHashMap();

    UploadFileListManager() {
    }

    /**
     * Lazily creates the shared manager, taking the class lock only while instance is still null.
     */
    static UploadFileListManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 51193, new Class[0]);
        if (result.isSupported) {
            return (UploadFileListManager) result.result;
        }
        if (instance == null) {
            synchronized (UploadFileListManager.class) {
                if (instance == null) {
                    instance = new UploadFileListManager();
                }
            }
        }
        return instance;
    }

    /**
     * Null or empty paths are ignored, and exceptions are printed and swallowed. For example,
     * enqueue("a.jpg", m1, cb1) and then enqueue("a.jpg", m2, cb2) before the result arrives
     * submit one upload using m1, and only cb2 hears the result.
     */
    void enqueue(String filePath, CTUploadFileImageModel model, CTUploadFileImageCallback callback) {
        if (PatchProxy.proxy(new Object[]{filePath, model, callback}, this, changeQuickRedirect, false, 51194, new Class[]{String.class, CTUploadFileImageModel.class, CTUploadFileImageCallback.class}).isSupported) {
            return;
        }
        synchronized (lock) {
            try {
                if (!TextUtils.isEmpty(filePath)) {
                    UploadTask uploadTask = uploadTasks.get(filePath);
                    if (uploadTask == null) {
                        uploadTask = new UploadTask(filePath, model);
                        uploadTasks.put(filePath, uploadTask);
                        executor.submit(uploadTask);
                    }
                    // Runs for new and existing tasks alike, so the most recent caller's callback
                    // replaces any earlier one, even while the upload is running.
                    uploadTask.setCallback(callback);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes the same lock as enqueue, so a removal cannot interleave with a lookup-then-insert for
     * the same path.
     */
    void removeTask(String filePath) {
        if (!PatchProxy.proxy(new Object[]{filePath}, this, changeQuickRedirect, false, 51195, new Class[]{String.class}).isSupported) {
            synchronized (lock) {
                uploadTasks.remove(filePath);
            }
        }
    }

    /**
     * Inner (non-static) class so its result handler can reach the owning manager's removeTask.
     */
    public class UploadTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private CTUploadFileImageCallback callback;
        private String filePath;
        private CTUploadFileImageModel model;

        public UploadTask(String filePath, CTUploadFileImageModel model) {
            this.filePath = filePath;
            this.model = model;
        }

        public void setCallback(CTUploadFileImageCallback callback) {
            this.callback = callback;
        }

        public void run() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51197, new Class[0]).isSupported) {
                // The file is read on the executor thread and always sent as image/jpeg.
                ImageUploader.getInstance().uploadImage(UploadImageUtil.readFileBytes(this.filePath), "image/jpeg", this.model, new CTUploadFileImageCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onResult(CTUploadFileImageCallback.ResultStatus resultStatus, JSONObject jsonObject) {
                        if (!PatchProxy.proxy(new Object[]{resultStatus, jsonObject}, this, changeQuickRedirect, false, 51198, new Class[]{CTUploadFileImageCallback.ResultStatus.class, JSONObject.class}).isSupported) {
                            UploadTask uploadTask = UploadTask.this;
                            // The entry is removed before the callback runs, so a callback that
                            // enqueues the same path gets a fresh task instead of being merged
                            // into this finished one.
                            UploadFileListManager.this.removeTask(uploadTask.filePath);
                            // Any status other than FAIL deletes the local file; a failed upload
                            // leaves it on disk.
                            if (resultStatus != CTUploadFileImageCallback.ResultStatus.FAIL) {
                                try {
                                    new File(UploadTask.this.filePath).delete();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (UploadTask.this.callback != null) {
                                UploadTask.this.callback.onResult(resultStatus, jsonObject);
                            }
                        }
                    }
                });
            }
        }
    }
}
