/*
 * Single shared image loader that forwards loadImage and getBitmap to a delegate supplied through
 * setDelegate. The delegate must be set before either call, because checkInitialized throws
 * IllegalStateException while it is null. The private constructor leaves the holder's instance as
 * the only one.
 */
package app.shared;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Feature：图片加载的代理类<p>
 */
public class UIImageLoaderProxy implements ImageLoader2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Created on the first getInstance call that reaches it; the JVM initialises the holder
         * class once.
         */
        private static final UIImageLoaderProxy INSTANCE = new UIImageLoaderProxy();
    }

    public static UIImageLoaderProxy getInstance(){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 32736, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (UIImageLoaderProxy) patchProxyResult.result;
        }
        return InstanceHolder.INSTANCE;
    }

    /**
     * Target of every forwarded call; null until setDelegate, and replaceable at any time.
     */
    private ImageLoader2 delegate;

    /**
     * Callbacks a loader reports through: start, failure with the cause, and completion with the
     * bitmap.
     */
    public interface ImageLoadingListener {
        void onLoadingStarted(String uri, ImageView view);
        void onLoadingFailed(String uri, ImageView view, Throwable failReason);
        void onLoadingComplete(String uri, ImageView view, Bitmap loadedImage);
    }

    @Override
    public void loadImage(String uri, ImageLoadingListener loadingListener) {
        if (PatchProxy.proxy(new Object[]{uri, loadingListener}, this, changeQuickRedirect, false, 32737, new Class[]{String.class, ImageLoadingListener.class}).isSupported) {
            return;
        }
        // Fails fast with IllegalStateException before any delegate call when none is set.
        checkInitialized();
        delegate.loadImage(uri, loadingListener);
    }

    private UIImageLoaderProxy(){
    }


    @Override
    public Bitmap getBitmap(String imageUri) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{imageUri}, this, changeQuickRedirect, false, 32738, new Class[]{String.class});
        if (patchProxyResult.isSupported) {
            return (Bitmap) patchProxyResult.result;
        }
        checkInitialized();
        return delegate.getBitmap(imageUri);
    }

    /**
     * Later calls replace the delegate; passing null makes the next load or getBitmap throw again.
     */
    public void setDelegate(ImageLoader2 delegate) {
        this.delegate = delegate;
    }

    private void checkInitialized(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32739, new Class[0]).isSupported) {
            return;
        }
        if(delegate == null){
            throw new IllegalStateException("BaseUIImageLoaderProxy must init before use it");
        }
    }
}
