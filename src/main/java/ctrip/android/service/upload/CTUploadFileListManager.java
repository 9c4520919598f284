/*
 * Runs image uploads on a single background worker and keeps the same file path from being queued
 * twice while it is pending. Under lockObject, addUploadTask looks up the path in mUploadTasks: a
 * new path gets a runnable that is stored and submitted, while a known path only has its callback
 * replaced. When ImageUploader reports back, the runnable removes its map entry, deletes the file
 * unless the status is FAIL, and then calls whichever callback was set last. The map, lock and
 * executor are static, so every instance shares them.
 */
package ctrip.android.service.upload;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class CTUploadFileListManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static CTUploadFileListManager mInstance;
    /**
     * An entry lives from submit until its result callback, so a present key means that path is
     * still pending.
     */
    private static Map<String, UploadTaskRunnable> mUploadTasks;
    /**
     * Makes the get-then-put in addUploadTask atomic; the concurrent map alone does not cover that
     * check-then-act step.
     */
    private static final Object lockObject;
    private static final ExecutorService mExecutorService;

    static {
        AppMethodBeat.i(91562);
        mUploadTasks = new ConcurrentHashMap();
        lockObject = new Object();
        // Core size 0 with a maximum of 1 and an unbounded queue means at most one worker runs
        // tasks in submission order, and that worker ends after 2 seconds idle.
        mExecutorService = new ThreadPoolExecutor(0, 1, 2L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new ThreadFactory() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Thread newThread(@NonNull Runnable runnable) {
                AppMethodBeat.i(91556);
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, 26625, new Class[]{Runnable.class}, Thread.class);
                if (proxy.isSupported) {
                    Thread thread = (Thread) proxy.result;
                    AppMethodBeat.o(91556);
                    return thread;
                }
                Thread thread2 = new Thread(runnable, "CTUploadFileListManager");
                AppMethodBeat.o(91556);
                return thread2;
            }
        });
        AppMethodBeat.o(91562);
    }

    /**
     * Declared as an inner class so the result callback can reach the owning manager through
     * CTUploadFileListManager.this.
     */
    public class UploadTaskRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Replaced by addUploadTask after the runnable is built, and may be null, as it is for
         * startup scans.
         */
        private CTUploadFileImageCallback mOnUploadTaskCallback;
        private String mFilePath;
        private CTUploadFileImageModel mUploadFileImageModel;

        public UploadTaskRunnable(String filePath, CTUploadFileImageModel uploadFileImageModel) {
            this.mFilePath = filePath;
            this.mUploadFileImageModel = uploadFileImageModel;
        }

        @Override
        public void run() {
            AppMethodBeat.i(91558);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26626, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(91558);
            } else {
                // The file bytes are read when the task runs, not when it is queued.
                ImageUploader.getInstance().uploadImage(CTCurrentWindowImageUtil.readFileBytes(this.mFilePath), "image/jpeg", this.mUploadFileImageModel, new CTUploadFileImageCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(CTUploadFileImageCallback.ResultStatus resultStatus, JSONObject jsonObject) {
                        AppMethodBeat.i(91557);
                        if (PatchProxy.proxy(new Object[]{resultStatus, jsonObject}, this, changeQuickRedirect, false, 26627, new Class[]{CTUploadFileImageCallback.ResultStatus.class, JSONObject.class}, Void.TYPE).isSupported) {
                            AppMethodBeat.o(91557);
                            return;
                        }
                        // The entry is removed first, so a later addUploadTask for the same path
                        // creates a fresh task instead of attaching to this finished one.
                        CTUploadFileListManager.this.removeUploadTask(UploadTaskRunnable.this.mFilePath);
                        // Every status except FAIL counts as done and the local copy is deleted. A
                        // failed file stays on disk for the next startup scan to queue again.
                        if (resultStatus != CTUploadFileImageCallback.ResultStatus.FAIL) {
                            try {
                                new File(UploadTaskRunnable.this.mFilePath).delete();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The field is read now, so the most recently set callback gets the
                        // result, even one replaced while the upload was running.
                        if (UploadTaskRunnable.this.mOnUploadTaskCallback != null) {
                            UploadTaskRunnable.this.mOnUploadTaskCallback.onResult(resultStatus, jsonObject);
                        }
                        AppMethodBeat.o(91557);
                    }
                });
                AppMethodBeat.o(91558);
            }
        }

        public void setOnUploadTaskCallback(CTUploadFileImageCallback callback) {
            this.mOnUploadTaskCallback = callback;
        }
    }

    CTUploadFileListManager() {
    }

    static CTUploadFileListManager getInstance() {
        AppMethodBeat.i(91559);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 26622, new Class[0], CTUploadFileListManager.class);
        if (proxy.isSupported) {
            CTUploadFileListManager manager = (CTUploadFileListManager) proxy.result;
            AppMethodBeat.o(91559);
            return manager;
        }
        // Lazily creates the shared instance, with a second check inside the class lock so that
        // two threads racing here build only one.
        if (mInstance == null) {
            synchronized (CTUploadFileListManager.class) {
                if (mInstance == null) {
                    mInstance = new CTUploadFileListManager();
                }
            }
        }
        CTUploadFileListManager instance = mInstance;
        AppMethodBeat.o(91559);
        return instance;
    }

    void addUploadTask(String filePath, CTUploadFileImageModel model, CTUploadFileImageCallback callback) {
        AppMethodBeat.i(91560);
        if (PatchProxy.proxy(new Object[]{filePath, model, callback}, this, changeQuickRedirect, false, 26623, new Class[]{String.class, CTUploadFileImageModel.class, CTUploadFileImageCallback.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(91560);
            return;
        }
        synchronized (lockObject) {
            try {
                // An empty path is ignored without any callback.
                if (!TextUtils.isEmpty(filePath)) {
                    UploadTaskRunnable uploadTaskRunnable = mUploadTasks.get(filePath);
                    if (uploadTaskRunnable == null) {
                        uploadTaskRunnable = new UploadTaskRunnable(filePath, model);
                        mUploadTasks.put(filePath, uploadTaskRunnable);
                        mExecutorService.submit(uploadTaskRunnable);
                    }
                    // Runs for both new and existing tasks. Example: queuing one path twice before
                    // it finishes leaves one upload, and only the second caller's callback is
                    // notified.
                    uploadTaskRunnable.setOnUploadTaskCallback(callback);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(91560);
    }

    void removeUploadTask(String filePath) {
        AppMethodBeat.i(91561);
        if (PatchProxy.proxy(new Object[]{filePath}, this, changeQuickRedirect, false, 26624, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(91561);
            return;
        }
        // Uses the same lock as addUploadTask so that a removal cannot fall between its lookup and
        // its put.
        synchronized (lockObject) {
            mUploadTasks.remove(filePath);
        }
        AppMethodBeat.o(91561);
    }
}
