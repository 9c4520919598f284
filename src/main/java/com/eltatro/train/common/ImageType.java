/*
 * Int codes for icon display, numbered 0 to 2: hidden, show all, or show part.
 */
package com.eltatro.train.common;

public class ImageType {
    public static final int ICON_GONE = 0;// 隐藏图标
    public static final int ICON_CHOOSE_ALL = 1;// 显示全部图标
    public static final int ICON_CHOOSE_PART = 2;// 显示部分图标
}
