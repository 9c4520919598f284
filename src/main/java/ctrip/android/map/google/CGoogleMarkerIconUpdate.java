/*
 * Produces a marker's rotated icon data off the caller's thread and hands it to a callback. Work
 * runs on one shared single-thread pool, so requests are handled one at a time in submission
 * order.
 */
package ctrip.android.map.google;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.map.CMapMarkerUpdatableAttributes;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CGoogleMarkerIconUpdate {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Zero core threads, one maximum and an unbounded queue: at most one worker exists, and it
     * ends after 3 seconds idle.
     */
    private static final ExecutorService mExecutorService = new ThreadPoolExecutor(0, 1, 3, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new ThreadFactory() {
        @Override
        public Thread newThread(@NonNull Runnable r) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{r}, this, changeQuickRedirect, false, 44283, new Class[]{Runnable.class});
            if (proxyResult.isSupported) {
                return (Thread) proxyResult.result;
            }
            Thread thread = new Thread(r, "updateGoogleMarkerIcon");
            return thread;
        }
    });

    CGoogleMarkerIconUpdate() {
    }

    static void doUpdateIconAndCallback(CGoogleMarker googleMarker, CMapMarkerUpdatableAttributes updatableAttributes, OnIconUpdateCallback callback) {
        if (PatchProxy.proxy(new Object[]{googleMarker, updatableAttributes, callback}, null, changeQuickRedirect, true, 44282, new Class[]{CGoogleMarker.class, CMapMarkerUpdatableAttributes.class, OnIconUpdateCallback.class}).isSupported) {
            return;
        }
        // 有旋转角度时，在后台线程重新生成旋转后的 icon
        if (updatableAttributes.getIconRotate() != null) {
            mExecutorService.submit(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44284, new Class[0]).isSupported) {
                        return;
                    }
                    callback.onIconUpdate(googleMarker.createIconDataWidthRotate(updatableAttributes.getIconRotate()));
                }
            });
        } else {
            callback.onIconUpdate(null);
        }
    }

    public interface OnIconUpdateCallback {
        void onIconUpdate(CGoogleMarker.IconPropertyModel propertyModel);
    }

}
