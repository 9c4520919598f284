/*
 * Collects the settings and items for one gallery screen: the item list, a product-line value, tab
 * names for the all, other and special tabs, flags for which numbers and tabs to show, footer text
 * and link, a title, an aspect ratio and a per-section cell limit. Options are made either with
 * the no-argument constructor plus setters or with the nested Builder. Builder's build copies its
 * fields into a new instance and supplies localized default tab names. Two derived getters turn
 * stored settings into usable values: getShowImageRatioNum maps the ratio enum to a number, and
 * getShowCellsOfSection turns the raw limit into a cap.
 */
package com.ctrip.basecomponents.gallery.model;

import com.ctrip.basecomponents.gallery.GalleryBase;
import com.ctrip.basecomponents.utils.BaseCompLanguage;
import com.eltatro.train.R;

import java.io.Serializable;
import java.util.ArrayList;

public class GalleryOption implements Serializable {
    private GalleryBase customViewClass;
    private ArrayList<GalleryImageItem> items;         //所有数据
    private String buChanel; //产品线
    private boolean isShowFirstNumber; //显示分组
    private boolean isShowSecondNumber; // 显示标题后面的数字
    private boolean isShowSpecial;
    private String bottomInfo, bottomInfoUrl, galleryTitle;
    private boolean isShowSecond; //第二tab，图片/视频
    private String allKey, otherKey, specialKey;  //tab 名称
    private ImageAspectRatioType aspectRatio; //宽高比，4:3,1:1,6:R,
    /**
     * Raw limit as set; getShowCellsOfSection replaces it with the cap it computes, so
     * getCellsOfSection afterwards returns that cap.
     */
    private int cellsOfSection; //每个分组最多显示个数

    /**
     * getShowImageRatioNum maps Type11 to 1, Type43 to 4/3 and TypeR6 to 2.45.
     */
    public enum ImageAspectRatioType {
        Type11, Type43, TypeR6
    }

    public GalleryBase getCustomViewClass() {
        return null;
    }

    public void setCustomViewClass(GalleryBase customViewClass) {
    }

    public String getAllKey() {
        return allKey;
    }

    public ImageAspectRatioType getAspectRatio() {
        return aspectRatio;
    }

    public String getBottomInfo() {
        return bottomInfo;
    }

    public String getBottomInfoUrl() {
        return bottomInfoUrl;
    }

    public String getBuChanel() {
        return buChanel;
    }

    public int getCellsOfSection() {
        return cellsOfSection;
    }

    public String getGalleryTitle() {
        return galleryTitle;
    }

    /**
     * Returns the list held by this option itself, not a copy, so changes made through it are seen
     * by every holder of the same list.
     */
    public ArrayList<GalleryImageItem> getItems() {
        return items;
    }

    public String getOtherKey() {
        return otherKey;
    }

    /**
     * A stored value below 6, including the default 0, becomes 10000, and 6 or more becomes 6; the
     * result is written back into cellsOfSection. A later call therefore sees the new value:
     * starting from 3, the first call returns 10000 and the second returns 6.
     */
    public int getShowCellsOfSection() {
        if (cellsOfSection < 6) {
            cellsOfSection = 10000;
        } else {
            cellsOfSection = 6;
        }
        return cellsOfSection;
    }

    /**
     * Type43 gives 4f / 3, about 1.333, TypeR6 gives 2.45, and Type11 or a null ratio falls
     * through to 1.
     */
    public float getShowImageRatioNum() {
        if (aspectRatio != null) {
            if (aspectRatio == ImageAspectRatioType.Type43) {
                return 4f / 3;
            } else if (aspectRatio == ImageAspectRatioType.TypeR6) {
                return 2.45f;

            }
        }
        return 1;
    }

    public String getSpecialKey() {
        return specialKey;
    }

    public boolean isShowFirstNumber() {
        return isShowFirstNumber;
    }

    public boolean isShowSecond() {
        return isShowSecond;
    }

    public boolean isShowSecondNumber() {
        return isShowSecondNumber;
    }

    public boolean isShowSpecial() {
        return isShowSpecial;
    }

    public void setAllKey(String allKey) {
        this.allKey = allKey;
    }

