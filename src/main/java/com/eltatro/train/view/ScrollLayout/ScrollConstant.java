/*
 * Holds two shared int constants; only the first is final.
 */
package com.eltatro.train.view.ScrollLayout;

public class ScrollConstant {
    public static final int POI_DEFAULT_SHOW_HEIGHT_BOTTOM = 250;
    public static int POI_DEFAULT_SHOW_HEIGHT_MID = 600;
}
