package ctrip.android.basebusiness.ui.tab;

import java.io.Serializable;

/**
 * One tab of the plant tab views: its main title and, for two-level tabs, the two sub titles
 * shown under it.
 */
public class TabInfo implements Serializable {

    /**
     * A tab title: the text, an optional second line (subTitle), an optional badge (tag) and an
     * optional icon, either an image resource (iconResId, -1 for none) or an icon-font glyph
     * (iconFontCode, from the raw font iconFontFamily).
     */
    public static class ItemTitle implements Serializable {
        public String title;
        public String subTitle;
        public String tag;
        public int iconResId = -1;
        public String iconFontCode;
        public String iconFontFamily;

        public ItemTitle() {
        }

        public ItemTitle(String title) {
            this.title = title;
        }
    }

    private ItemTitle mainTab;
    private ItemTitle subTab1;
    private ItemTitle subTab2;

    public TabInfo(ItemTitle mainTab) {
        this(mainTab, null, null);
    }

    public TabInfo(ItemTitle mainTab, ItemTitle subTab1, ItemTitle subTab2) {
        this.mainTab = mainTab;
        this.subTab1 = subTab1;
        this.subTab2 = subTab2;
    }

    public ItemTitle getMainTab() {
        return mainTab;
    }

    public ItemTitle getSubTab1() {
        return subTab1;
    }

    public ItemTitle getSubTab2() {
        return subTab2;
    }
}
