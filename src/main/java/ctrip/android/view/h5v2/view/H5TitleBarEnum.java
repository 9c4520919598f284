package ctrip.android.view.h5v2.view;

import android.graphics.Color;

/**
 * The nav bar styles a page may ask for (by name), with the colours of bar, icons, title and bottom
 * line for each.
 */
public enum H5TitleBarEnum {
    BLUE_TITLE_BAR("blue", Color.parseColor("#099dfe"), Color.WHITE, Color.WHITE, Color.parseColor("#099dfe")),
    WHITE_TITLE_BAR("white", Color.WHITE, Color.parseColor("#333333"), Color.parseColor("#333333"), Color.parseColor("#e5e5e5")),
    GRAY_TITLE_BAR("gray", Color.parseColor("#f6f6f6"), Color.parseColor("#333333"), Color.parseColor("#333333"), Color.parseColor("#dddddd")),
    TRANSPARENT_TITLE_BAR("transparent", Color.TRANSPARENT, Color.WHITE, Color.WHITE, Color.TRANSPARENT),
    TRANSPARENT_STATUS_BAR("transparentStatusBar", Color.TRANSPARENT, Color.WHITE, Color.WHITE, Color.TRANSPARENT);

    private final String name;
    private final int backgroundColor;
    private final int iconColor;
    private final int titleColor;
    private final int lineColor;

    H5TitleBarEnum(String name, int backgroundColor, int iconColor, int titleColor, int lineColor) {
        this.name = name;
        this.backgroundColor = backgroundColor;
        this.iconColor = iconColor;
        this.titleColor = titleColor;
        this.lineColor = lineColor;
    }

    public String getName() {
        return name;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getIconColor() {
        return iconColor;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getLineColor() {
        return lineColor;
    }

    /** A subtitle under the title is drawn in the title's colour. */
    public int getSubTitleColor() {
        return titleColor;
    }

    /** Text buttons of the bar take the icons' colour. */
    public int getTextButtonColor() {
        return iconColor;
    }
}
