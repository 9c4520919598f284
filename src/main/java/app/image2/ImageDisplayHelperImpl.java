/*
 * Adapts the chat kit's image-display interface to CtripImageLoader and Fresco. displayImage and
 * loadBitmap both first turn a CTIMImageDisplayOption into DisplayImageOptions through
 * buildDisplayOptions, which also writes the chosen placeholder ids and sizes back into the
 * option. displayImage tags the ImageView with the URL and checks that tag in each callback, so
 * results for a URL the view no longer shows are dropped. loadBitmap only forwards callbacks.
 * Cache lookups go to the loader's disk cache, and pause and resume act on Fresco's image
 * pipeline.
 */
package app.image2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.eltatro.train.R;

import ctrip.android.imbridge.callback.CTIMDrawableLoadCallback;
import ctrip.android.imbridge.callback.CTIMImageLoadCallback;
import ctrip.android.imbridge.helper.CTIMImageDisplayHelper;
import ctrip.android.imbridge.model.image.CTIMImageDisplayOption;
import ctrip.android.imbridge.model.image.DisplayType;
import ctrip.android.imbridge.model.image.ImageType;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.ImageResizeOptions;
import ctrip.business.imageloader.RoundParams;
import ctrip.business.imageloader.listener.DrawableLoadListener;
import ctrip.business.imageloader.listener.ImageLoadListener;

import java.io.File;

public class ImageDisplayHelperImpl extends CTIMImageDisplayHelper {
    @Override
    public void displayImage(CTIMImageDisplayOption option, final CTIMDrawableLoadCallback drawableCallback) {
        // Options are built before the null check. buildDisplayOptions returns null for a null
        // option, so both conditions cover that case.
        final DisplayImageOptions displayOptions = buildDisplayOptions(option);
        if (option == null || displayOptions == null) {
            return;
        }
        // For an empty URL nothing is loaded, and the fail image is shown only if defaults are
        // wanted. By now buildDisplayOptions has replaced -1 with a real drawable id.
        if (TextUtils.isEmpty(option.getImageUrl())) {
            if (option.isNeedDefaultRes() && option.getImageView() != null)
                option.getImageView().setImageResource(option.getFailResId());
            return;
        }
        // The tag records which URL the view is waiting for; isTagMatching compares it in every
        // callback below.
        if (option.getImageView() != null)
            option.getImageView().setTag(option.getImageUrl());

        CtripImageLoader.getInstance().displayImage(option.getImageUrl(), option.getImageView(), displayOptions, new DrawableLoadListener() {

            @Override
            public void onLoadingFailed(String s, ImageView imageView, Throwable throwable) {
                // A view reused for another URL carries a different tag, so this stale result is
                // ignored and the caller's callback is not told.
                if (!isTagMatching(imageView, s))
                    return;
                if (imageView != null) {
                    // A null tag is not a String, so isTagMatching treats any later callback on
                    // this view as a match.
                    imageView.setTag(null);
                    if (option.isNeedDefaultRes() && option.getFailResId() != -1) {
                        imageView.setImageResource(option.getFailResId());
                    }
                }
                if (drawableCallback != null)
                    drawableCallback.onLoadingFailed(s, imageView, throwable);
            }

            @Override
            public void onLoadingComplete(String s, ImageView imageView, Drawable drawable) {
                if (!isTagMatching(imageView, s))
                    return;
                if (imageView != null)
                    imageView.setTag(drawable == null ? null : s);
                if (drawableCallback != null)
                    drawableCallback.onLoadingComplete(s, imageView, drawable);

            }

            @Override
            public void onLoadingStarted(String s, ImageView imageView) {
                if (!isTagMatching(imageView, s))
                    return;
                if (imageView != null && option.isNeedLoadingStatus() && option.getLoadingResId() != -1)
                    imageView.setImageResource(option.getLoadingResId());
                if (drawableCallback != null)
                    drawableCallback.onLoadingStarted(s, imageView);

            }
        });

    }

