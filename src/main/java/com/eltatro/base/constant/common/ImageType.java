/*
 * Three icon states: hidden (0), all chosen (1) and partly chosen (2).
 */
package com.eltatro.base.constant.common;

public class ImageType {
    public static final int ICON_GONE = 0;
    public static final int ICON_CHOOSE_ALL = 1;
    public static final int ICON_CHOOSE_PART = 2;
}
