package com.ctrip.basecomponents.gallery.model;

import com.ctrip.basecomponents.gallerydetail.model.ImageItem;

import java.io.Serializable;

public class GalleryImageItem extends ImageItem implements Serializable {

    /**
     * cell style types
     */
    public static final String  TYPE_CELLSTYLE_HEADER   = "image_header";
    /**
     * setCellStyleType accepts any string, so a style matches one of these constants only when the
     * caller passes the same text.
     */
    public static final String  TYPE_CELLSTYLE_TITLE    = "title_cell";
    public static final String  TYPE_CELLSTYLE_IMAGE    = "image_cell";
    public static final String  TYPE_CELLSTYLE_TIPS     = "tips_cell";
    public static final String  TYPE_CELLSTYLE_MORE     = "more_cell";

    public  enum GalleryImageType {
        TYPE_PHOTO, TYPE_VIDEO, TYPE_360, TYPE_VR
    }

    private GalleryImageType    imageType;
    /**
     * Starts equal to TYPE_CELLSTYLE_IMAGE, so an item whose style is never set counts as an image
     * cell.
     */
    private String      cellStyleType = "image_cell"; //Cell Types
    private String      cellTitle;
    private String      classA; // 第一层分类
    private String      classB; // 第二层分类
    private String      classS; // 特色分类
    private boolean     isSpecial;
    /**
     * allCount and leftCount are stored as given; nothing here bounds them or keeps leftCount
     * within allCount.
     */
    private int         allCount;
    private int         leftCount;

    private String copyright;

    /**
     * Defaults the media kind to photo, so getImageType is non-null unless setImageType(null) is
     * called.
     */
    public GalleryImageItem() {
        imageType = GalleryImageType.TYPE_PHOTO;
    }

    public int getAllCount() {
        return allCount;
    }

    public String getCellStyleType() {
        return cellStyleType;
    }

    public String getCellTitle() {
        return cellTitle;
    }

    public String getClassA() {
        return classA;
    }

    public String getClassB() {
        return classB;
    }

    public String getClassS() {
        return classS;
    }

    public String getCopyright() {
        return copyright;
    }

    public GalleryImageType getImageType() {
        return imageType;
    }

    public int getLeftCount() {
        return leftCount;
    }

    public boolean isSpecial() {
        return isSpecial;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public void setCellStyleType(String cellStyleType) {
        this.cellStyleType = cellStyleType;
    }

    public void setCellTitle(String cellTitle) {
        this.cellTitle = cellTitle;
    }

    public void setClassA(String classA) {
        this.classA = classA;
    }

    public void setClassB(String classB) {
        this.classB = classB;
    }

    public void setClassS(String classS) {
        this.classS = classS;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setImageType(GalleryImageType imageType) {
        this.imageType = imageType;
    }

    public void setLeftCount(int leftCount) {
        this.leftCount = leftCount;
    }

    public void setSpecial(boolean special) {
        isSpecial = special;
    }
}
