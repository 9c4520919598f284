/*
 * Describes one gallery list entry. GalleryPluginTask.transList copies each non-null field into a
 * GalleryImageItem, maps imageType "1", "2" and "3" to the video, 360 and VR types, and copies the
 * three int group fields unconditionally.
 */
package com.ctrip.basecomponents.plugin.model;

import ctrip.foundation.ProguardKeep;

import java.io.Serializable;

/**
 * Any other imageType value, including "0", leaves the item's type at its GalleryImageItem
 * default.
 */
@ProguardKeep
public class CRNGalleryImageItem implements Serializable {

    /**
     * 类别A
     */
    public String classA;

    /**
     * 类别B
     */
    public String classB;

    /**
     * 类别S
     */
    public String classS;

    /**
     * 版权信息
     */
    public String copyright;

    /**
     * 是否是优图
     */
    public Boolean isSpecial;

    /**
     * 资源类型(美图是0 视频是1 360是2 VR是3)
     */
    public String imageType;

    /**
     * 图片名称
     */
    public String name;

    /**
     * 图片描述
     */
    public String imageDescription;

    /**
     * 标题跳转链接
     */
    public String titleJumpUrl;

    /**
     * 图片链接
     */
    public String url;

    /**
     * 缩略图链接
     */
    public String thumbnailURL;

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
    public int groupCount;

}
