/*
 * Describes one entry in a share dialog: a logo resource id, a name, a tag and a story flag. Each
 * setter returns this, so an entry can be built in one chained expression.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPShareDialogModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The getter is isStory but the setter is setIsStory; logoResID reads as 0 when never set.
     */
    private boolean isStory;
    private int logoResID;
    private String name;
    private String tag;

    public int getLogoResID() {
        return this.logoResID;
    }

    public String getName() {
        return this.name;
    }

    public String getTag() {
        return this.tag;
    }

    public boolean isStory() {
        return this.isStory;
    }

    public TPShareDialogModel setIsStory(boolean story) {
        this.isStory = story;
        return this;
    }

    public TPShareDialogModel setLogoResID(int i) {
        this.logoResID = i;
        return this;
    }

    public TPShareDialogModel setName(String str) {
        this.name = str;
        return this;
    }

    public TPShareDialogModel setTag(String str) {
        this.tag = str;
        return this;
    }
}
