/*
 * Holds the gallery page's settings in a Serializable object that its nested builder fills, so the
 * image list and resize size travel with it, while each ImageItem's transient player model does
 * not. The builder owns one config instance, and each setter writes one field and returns the
 * builder for chaining. build hands back that same instance, and readers then use plain getters.
 * Fields never set keep Java defaults (false, 0, null), except showEndTipsType, which starts as
 * NONE.
 */
package com.ctrip.basecomponents.gallerydetail.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What the large-image gallery page shows and how: the images, the first one, the buttons and
 * indicators, and what happens past the last image. Passed to the page in its intent.
 */
public class GalleryDetailConfig implements Serializable {

    /**
     * What paging past the last image does.
     */
    public enum EndTipsTypeEnum {
        // nothing: the last image is the end
        NONE,
        // a tip shows and the pager springs back to the last image
        END_TOAST
    }

    /**
     * Stored as given. Null stays null, and the getter returns this same list object.
     */
    private ArrayList<ImageItem> arrayList;
    /**
     * No check ties this to the size of arrayList, so a value outside it is stored unchanged.
     */
    private int position;
    private String buName;
    private String pageId;
    private boolean showLeftBackButton;
    private boolean hideDowloadBtn;
    private boolean fromCRNOrHybrid;
    private boolean shouldRotate;
    private boolean hideIndexIndicator;
    private boolean showPageControl;
    /**
     * Starts as NONE so a config that never sets it has no end tip. setShowEndTipsType2 can still
     * overwrite it with null.
     */
    private EndTipsTypeEnum showEndTipsType = EndTipsTypeEnum.NONE;
    /**
     * Null unless setImageLoadSetImageResize2 is called.
     */
    private ImageLoadSetImageResize imageLoadSetImageResize;

    public ArrayList<ImageItem> getArrayList() {
        return arrayList;
    }

    public int getPosition() {
        return position;
    }

    public String getBuName() {
        return buName;
    }

    public String getPageId() {
        return pageId;
    }

    public boolean isShowLeftBackButton() {
        return showLeftBackButton;
    }

    public boolean isHideDowloadBtn() {
        return hideDowloadBtn;
    }

    public boolean isFromCRNOrHybrid() {
        return fromCRNOrHybrid;
    }

    public boolean isShouldRotate() {
        return shouldRotate;
    }

    public boolean isHideIndexIndicator() {
        return hideIndexIndicator;
    }

    /**
     * Whether the dots indicator under the images shows.
     */
    public boolean showPageControl() {
        return showPageControl;
    }

    public EndTipsTypeEnum getShowEndTipsType() {
        return showEndTipsType;
    }

    public ImageLoadSetImageResize getImageLoadSetImageResize() {
        return imageLoadSetImageResize;
    }

    public static class GalleryDetailConfigBuilder {
        /**
         * build returns this object, not a copy. Setter calls made after build still change the
         * config already handed out, and a second build returns the same object.
         */
        private final GalleryDetailConfig config = new GalleryDetailConfig();

        public GalleryDetailConfigBuilder setArrayList2(ArrayList<ImageItem> arrayList) {
            config.arrayList = arrayList;
            return this;
        }

        public GalleryDetailConfigBuilder setPosition2(int position) {
            config.position = position;
            return this;
        }

        public GalleryDetailConfigBuilder setBuName2(String buName) {
            config.buName = buName;
            return this;
        }

        public GalleryDetailConfigBuilder setPageId2(String pageId) {
            config.pageId = pageId;
            return this;
        }

        public GalleryDetailConfigBuilder setShowLeftBackButton2(boolean show) {
            config.showLeftBackButton = show;
            return this;
        }

        public GalleryDetailConfigBuilder setHideDowloadBtn2(boolean hide) {
            config.hideDowloadBtn = hide;
            return this;
        }

        public GalleryDetailConfigBuilder setFromCRNOrHybrid2(boolean fromCRNOrHybrid) {
            config.fromCRNOrHybrid = fromCRNOrHybrid;
            return this;
        }

        public GalleryDetailConfigBuilder setShouldRotate(boolean shouldRotate) {
            config.shouldRotate = shouldRotate;
            return this;
        }

        public GalleryDetailConfigBuilder setHideIndexIndicator(boolean hide) {
            config.hideIndexIndicator = hide;
            return this;
        }

        public GalleryDetailConfigBuilder setShowPageControl(boolean show) {
            config.showPageControl = show;
            return this;
        }

        /**
         * The value is not checked, so passing null replaces the NONE default with null.
         */
        public GalleryDetailConfigBuilder setShowEndTipsType2(EndTipsTypeEnum type) {
            config.showEndTipsType = type;
            return this;
        }

        public GalleryDetailConfigBuilder setImageLoadSetImageResize2(ImageLoadSetImageResize resize) {
            config.imageLoadSetImageResize = resize;
            return this;
        }

        public GalleryDetailConfig build() {
            return config;
        }
    }
}
