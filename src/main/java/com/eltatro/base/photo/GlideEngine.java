/*
 * Supplies one shared ImageEngine that shows the image at a Uri in an ImageView through Glide.
 * Callers get the object from getInstance, which creates it lazily under a class lock, because the
 * constructor is private. Each load method first asks PatchProxy whether to skip its own body;
 * otherwise it hands the Uri to Glide, which loads it asynchronously and binds the result to the
 * view. The cache lookup returns null, so callers must cope without a cached bitmap.
 */
package com.eltatro.base.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class GlideEngine implements ImageEngine  {
    /**
     * Passed to every PatchProxy.proxy call in this class. When the returned result is marked
     * supported, the method returns that result and does not run its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 单例
     */
    private static GlideEngine instance;

    public static GlideEngine getInstance() {
        // Every exit calls AppMethodBeat.o with the same id as this entry call, so the proxy
        // branch and the normal branch each close the trace.
        AppMethodBeat.i(68942);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, 7890, new Class[0], GlideEngine.class);
        if (proxy.isSupported) {
            GlideEngine result = (GlideEngine)proxy.result;
            AppMethodBeat.o(68942);
            return result;
        } else {
            // The outer null check avoids taking the lock once the engine exists. The inner check,
            // made while holding the lock, stops two threads that both saw null from each building
            // an engine.
            if (GlideEngine.instance == null) {
                synchronized(GlideEngine.class) {
                    if (GlideEngine.instance == null) {
                        GlideEngine.instance = new GlideEngine();
                    }
                }
            }

            GlideEngine current = GlideEngine.instance;
            AppMethodBeat.o(68942);
            return current;
        }
    }

    private GlideEngine() {
    }

    /**
     * 拿缓存图片，此实现不提供，始终返回null
     */
    @Override
    public Bitmap getCacheBitmap(@NonNull Context context, @NonNull Uri uri, int width, int height) throws Exception {

        return null;
    }

    /**
     * 加载普通图片
     */
    @Override
    public void loadPhoto(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        AppMethodBeat.i(68943);
        if (PatchProxy.proxy(new Object[]{context, uri, imageView}, this, changeQuickRedirect, false, 7891, new Class[]{Context.class, Uri.class, ImageView.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68943);
            return;
        }
        // Glide picks its request manager from context, so with an Activity the request follows
        // that Activity's lifecycle.
        Glide.with(context)
                .load(uri)
                .into(imageView);
        AppMethodBeat.o(68943);
    }


    /**
     * 加载GIF动图，直接加载
     */
    @Override
    public void loadGif(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        AppMethodBeat.i(68945);
        if (PatchProxy.proxy(new Object[]{context, uri, imageView}, this, changeQuickRedirect, false, 7893, new Class[]{Context.class, Uri.class, ImageView.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68945);
            return;
        }

        // This is the same chain as loadPhoto. Without asBitmap, Glide decodes a GIF source to an
        // animated drawable, so the view plays the animation.
        Glide.with(context)
                .load(uri)
                .into(imageView);
        AppMethodBeat.o(68945);
    }

    /**
     * 加载GIF动图
     */
    @Override
    public void loadGifAsBitmap(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        AppMethodBeat.i(68944);
        if (PatchProxy.proxy(new Object[]{context, uri, imageView}, this, changeQuickRedirect, false, 7892, new Class[]{Context.class, Uri.class, ImageView.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68944);
            return;
        }

        // Decoded as a bitmap, so only a static frame of the GIF is shown.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .into(imageView);
        AppMethodBeat.o(68944);
    }

}
