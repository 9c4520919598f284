package com.eltatro.base.view.ScrollLayout;

/**
 * Default show heights in dp, not pixels; convert before layout use.
 */
public class ScrollConstant {
    //mid shows 600dp
    public static int POI_DEFAULT_SHOW_HEIGHT_MID = 600;
    //bottom shows 250dp
    public static final int POI_DEFAULT_SHOW_HEIGHT_BOTTOM = 250;
}
