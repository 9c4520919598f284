/*
 * Options for the gallery list; GalleryPluginTask.openGalleryPager passes each non-null field to
 * GalleryOption.Builder, so a null field leaves the builder's default in place.
 */
package com.ctrip.basecomponents.plugin.model;

import ctrip.foundation.ProguardKeep;

import java.io.Serializable;
import java.util.List;

@ProguardKeep
public class CRNGalleryParams implements Serializable {

    public String galleryTitle;

    public String buChanel;

    /**
     * Only "1" (Type43) and "2" (TypeR6) take effect; any other value is ignored.
     */
    public String aspectRatio;

    public Boolean isShowFirstNumber;

    public Boolean isShowSecondNumber;

    public Boolean isShowSecond;

    public Boolean isShowSpecial;

    public String bottomInfoUrl;

    public String bottomInfo;

    public List<CRNGalleryImageItem> items;

    public String allKey;

    public String otherKey;

    public String specialKey;

}
