/*
 * Holds the input for the gallery detail pager: GalleryPluginTask.openGalleryDetailPager reads the
 * start index and the photo list, and reads the meta flags when meta is present, otherwise using
 * its own defaults.
 */
package com.ctrip.basecomponents.plugin.model;

import ctrip.foundation.ProguardKeep;

import java.io.Serializable;
import java.util.List;

@ProguardKeep
public class CRNGalleryDetailParams implements Serializable {

    public int showPhotoIndex;
    public Meta meta;
    public List<CRNImageItem> photoList;
    public String shareDataList;

    @ProguardKeep
    public static class Meta implements Serializable {
        public String businessCode;
        public boolean hideSaveImageButton;
        public String pageId;
        public boolean shouldRotate = true;
        public boolean hideIndexIndicator;//是否隐藏页码指示
    }

}