    /**
     * Besides building the loader options, this mutates the option: it calculates its size,
     * resolves -1 placeholders and may overwrite width and height.
     */
    private DisplayImageOptions buildDisplayOptions(CTIMImageDisplayOption option) {
        if (option == null)
            return null;
        option.calculateSize();
        //默认为-1，使用默认假象
        int failRes = option.getFailResId();
        int loadingRes = option.getLoadingResId();
        ImageType imageType = option.getImageType();
        if (imageType != null) {
            // Avatar types use their own placeholder for both failure and loading, ignoring ids
            // already on the option. They get 45 dp square only when neither side is positive, so
            // width 0 with height 30 keeps the given size.
            switch (imageType) {
                case SINGLE_USER:
                    failRes = R.drawable.chat_user_icon_default;
                    loadingRes = failRes;
                    if (option.getImageHeight() <= 0 && option.getImageWidth() <= 0) {
                        option.setImageHeight(DensityUtils.dp2px(45));
                        option.setImageWidth(DensityUtils.dp2px(45));
                    }
                    break;
                case GROUP_CHAT:
                    failRes = R.drawable.chat_group_default;
                    loadingRes = failRes;
                    if (option.getImageHeight() <= 0 && option.getImageWidth() <= 0) {
                        option.setImageHeight(DensityUtils.dp2px(45));
                        option.setImageWidth(DensityUtils.dp2px(45));
                    }
                    break;
                case AI_ROBOT:
                    failRes = R.drawable.imkit_avatar_robot;
                    loadingRes = failRes;
                    if (option.getImageHeight() <= 0 && option.getImageWidth() <= 0) {
                        option.setImageHeight(DensityUtils.dp2px(45));
                        option.setImageWidth(DensityUtils.dp2px(45));
                    }
                default:
            }

        }

        // Any id still at -1 falls back to the generic image default.
        if (failRes == -1)
            failRes = R.drawable.imkit_image_default;
        if (loadingRes == -1)
            loadingRes = R.drawable.imkit_image_default;
        //保存到option，确保在获取缺省图时缺省的一致性
        option.setFailResId(failRes);
        option.setLoadingResId(loadingRes);
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true).cacheOnDisk(true).setTapToRetryEnabled(false);
        // RGB_565 uses 2 bytes per pixel and has no alpha. Full quality uses RGBA_F16 (8 bytes) on
        // Android O and later, and ARGB_8888 (4 bytes) before that.
        if (!option.isFullQuality())
            builder.setBitmapConfig(Bitmap.Config.RGB_565);
        else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                builder.setBitmapConfig(Bitmap.Config.RGBA_F16);
            else
                builder.setBitmapConfig(Bitmap.Config.ARGB_8888);
        }
        if (option.isNeedDefaultRes())
            builder.showImageOnFail(failRes)
                    .showImageForEmptyUri(failRes);
        if (option.isNeedLoadingStatus())
            builder.showImageOnLoading(loadingRes);
        DisplayType displayStyle = option.getDisplayType();
        // ROUND and ROUND_BORDER use a fixed radius of 1000 and then force a 50 dp square size.
        // This replaces any size set earlier, including the 45 dp avatar default.
        if (displayStyle == DisplayType.ROUND || displayStyle == DisplayType.ROUND_BORDER) {
            RoundParams roundParams = new RoundParams(1000, option.getBorderWidth(), option.getBorderColor())
                    .setIgnoreFade(true);
            builder.setRoundParams(roundParams);
            //圆角默认ImageSize为50 * 50
            option.setImageWidth(DensityUtils.dp2px(50));
            option.setImageHeight(DensityUtils.dp2px(50));
        } else if (option.getRadius() > 0) {   //如果是圆角，需要忽略其他的一些值
            builder.setRoundParams(new RoundParams(option.getRadius(), option.getBorderWidth(), option.getBorderColor())
                    .setIgnoreFade(true));
        } else if (option.hasRoundCorner()) {
            RoundParams roundParams = new RoundParams();
            roundParams.setIgnoreFade(true)
                    .setCornersRadii(option.getTopLeft(), option.getTopRight(), option.getBottomRight(), option.getBottomLeft());
            builder.setRoundParams(roundParams);
        }
        // Resizing applies only when both sides are positive; with one side at 0 the image is not
        // resized.
        if (option.getImageHeight() > 0 && option.getImageWidth() > 0)
            builder.setImageResizeOptions(new ImageResizeOptions(option.getImageWidth(), option.getImageHeight()));

        builder.setCacheHierarchy(false);
        builder.setStaticImage(option.isStaticGif());
        return builder.build();
    }

    /**
     * Returns false only when the view holds a String tag that differs from the URL, ignoring
     * case. A null view, an empty URL, or a null or non-String tag all count as a match. For
     * example, tag "A.png" and URL "a.png" match.
     */
    private boolean isTagMatching(ImageView imageView, String url) {
        if (imageView == null || TextUtils.isEmpty(url))
            return true;
        Object tag = imageView.getTag();
        if (tag instanceof String) {
            return ((String) tag).equalsIgnoreCase(url);
        } else
            return true;
    }

    @Override
    public File getFileFromCache(String s) {
        // Returns null for an empty URL or a URL not in the disk cache; otherwise it returns the
        // cached file.
        if (TextUtils.isEmpty(s))
            return null;

        if (CtripImageLoader.getInstance().isInDiskCache(s))
            return CtripImageLoader.getInstance().getFileFromDiskCache(s);
        return null;
    }

    @Override
    public boolean isInDiskCache(String s) {
        return CtripImageLoader.getInstance().isInDiskCache(s);
    }

    @Override
    public void loadBitmap(CTIMImageDisplayOption option, final CTIMImageLoadCallback imageCallback) {
        final DisplayImageOptions displayOptions = buildDisplayOptions(option);
        if (option == null || displayOptions == null) {
            return;
        }
        // There is no view tag here, so every callback is passed straight through.
        CtripImageLoader.getInstance().loadBitmap(option.getImageUrl(), displayOptions, new ImageLoadListener() {
            @Override
            public void onLoadingComplete(String s, ImageView imageView, Bitmap bitmap) {
                if (imageCallback != null)
                    imageCallback.onLoadingComplete(s, imageView, bitmap);

            }

            @Override
            public void onLoadingFailed(String s, ImageView imageView, Throwable throwable) {
                if (imageCallback != null)
                    imageCallback.onLoadingFailed(s, imageView, throwable);
            }

            @Override
            public void onLoadingStarted(String s, ImageView imageView) {
                if (imageCallback != null)
                    imageCallback.onLoadingStarted(s, imageView);
            }
        });
    }

    /**
     * pause load picture
     */
    @Override
    public void pauseLoad() {
        // Any exception from getting or pausing the pipeline is swallowed, leaving loading as it
        // was.
        try {
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            if (imagePipeline != null) {
                imagePipeline.pause();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * resume picture load
     */
    @Override
    public void resumeLoad() {
        // Same as pauseLoad: exceptions are swallowed and loading stays as it was.
        try {
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            if (imagePipeline != null) {
                imagePipeline.resume();
            }
        } catch (Exception ignored) {
        }
    }

}
