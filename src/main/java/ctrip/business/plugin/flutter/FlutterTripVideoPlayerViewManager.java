/*
 * Keeps one shared registry of full-screen handlers for video players and routes full-screen
 * requests through it. Callers register and unregister handlers, and openFullScreen asks each one
 * in turn whether it takes the request. If no handler accepts, or none is registered, it opens a
 * single-item gallery page that plays the given URL. All reads and writes of the handler list lock
 * on the class object.
 */
package ctrip.business.plugin.flutter;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.base.ui.gallery.Gallery;
import ctrip.base.ui.gallery.ImageItem;
import ctrip.base.ui.gallery.PhotoViewDetailEvent;
import ctrip.base.ui.gallery.PhotoViewDetailOption;
import ctrip.business.plugin.InvokFromPlatform;
import ctrip.business.plugin.model.CTVideoPlayerPagerParams;
import ctrip.foundation.ProguardKeep;

import java.util.ArrayList;
import java.util.List;

@ProguardKeep
public class FlutterTripVideoPlayerViewManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * handleFullScreen should return true to claim a request; openFullScreen stops at the first
     * handler that returns true, and a false return passes the request on.
     */
    @ProguardKeep
    public interface IHandlerFullScreen {
        boolean handleFullScreen(String videoId, String videoUrl);
    }

    /**
     * Holds the shared instance. The JVM creates it once, thread-safely, the first time
     * getInstance reads INSTANCE and so initializes this class.
     */
    public static class FlutterTripVideoPlayerViewManagerHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final FlutterTripVideoPlayerViewManager INSTANCE;

        static {
            AppMethodBeat.i(100348);
            INSTANCE = new FlutterTripVideoPlayerViewManager();
            AppMethodBeat.o(100348);
        }

        private FlutterTripVideoPlayerViewManagerHolder() {}
    }

    /**
     * Each constructed instance gets its own empty list; getInstance always hands out the holder's
     * instance.
     */
    public FlutterTripVideoPlayerViewManager() {
        AppMethodBeat.i(100349);
        this.fullScreensHandlerList = new ArrayList<>();
        AppMethodBeat.o(100349);
    }

    public static FlutterTripVideoPlayerViewManager getInstance() {
        AppMethodBeat.i(100350);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 37372, new Class[0], FlutterTripVideoPlayerViewManager.class);
        if (proxyResult.isSupported) {
            FlutterTripVideoPlayerViewManager instance = (FlutterTripVideoPlayerViewManager) proxyResult.result;
            AppMethodBeat.o(100350);
            return instance;
        }
        FlutterTripVideoPlayerViewManager instance2 = FlutterTripVideoPlayerViewManagerHolder.INSTANCE;
        AppMethodBeat.o(100350);
        return instance2;
    }

    /**
     * Kept in registration order, which is the order openFullScreen asks handlers in. Duplicates
     * are not filtered, so one handler added twice is asked twice.
     */
    private List<IHandlerFullScreen> fullScreensHandlerList;

    /**
     * A null handler is ignored. The catch logs the Matrix exit before rethrowing, so a failing
     * add still closes the trace.
     */
    public void addFullScreenHandler(IHandlerFullScreen iHandlerFullScreen) {
        AppMethodBeat.i(100351);
        if (PatchProxy.proxy(new Object[]{iHandlerFullScreen}, this, changeQuickRedirect, false, 37373, new Class[]{IHandlerFullScreen.class}, void.class).isSupported) {
            AppMethodBeat.o(100351);
        } else if (iHandlerFullScreen != null) {
            // The lock is the class object, not this instance, so it serializes access across
            // every instance.
            synchronized (FlutterTripVideoPlayerViewManager.class) {
                try {
                    this.fullScreensHandlerList.add(iHandlerFullScreen);
                } catch (Throwable th) {
                    AppMethodBeat.o(100351);
                    throw th;
                }
            }
            AppMethodBeat.o(100351);
        } else {
            AppMethodBeat.o(100351);
        }
    }

    /**
     * List.remove drops only the first equal entry, so a handler added twice stays registered once
     * after one call. Null is ignored.
     */
    public void removeFullScreenHandler(IHandlerFullScreen iHandlerFullScreen) {
        AppMethodBeat.i(100352);
        if (PatchProxy.proxy(new Object[]{iHandlerFullScreen}, this, changeQuickRedirect, false, 37374, new Class[]{IHandlerFullScreen.class}, void.class).isSupported) {
            AppMethodBeat.o(100352);
        } else if (iHandlerFullScreen != null) {
            synchronized (FlutterTripVideoPlayerViewManager.class) {
                try {
                    this.fullScreensHandlerList.remove(iHandlerFullScreen);
                } catch (Throwable th) {
                    AppMethodBeat.o(100352);
                    throw th;
                }
            }
            AppMethodBeat.o(100352);
        } else {
            AppMethodBeat.o(100352);
        }
    }

    public void openFullScreen(Activity activity, String mUid, String videoUrl, PhotoViewDetailEvent photoViewDetailEvent) {
        AppMethodBeat.i(100353);
        if (PatchProxy.proxy(new Object[]{activity, mUid, videoUrl, photoViewDetailEvent}, this, changeQuickRedirect, false, 37375, new Class[]{Activity.class, String.class, String.class, PhotoViewDetailEvent.class}, void.class).isSupported) {
            AppMethodBeat.o(100353);
            return;
        }
        // This unlocked emptiness check only skips the loop early; the locked copy below is what
        // the loop reads.
        if (this.fullScreensHandlerList != null && !this.fullScreensHandlerList.isEmpty()) {
            List<IHandlerFullScreen> handlers;
            synchronized (FlutterTripVideoPlayerViewManager.class) {
                // Iterating over a copy lets handlers register or unregister during the callbacks
                // without a ConcurrentModificationException, and the lock is not held while
                // handler code runs.
                handlers = new ArrayList<>(this.fullScreensHandlerList);
            }
            for (IHandlerFullScreen it : handlers) {
                // With handlers [A, B] where A returns false and B returns true, B takes the
                // request, the method returns, and the fallback page never opens.
                if (it != null && it.handleFullScreen(mUid, videoUrl)) {
                    AppMethodBeat.o(100353);
                    return;
                }
            }
        }
        // Reached when the list is empty or every handler declined.
        openDebugPhotoViewDetailPage(activity, mUid, videoUrl, photoViewDetailEvent);
        AppMethodBeat.o(100353);
    }

    /**
     * Builds a gallery option around one ImageItem whose video params hold only the URL, then
     * opens the photo detail page with the caller's event listener.
     */
    public void openDebugPhotoViewDetailPage(Activity activity, String mUid, String videoUrl, PhotoViewDetailEvent photoViewDetailEvent) {
        AppMethodBeat.i(100354);
        if (PatchProxy.proxy(new Object[]{activity, mUid, videoUrl, photoViewDetailEvent}, this, changeQuickRedirect, false, 37376, new Class[]{Activity.class, String.class, String.class, PhotoViewDetailEvent.class}, void.class).isSupported) {
            AppMethodBeat.o(100354);
            return;
        }
        ArrayList<ImageItem> arrayList = new ArrayList<>();
        ImageItem imageItem = new ImageItem();
        CTVideoPlayerPagerParams createParams = new CTVideoPlayerPagerParams();
        createParams.videoUrl = videoUrl;
        imageItem.videoPlayerModelParams = createParams;
        arrayList.add(imageItem);
        PhotoViewDetailOption photoViewDetailOption = new PhotoViewDetailOption();
        // Index 0 selects the only item in the list.
        photoViewDetailOption.position = 0;
        photoViewDetailOption.businessCode = "test";
        photoViewDetailOption.images = arrayList;
        // The download control stays available while the share button is hidden.
        photoViewDetailOption.hideDownload = false;
        photoViewDetailOption.needHideShareBtn = true;
        // The caller's uid becomes the gallery's video id, the same value handlers receive as
        // videoId.
        photoViewDetailOption.videoId = mUid;
        photoViewDetailOption.platform = InvokFromPlatform.NATIVE;
        Gallery.openPhotoViewDetailPage(activity, photoViewDetailOption, photoViewDetailEvent);
        AppMethodBeat.o(100354);
    }
}
