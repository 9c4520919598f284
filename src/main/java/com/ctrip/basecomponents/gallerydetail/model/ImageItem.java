package com.ctrip.basecomponents.gallerydetail.model;

import java.io.Serializable;

import ctrip.base.ui.videoplayer.player.CTVideoPlayerModel;
import ctrip.business.plugin.model.CTVideoPlayerPagerParams;

/**
 * One picture of the gallery detail pages: its large and thumbnail URLs, title, description and
 * title link, its place in its group (group id, index in the group, group size), and where its
 * thumbnail stood on screen when it was opened.
 */
public class ImageItem implements Serializable {

    private String name;
    private String url;
    private String thumbnailURL;
    private String imageDescription;
    private String titleJumpUrl;
    private int groupId;
    private int itemIdInGroup;
    private int groupCount;
    private ThumbImgPosition thumbImgPosition;
    // set for a video item: what to play
    private CTVideoPlayerPagerParams videoPlayerModelParams;
    // the player model the gallery page builds from those parameters when it opens
    private transient CTVideoPlayerModel videoPlayerModel;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnailURL() {
        return thumbnailURL;
    }

    public void setThumbnailURL(String thumbnailURL) {
        this.thumbnailURL = thumbnailURL;
    }

    public String getImageDescription() {
        return imageDescription;
    }

    public void setImageDescription(String imageDescription) {
        this.imageDescription = imageDescription;
    }

    public String getTitleJumpUrl() {
        return titleJumpUrl;
    }

    public void setTitleJumpUrl(String titleJumpUrl) {
        this.titleJumpUrl = titleJumpUrl;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getItemIdInGroup() {
        return itemIdInGroup;
    }

    public void setItemIdInGroup(int itemIdInGroup) {
        this.itemIdInGroup = itemIdInGroup;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }

    public ThumbImgPosition getThumbImgPosition() {
        return thumbImgPosition;
    }

    public void setThumbImgPosition(ThumbImgPosition thumbImgPosition) {
        this.thumbImgPosition = thumbImgPosition;
    }

    public CTVideoPlayerPagerParams getVideoPlayerModelParams() {
        return videoPlayerModelParams;
    }

    public void setVideoPlayerModelParams(CTVideoPlayerPagerParams videoPlayerModelParams) {
        this.videoPlayerModelParams = videoPlayerModelParams;
    }

    public CTVideoPlayerModel getVideoPlayerModel() {
        return videoPlayerModel;
    }

    public void setVideoPlayerModel(CTVideoPlayerModel videoPlayerModel) {
        this.videoPlayerModel = videoPlayerModel;
    }

    /**
     * Whether the large image can grow out of its thumbnail: the thumbnail's place and size on
     * the page before are known.
     */
    public boolean isSupportPositionAnim() {
        return thumbImgPosition != null && thumbImgPosition.getThumbWidth() > 0 && thumbImgPosition.getThumbHeight() > 0;
    }
}
