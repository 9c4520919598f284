/*
 * Wraps Glide for the app's image needs: showing urls in image views, loading bitmaps
 * asynchronously or blocking, downloading originals to a file or into the disk cache, and reading
 * or clearing caches. Each path resolves its context and options from the config given to
 * lazyInit, falling back to the foundation context and simple options, and rewrites http urls to
 * https when the config asks. toRequestOptions turns DisplayImageOptions into Glide request
 * options; view and listener work moves to the main thread through runOnMain, while downloads to
 * disk run on a background thread and block there on Glide's future.
 */
package ctrip.business.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

import ctrip.business.imageloader.listener.DrawableInfoListener;
import ctrip.business.imageloader.listener.DrawableLoadListener;
import ctrip.business.imageloader.view.CtripImageInfo;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.business.imageloader.listener.ImageSaveListener;
import ctrip.foundation.util.threadUtils.ThreadUtils;
import ctrip.foundation.FoundationContextHolder;

/**
 * The app's image loader, on Glide: display into image views, load bitmaps, and read its disk
 * cache. Options not given fall back to the defaults set through lazyInit.
 */
public class CtripImageLoader {

    /**
     * Built when the class loads, so getInstance needs no lock.
     */
    private static final CtripImageLoader INSTANCE = new CtripImageLoader();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until lazyInit; each reader then falls back to defaults, so loading works before init.
     */
    private CtripImageLoaderConfig config;

    public static CtripImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces the config outright; only calls made afterwards see the new context, default
     * options and https mode.
     */
    public void lazyInit(CtripImageLoaderConfig config) {
        this.config = config;
    }

    private Context appContext() {
        // The config's context wins; otherwise the foundation context, which may also be null, as
        // the callers check.
        if (config != null && config.getContext() != null) {
            return config.getContext();
        }
        return FoundationContextHolder.getContext();
    }

    private DisplayImageOptions defaultOptions() {
        if (config != null && config.getDefaultDisplayImageOptions() != null) {
            return config.getDefaultDisplayImageOptions();
        }
        return DisplayImageOptions.createSimple();
    }

    private String fixUrl(String url) {
        if (url != null && config != null && config.isHttpsMode() && url.startsWith("http://")) {
            return "https://" + url.substring("http://".length());
        }
        return url;
    }

    private RequestOptions toRequestOptions(DisplayImageOptions options) {
        RequestOptions requestOptions = new RequestOptions();
        // For placeholder, error and fallback alike a drawable wins over a resource id, and an id
        // of 0 means none is set.
        if (options.getImageOnLoading() != null) {
            requestOptions = requestOptions.placeholder(options.getImageOnLoading());
        } else if (options.getImageResOnLoading() != 0) {
            requestOptions = requestOptions.placeholder(options.getImageResOnLoading());
        }
        if (options.getImageOnFail() != null) {
            requestOptions = requestOptions.error(options.getImageOnFail());
        } else if (options.getImageResOnFail() != 0) {
            requestOptions = requestOptions.error(options.getImageResOnFail());
        }
        if (options.getImageForEmptyUri() != null) {
            // Glide shows the fallback when the model is null, which displayImage passes for an
            // empty url.
            requestOptions = requestOptions.fallback(options.getImageForEmptyUri());
        } else if (options.getImageResForEmptyUri() != 0) {
            requestOptions = requestOptions.fallback(options.getImageResForEmptyUri());
        }
        // Memory caching follows the inverse flag; disk caching is either Glide's automatic choice
        // or off.
        requestOptions = requestOptions.skipMemoryCache(!options.isCacheInMemory())
                .diskCacheStrategy(options.isCacheOnDisk() ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE);
        // Other bitmap configs leave Glide's default decode format.
        if (options.getBitmapConfig() == Bitmap.Config.RGB_565) {
            requestOptions = requestOptions.format(DecodeFormat.PREFER_RGB_565);
        }
        ImageResizeOptions resize = options.getImageResizeOptions();
        // Both sides must be positive, e.g. 200 by 0 leaves the size to Glide.
        if (resize != null && resize.width > 0 && resize.height > 0) {
            requestOptions = requestOptions.override(resize.width, resize.height);
        }
        // Other scale types add no scale transformation.
        if (options.getScaleType() == ImageView.ScaleType.CENTER_CROP) {
            requestOptions = requestOptions.centerCrop();
        } else if (options.getScaleType() == ImageView.ScaleType.FIT_CENTER) {
            requestOptions = requestOptions.fitCenter();
        } else if (options.getScaleType() == ImageView.ScaleType.CENTER_INSIDE) {
            requestOptions = requestOptions.centerInside();
        }
        RoundParams round = options.getRoundParams();
        if (round != null) {
            float[] radii = round.getCornersRadii();
            // Per-corner radii win over a single radius; the array is read at 0 to 3 as top-left,
            // top-right, bottom-right and bottom-left, so it needs four entries.
            if (radii != null) {
                requestOptions = transformAfterScale(requestOptions, options.getScaleType(), new GranularRoundedCorners(radii[0], radii[1], radii[2], radii[3]));
            } else if (round.getRadius() >= 1000) {
                requestOptions = transformAfterScale(requestOptions, options.getScaleType(), new CircleCrop());
            } else if (round.getRadius() > 0) {
                requestOptions = transformAfterScale(requestOptions, options.getScaleType(), new RoundedCorners((int) round.getRadius()));
            }
        }
        if (options.isStaticImage()) {
            // Static images get no animation from Glide.
            requestOptions = requestOptions.dontAnimate();
        }
        return requestOptions;
    }

