package com.ctrip.ibu.framework.baseview.widget.imagepicker.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A folder of images: its name, its path, the image shown for it and its images. Two folders are
 * the same when both path and name are equal.
 */
public class ImageFolder implements Serializable {
    public String name;                 //当前文件夹的名字
    public String path;                 //当前文件夹的路径
    public ImageItem cover;             //当前文件夹需要要显示的缩略图，默认为最近的一次图片
    public ArrayList<ImageItem> images; //当前文件夹下所有图片的集合

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageFolder)) {
            return false;
        }
        ImageFolder other = (ImageFolder) o;
        return equalsIgnoreCase(path, other.path) && equalsIgnoreCase(name, other.name);
    }

    private static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    @Override
    public int hashCode() {
        int result = path == null ? 0 : path.toLowerCase().hashCode();
        return 31 * result + (name == null ? 0 : name.toLowerCase().hashCode());
    }
}
