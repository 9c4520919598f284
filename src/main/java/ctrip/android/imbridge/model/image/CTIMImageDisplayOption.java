/*
 * Mutable settings for showing one picture, built from the URL and view and then adjusted through
 * setters. Most setters return this so calls can be chained; setImageWidth and setImageHeight
 * return nothing. An image helper reads the values, and calculateSize fills a missing size from
 * the view before loading.
 */
package ctrip.android.imbridge.model.image;

import android.widget.ImageView;

/**
 * How one picture is to be shown: the URL and view, its placeholders (-1 = the helper's default),
 * size, shape and quality.
 */
public class CTIMImageDisplayOption {
    private String imageUrl;
    private ImageView imageView;
    private ImageType imageType;
    /**
     * Pictures are drawn in the normal shape unless a setter changes it.
     */
    private DisplayType displayType = DisplayType.NORMAL;
    /**
     * -1 means no resource was chosen. CTIMImageDisplayHelper only draws the fail resource when
     * this is not -1 and needDefaultRes is true.
     */
    private int failResId = -1;
    private int loadingResId = -1;
    /**
     * True by default, so the fail resource is used as soon as one is set.
     */
    private boolean needDefaultRes = true;
    private boolean needLoadingStatus = true;
    private boolean fullQuality;
    private boolean staticGif = true;
    /**
     * Width and height stay 0 until set or until calculateSize finds a positive size.
     */
    private int imageWidth;
    private int imageHeight;
    /**
     * hasRoundCorner does not read this value; only the four corner fields count there.
     */
    private float radius;
    private float borderWidth;
    private int borderColor;
    /**
     * Per-corner radii, set together through setCorners.
     */
    private float topLeft;
    private float topRight;
    private float bottomRight;
    private float bottomLeft;

    public CTIMImageDisplayOption(String imageUrl, ImageView imageView) {
        this.imageUrl = imageUrl;
        this.imageView = imageView;
    }

    /**
     * Takes the view's laid-out size where no size was set.
     */
    public void calculateSize() {
        // The method returns at once only when both dimensions are already positive. If only one
        // is set, both are replaced; for example, width 100 with height 0 becomes the view's
        // measured size.
        if (imageView == null || (imageWidth > 0 && imageHeight > 0)) {
            return;
        }
        // The measured size is preferred. Before layout, getWidth is 0, so the code falls through
        // to the layout params.
        if (imageView.getWidth() > 0 && imageView.getHeight() > 0) {
            imageWidth = imageView.getWidth();
            imageHeight = imageView.getHeight();
        } else if (imageView.getLayoutParams() != null
                && imageView.getLayoutParams().width > 0 && imageView.getLayoutParams().height > 0) {
            // Only fixed pixel sizes reach here, because MATCH_PARENT and WRAP_CONTENT are
            // negative. If neither source has a positive size, the fields keep their old values.
            imageWidth = imageView.getLayoutParams().width;
            imageHeight = imageView.getLayoutParams().height;
        }
    }

    public boolean hasRoundCorner() {
        // True when any single corner is above 0. For example, corners of (0, 0, 8, 8) round only
        // the bottom.
        return topLeft > 0 || topRight > 0 || bottomRight > 0 || bottomLeft > 0;
    }

    /**
     * The arguments run clockwise from the top-left corner.
     */
    public CTIMImageDisplayOption setCorners(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
        return this;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public ImageType getImageType() {
        return imageType;
    }

    public CTIMImageDisplayOption setImageType(ImageType imageType) {
        this.imageType = imageType;
        return this;
    }

    public DisplayType getDisplayType() {
        return displayType;
    }

    public CTIMImageDisplayOption setDisplayType(DisplayType displayType) {
        this.displayType = displayType;
        return this;
    }

    public int getFailResId() {
        return failResId;
    }

    public CTIMImageDisplayOption setFailResId(int failResId) {
        this.failResId = failResId;
        return this;
    }

    public int getLoadingResId() {
        return loadingResId;
    }

    public CTIMImageDisplayOption setLoadingResId(int loadingResId) {
        this.loadingResId = loadingResId;
        return this;
    }

    public boolean isNeedDefaultRes() {
        return needDefaultRes;
    }

    public CTIMImageDisplayOption setNeedDefaultRes(boolean needDefaultRes) {
        this.needDefaultRes = needDefaultRes;
        return this;
    }

    public boolean isNeedLoadingStatus() {
        return needLoadingStatus;
    }

    public CTIMImageDisplayOption setNeedLoadingStatus(boolean needLoadingStatus) {
        this.needLoadingStatus = needLoadingStatus;
        return this;
    }

    public boolean isFullQuality() {
        return fullQuality;
    }

    public CTIMImageDisplayOption setFullQuality(boolean fullQuality) {
        this.fullQuality = fullQuality;
        return this;
    }

    public boolean isStaticGif() {
        return staticGif;
    }

    public CTIMImageDisplayOption setStaticGif(boolean staticGif) {
        this.staticGif = staticGif;
        return this;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    /**
     * Unlike most setters here, this one cannot be chained.
     */
    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public float getRadius() {
        return radius;
    }

    public CTIMImageDisplayOption setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public CTIMImageDisplayOption setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        return this;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public CTIMImageDisplayOption setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        return this;
    }

    public float getTopLeft() {
        return topLeft;
    }

    public float getTopRight() {
        return topRight;
    }

    public float getBottomRight() {
        return bottomRight;
    }

    public float getBottomLeft() {
        return bottomLeft;
    }
}