    /**
     * Glide's transform replaces the transformation that centerCrop and the like set above, so the
     * matching scale step is passed again ahead of the rounding: the image is scaled first and its
     * corners cut after. With no matching scale type only the rounding runs.
     */
    private static RequestOptions transformAfterScale(RequestOptions requestOptions, ImageView.ScaleType scaleType, Transformation<Bitmap> round) {
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            return requestOptions.transform(new CenterCrop(), round);
        } else if (scaleType == ImageView.ScaleType.FIT_CENTER) {
            return requestOptions.transform(new FitCenter(), round);
        } else if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
            return requestOptions.transform(new CenterInside(), round);
        }
        return requestOptions.transform(round);
    }

    private void runOnMain(Runnable runnable) {
        // On the main thread the work runs at once, inside the caller's call; on any other thread
        // it is posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public void displayImage(String url, ImageView imageView) {
        displayImage(url, imageView, null, (DrawableLoadListener) null);
    }

    public void displayImage(String url, ImageView imageView, DisplayImageOptions options) {
        displayImage(url, imageView, options, (DrawableLoadListener) null);
    }

    public void displayImage(String url, ImageView imageView, DisplayImageOptions options, final ImageLoadListener listener) {
        // Adapts a bitmap listener: the loaded drawable is turned into a bitmap by toBitmap, which
        // can give null.
        displayImage(url, imageView, options, listener == null ? null : new DrawableLoadListener() {
            @Override
            public void onLoadingStarted(String imageUri, ImageView view) {
                listener.onLoadingStarted(imageUri, view);
            }

            @Override
            public void onLoadingFailed(String imageUri, ImageView view, Throwable failReason) {
                listener.onLoadingFailed(imageUri, view, failReason);
            }

            @Override
            public void onLoadingComplete(String imageUri, ImageView view, Drawable loadedImage) {
                listener.onLoadingComplete(imageUri, view, toBitmap(loadedImage));
            }
        });
    }

    public void displayImage(final String url, final ImageView imageView, DisplayImageOptions options, final DrawableLoadListener listener) {
        // A null view returns at once and the listener hears nothing.
        if (imageView == null) {
            return;
        }
        // Options and url are resolved on the calling thread, before the hop to the main thread.
        final DisplayImageOptions displayOptions = options == null ? defaultOptions() : options;
        final String loadUrl = fixUrl(url);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // The listener gets the url as passed, before the https rewrite, in every
                // callback.
                if (listener != null) {
                    listener.onLoadingStarted(url, imageView);
                }
                RequestBuilder<Drawable> request;
                try {
                    // An empty url loads null, so the empty-uri image set by toRequestOptions is
                    // shown.
                    request = Glide.with(imageView).load(TextUtils.isEmpty(loadUrl) ? null : loadUrl);
                } catch (IllegalArgumentException e) {
                    // the view's activity is already destroyed
                    return;
                }
                request = request.apply(toRequestOptions(displayOptions));
                // Cross-fade only with a positive duration that is not ignored.
                if (displayOptions.getFadeDuration() > 0 && !displayOptions.isIgnoreFade()) {
                    request = request.transition(DrawableTransitionOptions.withCrossFade(displayOptions.getFadeDuration()));
                }
                if (listener != null) {
                    request = request.listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            listener.onLoadingFailed(url, imageView, e != null ? e : new Exception("image load failed"));
                            // Returning false lets Glide go on to set the error image on the view.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Every listener gets the plain completion; a DrawableInfoListener
                            // then also gets the one with the intrinsic size, so it hears of one
                            // load twice.
                            listener.onLoadingComplete(url, imageView, resource);
                            if (listener instanceof DrawableInfoListener) {
                                CtripImageInfo imageInfo = new CtripImageInfo();
                                imageInfo.setWidth(resource.getIntrinsicWidth());
                                imageInfo.setHeight(resource.getIntrinsicHeight());
                                ((DrawableInfoListener) listener).onLoadingComplete(url, imageView, resource, imageInfo);
                            }
                            // Returning false lets Glide put the resource into the view.
                            return false;
                        }
                    });
                }
                // Starting a request into a view clears any request Glide still has pending on
                // that view.
                request.into(imageView);
            }
        });
    }

    public void loadBitmap(String url, ImageLoadListener listener) {
        loadBitmap(url, null, listener);
    }

    public void loadBitmap(final String url, DisplayImageOptions options, final ImageLoadListener listener) {
        final Context context = appContext();
        // A missing context fails at once on the calling thread, before any hop to the main
        // thread.
        if (context == null) {
            if (listener != null) {
                listener.onLoadingFailed(url, null, new IllegalStateException("no context"));
            }
            return;
        }
        final DisplayImageOptions displayOptions = options == null ? defaultOptions() : options;
        final String loadUrl = fixUrl(url);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // No view takes part, so every callback gets null for it.
                    listener.onLoadingStarted(url, null);
                }
                Glide.with(context).asBitmap().load(loadUrl).apply(toRequestOptions(displayOptions))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                if (listener != null) {
                                    listener.onLoadingComplete(url, null, resource);
                                }
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                if (listener != null) {
                                    listener.onLoadingFailed(url, null, new Exception("image load failed: " + url));
                                }
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                            }
                        });
            }
        });
    }

    /**
     * Loads and decodes the image on the calling thread (not the main thread); null on failure.
     */
    public Bitmap loadBitmapSync(String url, DisplayImageOptions options) {
        Context context = appContext();
        // Null without a context or url; no request is made.
        if (context == null || TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            // submit().get() blocks until Glide has decoded the image; a load failure, an
            // interruption or Glide's refusal to wait on the main thread all end in the catch and
            // null.
            return Glide.with(context).asBitmap().load(fixUrl(url))
                    .apply(toRequestOptions(options == null ? defaultOptions() : options)).submit().get();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The disk-cached file of the image, without loading it; null when not cached.
     */
    public File getFileFromDiskCache(String url) {
        Context context = appContext();
        if (context == null || TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            // onlyRetrieveFromCache makes Glide fail instead of fetching, which the catch turns
            // into null; the call still blocks while Glide looks in its cache.
            return Glide.with(context).downloadOnly().load(fixUrl(url))
                    .apply(new RequestOptions().onlyRetrieveFromCache(true)).submit().get();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Downloads the original bytes of the image (no decoding, resizing or re-encoding) and writes
     * them to filePath, on a background thread. The display options, when given, only take part
     * in the download request (e.g. its disk-cache choice); the saved file is the original.
     */
    public void saveOriginImage(final String url, final String filePath, final DisplayImageOptions options, final ImageSaveListener listener) {
        if (listener != null) {
            // Runs on the caller's thread before the checks, so a rejected save reports started
            // and then failed.
            listener.onSaveStarted();
        }
        final Context context = appContext();
        if (context == null || TextUtils.isEmpty(url) || TextUtils.isEmpty(filePath)) {
            if (listener != null) {
                listener.onSaveFailed(context == null ? "no context" : "empty url or file path");
            }
            return;
        }
        ThreadUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                String error = null;
                try {
                    // downloadOnly hands back a file from the disk cache, so the strategy keeps
                    // source data: AUTOMATIC when caching on disk, DATA otherwise, never NONE;
                    // without options Glide's default strategy applies.
                    RequestOptions requestOptions = options == null ? new RequestOptions()
                            : new RequestOptions().diskCacheStrategy(options.isCacheOnDisk() ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.DATA);
                    File source = Glide.with(context).downloadOnly().load(fixUrl(url)).apply(requestOptions).submit().get();
                    if (source == null) {
                        error = "image download failed: " + url;
                    } else {
                        // Copies the cached bytes as they are, overwriting any file already at
                        // filePath.
                        copyFile(source, new File(filePath));
                    }
                } catch (Exception e) {
                    // An exception without a message is reported by its toString, which names its
                    // class.
                    error = e.getMessage() == null ? e.toString() : e.getMessage();
                }
                // Success and failure are reported from the background task, not on the main
                // thread.
                if (listener != null) {
                    if (error == null) {
                        listener.onSaveSuccess();
                    } else {
                        listener.onSaveFailed(error);
                    }
                }
            }
        });
    }

    /**
     * Downloads the image into the disk cache on a background thread and hands the cached file to
     * the listener, or the failure. The display options, when given, choose the disk-cache use.
     */
    public void fetchToDiskCache(final String url, final DisplayImageOptions options, final ImageCacheController.ImageDownloadListener listener) {
        final Context context = appContext();
        if (context == null || TextUtils.isEmpty(url)) {
            if (listener != null) {
                // Rejections report on the caller's thread as an IllegalArgumentException.
                listener.onFail(new IllegalArgumentException(context == null ? "no context" : "empty url"));
            }
            return;
        }
        ThreadUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                try {
                    RequestOptions requestOptions = options == null ? new RequestOptions()
                            : new RequestOptions().diskCacheStrategy(options.isCacheOnDisk() ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.DATA);
                    // Same strategy as saveOriginImage; the file handed on belongs to Glide's disk
                    // cache.
                    File file = Glide.with(context).downloadOnly().load(fixUrl(url)).apply(requestOptions).submit().get();
                    if (listener != null) {
                        if (file != null) {
                            listener.onSuccess(file);
                        } else {
                            // A null file becomes an IOException so onFail always gets an
                            // exception.
                            listener.onFail(new java.io.IOException("image download failed: " + url));
                        }
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        // Like success, failures are reported from the background task.
                        listener.onFail(e);
                    }
                }
            }
        });
    }

    private static void copyFile(File source, File target) throws java.io.IOException {
        File parent = target.getParentFile();
        // Missing parent directories are created before the target is opened.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        java.io.InputStream in = new java.io.FileInputStream(source);
        try {
            // Opening the target truncates any existing file; the nested finally blocks close the
            // output, then the input, even when a read, write or the other close throws.
            java.io.OutputStream out = new java.io.FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    public boolean isInDiskCache(String url) {
        // Blocks like getFileFromDiskCache and shares its thread rules.
        return getFileFromDiskCache(url) != null;
    }

    public void clearMemorycaches() {
        final Context context = appContext();
        if (context == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // Glide requires clearMemory on the main thread, which runOnMain provides.
                Glide.get(context).clearMemory();
            }
        });
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof android.graphics.drawable.BitmapDrawable) {
            // A BitmapDrawable gives its own bitmap, not a copy.
            return ((android.graphics.drawable.BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without a positive intrinsic size, such as a plain color reporting -1, give
        // null.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        // Others are drawn once into a new ARGB_8888 bitmap of their intrinsic size.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
