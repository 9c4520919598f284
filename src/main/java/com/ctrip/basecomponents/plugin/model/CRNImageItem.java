/*
 * One photo for the gallery detail pager; GalleryPluginTask.transToImageItemListForDetail copies
 * every field, nulls included, into an ImageItem, and itemCountInGroup becomes groupCount.
 */
package com.ctrip.basecomponents.plugin.model;

import ctrip.business.plugin.model.CTVideoPlayerPagerParams;
import ctrip.foundation.ProguardKeep;

import java.io.Serializable;

@ProguardKeep
public class CRNImageItem implements Serializable {

    /**
     * 图片名称
     */
    public String imageTitle;

    /**
     * 图片描述
     */
    public String imageDescription;

    /**
     * 标题跳转链接
     */
    public String titleJumpUrl;

    /**
     * 图片分类
     */
    public String category;

    /**
     * 图片链接
     */
    public String imageUrl;

    /**
     * 缩略图链接
     */
    public String imageThumbnailUrl;

    /**
     * 图片组ID
     */
    public int groupId;

    /**
     * 图片在组内的ID，从0开始计数
     */
    public int itemIdInGroup;

    /**
     * 图片组内的总数量，包括自身
     */
    public int itemCountInGroup;

    /**
     * Passed as is to ImageItem.setVideoPlayerModelParams; a null value is forwarded too.
     */
    public CTVideoPlayerPagerParams videoPlayerModel;

}