    public void setAspectRatio(ImageAspectRatioType aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setBottomInfo(String bottomInfo) {
        this.bottomInfo = bottomInfo;
    }

    public void setBottomInfoUrl(String bottomInfoUrl) {
        this.bottomInfoUrl = bottomInfoUrl;
    }

    public void setBuChanel(String buChanel) {
        this.buChanel = buChanel;
    }

    public void setCellsOfSection(int cellsOfSection) {
        this.cellsOfSection = cellsOfSection;
    }

    public void setGalleryTitle(String galleryTitle) {
        this.galleryTitle = galleryTitle;
    }

    public void setItems(ArrayList<GalleryImageItem> items) {
        this.items = items;
    }

    public void setOtherKey(String otherKey) {
        this.otherKey = otherKey;
    }

    public void setShowFirstNumber(boolean showFirstNumber) {
        isShowFirstNumber = showFirstNumber;
    }

    public void setShowSecond(boolean showSecond) {
        isShowSecond = showSecond;
    }

    public void setShowSecondNumber(boolean showSecondNumber) {
        isShowSecondNumber = showSecondNumber;
    }

    public void setShowSpecial(boolean showSpecial) {
        isShowSpecial = showSpecial;
    }

    public void setSpecialKey(String specialKey) {
        this.specialKey = specialKey;
    }

    /**
     * Leaves every field at its Java default, so allKey, otherKey and specialKey are null here,
     * unlike in options made by Builder.
     */
    public GalleryOption() {

    }

    /**
     * Copies each builder field once, so later calls on the same Builder leave this option
     * unchanged, except that the items list is the same object, not a copy.
     */
    private GalleryOption(Builder builder) {
        items = builder.items;
        buChanel = builder.buChanel;
        aspectRatio = builder.aspectRatio;
        isShowFirstNumber = builder.showFirstNumber;
        isShowSecondNumber = builder.showSecondNumber;
        isShowSecond = builder.showSecond;
        isShowSpecial = builder.showSpecial;
        bottomInfoUrl = builder.bottomInfoUrl;
        bottomInfo = builder.bottomInfo;
        galleryTitle = builder.galleryTitle;
        allKey = builder.allKey;
        otherKey = builder.otherKey;
        specialKey = builder.specialKey;
        cellsOfSection = builder.cellsOfSection;
    }

    public static class Builder {
        private ArrayList<GalleryImageItem> items;
        private String buChanel;
        private boolean showFirstNumber;
        private boolean showSecondNumber;
        private boolean showSecond;
        private boolean showSpecial;
        /**
         * The allKey and otherKey defaults are looked up through BaseCompLanguage when the Builder
         * is created; specialKey defaults to a fixed literal.
         */
        private String bottomInfo, bottomInfoUrl, galleryTitle, allKey = BaseCompLanguage.getString(R.string.key_gallery_all),
                otherKey = BaseCompLanguage.getString(R.string.key_gallery_other),
                specialKey = "特色";
        private ImageAspectRatioType aspectRatio; //宽高比，4:3,1:1,6:R,
        /**
         * No Builder method sets this, so built options start with 0, which getShowCellsOfSection
         * turns into 10000.
         */
        private int cellsOfSection;

        public Builder() {
        }

        /**
         * Each call makes a new option from the builder's current state, so one Builder can
         * produce several options that share its items list.
         */
        public GalleryOption build() {
            return new GalleryOption(this);
        }

        public Builder allKey(String allKey) {
            this.allKey = allKey;
            return this;

        }

        public Builder aspectRatio(ImageAspectRatioType aspectRatio) {
            this.aspectRatio = aspectRatio;
            return this;
        }


        public Builder bottomInfo(String bottomInfo) {
            this.bottomInfo = bottomInfo;
            return this;
        }

        public Builder bottomInfoUrl(String bottomInfoUrl) {
            this.bottomInfoUrl = bottomInfoUrl;
            return this;
        }

        public Builder buChanel(String buChanel) {
            this.buChanel = buChanel;
            return this;
        }

        public Builder galleryTitle(String galleryTitle) {
            this.galleryTitle = galleryTitle;
            return this;
        }

        public Builder items(ArrayList<GalleryImageItem> items) {
            this.items = items;
            return this;
        }

        public Builder otherKey(String otherKey) {
            this.otherKey = otherKey;
            return this;
        }

        public Builder showFirstNumber(boolean showFirstNumber) {
            this.showFirstNumber = showFirstNumber;
            return this;
        }

        public Builder showSecond(boolean showSecond) {
            this.showSecond = showSecond;
            return this;
        }

        public Builder showSecondNumber(boolean showSecondNumber) {
            this.showSecondNumber = showSecondNumber;
            return this;
        }

        public Builder showSpecial(boolean showSpecial) {
            this.showSpecial = showSpecial;
            return this;
        }

        public Builder specialKey(String specialKey) {
            this.specialKey = specialKey;
            return this;
        }

    }
}
