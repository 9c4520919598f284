package com.ctrip.ibu.framework.baseview.widget.imagepicker.bean;

import java.io.Serializable;

/**
 * One image of the device's media store, as listed by ImageUtil.fetchImages. Two items are the
 * same image when their paths are equal.
 */
public class ImageItem implements Serializable {
    public String name;       //图片的名字
    public String path;       //图片的路径
    public long size;         //图片的大小
    public int width;         //图片的宽度
    public int height;        //图片的高度
    public String mimeType;   //图片的类型
    public long addTime;      //图片的创建时间

    /**
     * Takes over every property of other (e.g. the edited copy of this image).
     */
    public void apply(ImageItem other) {
        if (other == null) {
            return;
        }
        name = other.name;
        path = other.path;
        size = other.size;
        width = other.width;
        height = other.height;
        mimeType = other.mimeType;
        addTime = other.addTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageItem)) {
            return false;
        }
        ImageItem item = (ImageItem) o;
        return path == null ? item.path == null : path.equalsIgnoreCase(item.path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.toLowerCase().hashCode();
    }
}
