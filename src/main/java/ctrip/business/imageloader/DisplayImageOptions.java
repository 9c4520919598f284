/*
 * Per-request display choices for the image loader: placeholders for loading, failure and an empty
 * URI (by resource id or Drawable), memory and disk caching, scale type, bitmap config, decode
 * size, rounding, fade, and image-format switches. A Builder gathers them with chained setters,
 * and build() copies its fields into a new instance whose fields are all final. cloneFrom loads an
 * existing instance back into a builder, so a variant can be made from a default without touching
 * it. The getters only read stored values, except isIgnoreFade, which also consults the rounding
 * parameters.
 */
package ctrip.business.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DisplayImageOptions {

    private final int imageResOnLoading;
    private final int imageResOnFail;
    private final int imageResForEmptyUri;
    private final Drawable imageOnLoading;
    private final Drawable imageOnFail;
    private final Drawable imageForEmptyUri;
    private final boolean cacheInMemory;
    private final boolean cacheOnDisk;
    private final ImageView.ScaleType scaleType;
    private final Bitmap.Config bitmapConfig;
    private final ImageResizeOptions imageResizeOptions;
    private final RoundParams roundParams;
    private final int fadeDuration;
    private final boolean staticImage;
    private final boolean tapToRetryEnabled;
    private final boolean webpEnable;
    private final boolean avifEnable;
    private final boolean cacheHierarchy;
    private final boolean ignoreFade;

    /**
     * Takes a snapshot of every builder field, so the builder can be changed or reused afterwards
     * without affecting this instance; the Drawable, ImageResizeOptions and RoundParams objects
     * are shared by reference, not duplicated.
     */
    private DisplayImageOptions(Builder builder) {
        imageResOnLoading = builder.imageResOnLoading;
        imageResOnFail = builder.imageResOnFail;
        imageResForEmptyUri = builder.imageResForEmptyUri;
        imageOnLoading = builder.imageOnLoading;
        imageOnFail = builder.imageOnFail;
        imageForEmptyUri = builder.imageForEmptyUri;
        cacheInMemory = builder.cacheInMemory;
        cacheOnDisk = builder.cacheOnDisk;
        scaleType = builder.scaleType;
        bitmapConfig = builder.bitmapConfig;
        imageResizeOptions = builder.imageResizeOptions;
        roundParams = builder.roundParams;
        fadeDuration = builder.fadeDuration;
        staticImage = builder.staticImage;
        tapToRetryEnabled = builder.tapToRetryEnabled;
        webpEnable = builder.webpEnable;
        avifEnable = builder.avifEnable;
        cacheHierarchy = builder.cacheHierarchy;
        ignoreFade = builder.ignoreFade;
    }

    /**
     * Cached in memory and on disk, nothing shown while loading or on failure.
     */
    public static DisplayImageOptions createSimple() {
        // Every other option keeps its Builder default: resource ids 0, drawables, scale type,
        // bitmap config, resize and rounding null, fade 0, tap to retry and cacheHierarchy true,
        // and the remaining switches false.
        return new Builder().cacheInMemory(true).cacheOnDisk(true).build();
    }

    /**
     * 0 means no resource was given, since the builder field starts at 0.
     */
    public int getImageResOnLoading() {
        return imageResOnLoading;
    }

    public int getImageResOnFail() {
        return imageResOnFail;
    }

    public int getImageResForEmptyUri() {
        return imageResForEmptyUri;
    }

    /**
     * Stored apart from getImageResOnLoading; setting the Drawable does not clear the resource id,
     * so both can be present at once.
     */
    public Drawable getImageOnLoading() {
        return imageOnLoading;
    }

    public Drawable getImageOnFail() {
        return imageOnFail;
    }

    public Drawable getImageForEmptyUri() {
        return imageForEmptyUri;
    }

    public boolean isCacheInMemory() {
        return cacheInMemory;
    }

    public boolean isCacheOnDisk() {
        return cacheOnDisk;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public Bitmap.Config getBitmapConfig() {
        return bitmapConfig;
    }

    public ImageResizeOptions getImageResizeOptions() {
        return imageResizeOptions;
    }

    public RoundParams getRoundParams() {
        return roundParams;
    }

    /**
     * Stays 0 unless set; no unit or range check is made here.
     */
    public int getFadeDuration() {
        return fadeDuration;
    }

    public boolean isStaticImage() {
        return staticImage;
    }

    public boolean isTapToRetryEnabled() {
        return tapToRetryEnabled;
    }

    public boolean isWebpEnable() {
        return webpEnable;
    }

    public boolean isAvifEnable() {
        return avifEnable;
    }

    public boolean isCacheHierarchy() {
        return cacheHierarchy;
    }

    public boolean isIgnoreFade() {
        // True when either this option's own flag or the rounding's flag asks to skip the fade.
        // For example, setIgnoreFade(false) with new RoundParams().setIgnoreFade(true) still gives
        // true, and a null roundParams leaves only the option's own flag.
        return ignoreFade || (roundParams != null && roundParams.isIgnoreFade());
    }

    public static class Builder {
        private int imageResOnLoading;
        private int imageResOnFail;
        private int imageResForEmptyUri;
        private Drawable imageOnLoading;
        private Drawable imageOnFail;
        private Drawable imageForEmptyUri;
        private boolean cacheInMemory;
        private boolean cacheOnDisk;
        private ImageView.ScaleType scaleType;
        private Bitmap.Config bitmapConfig;
        private ImageResizeOptions imageResizeOptions;
        private RoundParams roundParams;
        private int fadeDuration;
        private boolean staticImage;
        /**
         * Starts true, so a builder made with new Builder() allows tap to retry unless it is
         * turned off.
         */
        private boolean tapToRetryEnabled = true;
        private boolean webpEnable;
        private boolean avifEnable;
        /**
         * Also starts true; the other booleans start false.
         */
        private boolean cacheHierarchy = true;
        private boolean ignoreFade;

        /**
         * The int and Drawable overloads fill separate fields, so calling both keeps both values.
         */
        public Builder showImageOnLoading(int imageRes) {
            imageResOnLoading = imageRes;
            return this;
        }

        public Builder showImageOnLoading(Drawable drawable) {
            imageOnLoading = drawable;
            return this;
        }

        public Builder showImageOnFail(int imageRes) {
            imageResOnFail = imageRes;
            return this;
        }

        public Builder showImageOnFail(Drawable drawable) {
            imageOnFail = drawable;
            return this;
        }

        public Builder showImageForEmptyUri(int imageRes) {
            imageResForEmptyUri = imageRes;
            return this;
        }

        public Builder showImageForEmptyUri(Drawable drawable) {
            imageForEmptyUri = drawable;
            return this;
        }

        public Builder cacheInMemory(boolean cacheInMemory) {
            this.cacheInMemory = cacheInMemory;
            return this;
        }

        public Builder cacheOnDisk(boolean cacheOnDisk) {
            this.cacheOnDisk = cacheOnDisk;
            return this;
        }

        public Builder setScaleType(ImageView.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public Builder setBitmapConfig(Bitmap.Config bitmapConfig) {
            this.bitmapConfig = bitmapConfig;
            return this;
        }

        public Builder setImageResizeOptions(ImageResizeOptions imageResizeOptions) {
            this.imageResizeOptions = imageResizeOptions;
            return this;
        }

        /**
         * Stores this RoundParams object itself, so changing it after build() changes what the
         * built options report, including isIgnoreFade().
         */
        public Builder setRoundParams(RoundParams roundParams) {
            this.roundParams = roundParams;
            return this;
        }

        public Builder setFadeDuration(int fadeDuration) {
            this.fadeDuration = fadeDuration;
            return this;
        }

        public Builder setStaticImage(boolean staticImage) {
            this.staticImage = staticImage;
            return this;
        }

        public Builder setTapToRetryEnabled(boolean tapToRetryEnabled) {
            this.tapToRetryEnabled = tapToRetryEnabled;
            return this;
        }

        public Builder setWebpEnable(boolean webpEnable) {
            this.webpEnable = webpEnable;
            return this;
        }

        public Builder setAvifEnable(boolean avifEnable) {
            this.avifEnable = avifEnable;
            return this;
        }

        public Builder setCacheHierarchy(boolean cacheHierarchy) {
            this.cacheHierarchy = cacheHierarchy;
            return this;
        }

        public Builder setIgnoreFade(boolean ignoreFade) {
            this.ignoreFade = ignoreFade;
            return this;
        }

        /**
         * Starts from every option of options; later calls change the copy only.
         */
        public Builder cloneFrom(DisplayImageOptions options) {
            // A null options argument throws NullPointerException here. The raw ignoreFade field
            // is copied, not isIgnoreFade(), so a fade skip that comes only from roundParams stays
            // tied to that shared RoundParams object.
            imageResOnLoading = options.imageResOnLoading;
            imageResOnFail = options.imageResOnFail;
            imageResForEmptyUri = options.imageResForEmptyUri;
            imageOnLoading = options.imageOnLoading;
            imageOnFail = options.imageOnFail;
            imageForEmptyUri = options.imageForEmptyUri;
            cacheInMemory = options.cacheInMemory;
            cacheOnDisk = options.cacheOnDisk;
            scaleType = options.scaleType;
            bitmapConfig = options.bitmapConfig;
            imageResizeOptions = options.imageResizeOptions;
            roundParams = options.roundParams;
            fadeDuration = options.fadeDuration;
            staticImage = options.staticImage;
            tapToRetryEnabled = options.tapToRetryEnabled;
            webpEnable = options.webpEnable;
            avifEnable = options.avifEnable;
            cacheHierarchy = options.cacheHierarchy;
            ignoreFade = options.ignoreFade;
            return this;
        }

        /**
         * Each call makes a new instance from the current builder values.
         */
        public DisplayImageOptions build() {
            return new DisplayImageOptions(this);
        }
    }
}
