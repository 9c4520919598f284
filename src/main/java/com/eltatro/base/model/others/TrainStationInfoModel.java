/*
 * Holds one station information entry: an enabled flag, a group tag, a title, and a description in
 * both plain and HTML form.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainStationInfoModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Defaults to false until setEnabled is called.
     */
    private boolean Enabled;
    /**
     * 分组
     */
    private String GroupTag;
    private String Title;
    private String Description;
    /**
     * Kept apart from Description; setting one does not update the other.
     */
    private String DescriptionHtml;


    public String getDescription() {
        return Description;
    }

    public String getDescriptionHtml() {
        return DescriptionHtml;
    }

    public String getGroupTag() {
        return GroupTag;
    }

    public String getTitle() {
        return Title;
    }

    public boolean isEnabled() {
        return Enabled;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDescriptionHtml(String descriptionHtml) {
        DescriptionHtml = descriptionHtml;
    }

    public void setEnabled(boolean enabled) {
        Enabled = enabled;
    }

    public void setGroupTag(String groupTag) {
        GroupTag = groupTag;
    }

    public void setTitle(String title) {
        Title = title;
    }


}
