/*
 * Describes one image from the media store: its URI and file paths, display text, selection state
 * and database fields. Two instances are equal when their id fields match, and that id also serves
 * as the string identifier.
 */
package com.ctrip.basecomponents.pic.support;

import java.io.Serializable;

/**
 * Describe：ImageInfo
 * Function：图片信息
 */
public class ImageInfo implements Serializable{

    private static final long serialVersionUID = 1L;

//////////////////////////////////////>>>>>uri<<<<<<<</////

    /**
     * 相册名字
     */
    public  String album;

    /**
     * 图片URI<br>
     * 例如：<em>content://media/external/images/media/50305</em>
     */
    public String uri;

    /**
     * 图片名<br>
     * 是显示在下方的文字
     */
    public String displayName = "";

    /**
     * 图片昵称
     */
    public String nickName = "";

    /**
     * 描述<br>
     * 可以在图片详情底部添加自己的描述
     */
    public String desp = "";

    /**
     * 当前条目的选择状态
     */
    public boolean isChecked = false;

    /**
     * 当前条目叠加选择的位置
     */
    public int position = -1;

//////////////////////////////////////>>>>>path<<<<<<<</////

    /**
     * 图片路径
     */
    public String path;


    public String imageType;

    public String allPath;
    public String editPath;

//////////////////////////////////////>>>>>database<<<<<<<</////

    /**
     * 拍照日期
     */
    public String createTime;

    /**
     * 图片在数据库中对应的ID
     */
    public int id;

    public int rotate;

    /**
     * 所在位置
     */
    public int index;

//////////////////////////////////////>>>>>others<<<<<<<</////
    /**
     * 缩略图URI
     */
    public String thumbPath;


    /**
     * Only allPath is set from the argument and every other field keeps its default, so id is 0
     * and uri and path are null.
     */
    public static ImageInfo obtain(String query) {
        ImageInfo image = new ImageInfo();
        image.allPath = query;
        return image;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only id is compared, so two records with different paths but the same id, such as 50305,
        // count as the same image.
        return ((o instanceof ImageInfo) && o != null && (o instanceof ImageInfo) && this.id == ((ImageInfo)o).id);
    }

    /**
     * 获取id的字符串形式
     */
    public String getLocalIdentifier() {
        // Renders the id in decimal, so 50305 becomes "50305", and an instance built by obtain
        // gives "0".
        return String.valueOf(id);
    }

}
