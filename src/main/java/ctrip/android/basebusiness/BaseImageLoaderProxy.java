/*
 * Forwards image display and bitmap loading to a BaseImageLoader supplied through init, using one
 * process-wide instance held by the nested Holder class. Each forwarding method first checks for a
 * hot patch, then calls checkImageLoaderProxy, then passes its arguments unchanged to the stored
 * loader. checkImageLoaderProxy throws IllegalStateException while no loader is stored, so init
 * must run before any load call. Calling init again replaces the loader for every later call. The
 * two listener interfaces carry the started, complete and failed callbacks handed through to the
 * loader.
 */
package ctrip.android.basebusiness;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class BaseImageLoaderProxy implements BaseImageLoader {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by init. While it is null, every display or load call throws.
     */
    private BaseImageLoader mImageLoader;

    /**
     * Guard shared by all four forwarding methods. It has no return value and either passes or
     * throws.
     */
    private void checkImageLoaderProxy() {
        AppMethodBeat.i(83535);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19112, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(83535);
            return;
        }
        if (this.mImageLoader == null) {
            IllegalStateException illegalStateException = new IllegalStateException("BaseUIImageLoaderProxy must init before use it");
            // The exit marker is recorded before throwing, so the trace still sees a matching exit
            // for this method.
            AppMethodBeat.o(83535);
            throw illegalStateException;
        }
        AppMethodBeat.o(83535);
    }

    /**
     * Holder's static initializer runs on the first access to Holder.instance. The JVM's
     * class-initialization rules build the proxy lazily and exactly once, even across threads.
     */
    public static BaseImageLoaderProxy getInstance() {
        AppMethodBeat.i(83530);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 19107, new Class[0], BaseImageLoaderProxy.class);
        if (proxy.isSupported) {
            BaseImageLoaderProxy baseImageLoaderProxy = (BaseImageLoaderProxy) proxy.result;
            AppMethodBeat.o(83530);
            return baseImageLoaderProxy;
        }
        BaseImageLoaderProxy baseImageLoaderProxy2 = Holder.instance;
        AppMethodBeat.o(83530);
        return baseImageLoaderProxy2;
    }

    @Override // ctrip.android.basebusiness.BaseImageLoader
    public void displayImage(String str, ImageView imageView, DrawableLoadListener drawableLoadListener) {
        AppMethodBeat.i(83531);
        if (PatchProxy.proxy(new Object[]{str, imageView, drawableLoadListener}, this, changeQuickRedirect, false, 19108, new Class[]{String.class, ImageView.class, DrawableLoadListener.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(83531);
            return;
        }
        checkImageLoaderProxy();
        this.mImageLoader.displayImage(str, imageView, drawableLoadListener);
        AppMethodBeat.o(83531);
    }

    /**
     * Has no patch hook or trace markers. Passing null is accepted and makes later calls throw
     * again.
     */
    public void init(BaseImageLoader baseImageLoader) {
        this.mImageLoader = baseImageLoader;
    }

    @Override // ctrip.android.basebusiness.BaseImageLoader
    public void loadBitmap(String str, ImageLoadListener imageLoadListener) {
        AppMethodBeat.i(83532);
        if (PatchProxy.proxy(new Object[]{str, imageLoadListener}, this, changeQuickRedirect, false, 19109, new Class[]{String.class, ImageLoadListener.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(83532);
            return;
        }
        checkImageLoaderProxy();
        this.mImageLoader.loadBitmap(str, imageLoadListener);
        AppMethodBeat.o(83532);
    }

    @Override // ctrip.android.basebusiness.BaseImageLoader
    public void loadBitmap(String str, ImageView imageView, ImageLoadListener imageLoadListener) {
        AppMethodBeat.i(83533);
        if (PatchProxy.proxy(new Object[]{str, imageView, imageLoadListener}, this, changeQuickRedirect, false, 19110, new Class[]{String.class, ImageView.class, ImageLoadListener.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(83533);
            return;
        }
        checkImageLoaderProxy();
        this.mImageLoader.loadBitmap(str, imageView, imageLoadListener);
        AppMethodBeat.o(83533);
    }

    @Override // ctrip.android.basebusiness.BaseImageLoader
    public Bitmap loadBitmapSync(String str) {
        AppMethodBeat.i(83534);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 19111, new Class[]{String.class}, Bitmap.class);
        if (proxy.isSupported) {
            Bitmap bitmap = (Bitmap) proxy.result;
            AppMethodBeat.o(83534);
            return bitmap;
        }
        checkImageLoaderProxy();
        Bitmap loadBitmapSync = this.mImageLoader.loadBitmapSync(str);
        AppMethodBeat.o(83534);
        return loadBitmapSync;
    }

    /**
     * A private constructor leaves Holder as the only place that creates the proxy.
     */
    private BaseImageLoaderProxy() {
    }

    /**
     * Holds the single proxy instance so that creation is deferred until getInstance first reads
     * it.
     */
    public static class Holder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final BaseImageLoaderProxy instance;

        static {
            AppMethodBeat.i(83529);
            instance = new BaseImageLoaderProxy();
            AppMethodBeat.o(83529);
        }

        private Holder() {
        }
    }

    /**
     * Same callback shape as ImageLoadListener, except that completion delivers a Drawable instead
     * of a Bitmap.
     */
    public interface DrawableLoadListener {
        void onLoadingComplete(String str, ImageView imageView, Drawable drawable);

        void onLoadingFailed(String str, ImageView imageView, Throwable th);

        void onLoadingStarted(String str, ImageView imageView);
    }

    public interface ImageLoadListener {
        void onLoadingComplete(String str, ImageView imageView, Bitmap bitmap);

        void onLoadingFailed(String str, ImageView imageView, Throwable th);

        void onLoadingStarted(String str, ImageView imageView);
    }
}
