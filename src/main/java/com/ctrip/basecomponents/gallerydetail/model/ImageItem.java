package com.ctrip.basecomponents.gallerydetail.model;

import java.io.Serializable;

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
}
