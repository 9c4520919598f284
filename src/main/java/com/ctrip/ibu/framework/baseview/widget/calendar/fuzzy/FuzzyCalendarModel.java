/*
 * Holds the Gson-mapped data for a fuzzy calendar panel: tip lines, a list of sections, and
 * whether the confirm button is enabled. Each section has a title, subtitle, type (tabs or
 * checkbox), expand flags and a list of selectable items. All three types define value equality
 * over every serialized field, nesting down from model to sections to items through List.equals.
 * Two models are therefore equal only when every tip, section and item matches in the same order.
 * getTips joins the tip lines into one string for display.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar.fuzzy;

import com.ctrip.ibu.utility.ListUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FuzzyCalendarModel implements Serializable {

    /**
     * Allowed values for sectionType; a section defaults to tabs.
     */
    public static final int SECTION_TYPE_TABS = 1;
    public static final int SECTION_TYPE_CHECKBOX = 2;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Joined by getTips, one line per entry.
     */
    @Expose
    @SerializedName("tipList")
    public ArrayList<String> tipList;

    @Expose
    @SerializedName("sections")
    public List<FuzzyCalendarSectionModel> sections;

    /**
     * confirmBtn是否可点击
     */
    @Expose
    @SerializedName("confirmButtonEnable")
    public boolean confirmButtonEnable;

    /**
     * Static nested class, so it can be created without an enclosing model.
     */
    public static class FuzzyCalendarSectionModel implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Expose
        @SerializedName("title")
        public String title;
        @Expose
        @SerializedName("sectionType")
        public int sectionType = SECTION_TYPE_TABS;

        @Expose
        @SerializedName("subtitle")
        public String subtitle;
        @Expose
        @SerializedName("items")
        public List<FuzzyCalendarSectionItemModel> items;
        @Expose
        @SerializedName("expandable")
        public boolean expandable = true;
        @Expose
        @SerializedName("expanded")
        public boolean expanded;

        /**
         * Cheap primitive fields are compared before strings and the item list. Strings compare
         * null-safely, and items compare element by element through
         * FuzzyCalendarSectionItemModel.equals.
         */
        @Override
        public boolean equals(Object o) {
            Object[] objects = {o};
            PatchProxyResult patchProxyResult = PatchProxy.proxy(objects, this, changeQuickRedirect, false, 7025, new Class[]{Object.class});
            if (patchProxyResult.isSupported) {
                return (boolean) patchProxyResult.result;
            }
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            FuzzyCalendarSectionModel that = (FuzzyCalendarSectionModel) o;

            if (sectionType != that.sectionType) {
                return false;
            }
            if (expandable != that.expandable) {
                return false;
            }
            if (expanded != that.expanded) {
                return false;
            }
            if (title != null ? !title.equals(that.title) : that.title != null) {
                return false;
            }
            if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) {
                return false;
            }
            return items != null ? items.equals(that.items) : that.items == null;

        }

        @Override
        public int hashCode() {
            Object[] objects = {};
            PatchProxyResult patchProxyResult = PatchProxy.proxy(objects, this, changeQuickRedirect, false, 7026, new Class[]{});
            if (patchProxyResult.isSupported) {
                return (int) patchProxyResult.result;
            }
            // Hashes the same six fields that equals compares, so equal sections hash alike.
            // Example: sectionType 2, both strings null, expandable true, expanded false, items
            // null gives 2, 62, 1922, 59583, 1847073 and finally 57259263.
            int result = sectionType;
            result = 31 * result + (title != null ? title.hashCode() : 0);
            result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
            result = 31 * result + (expandable ? 1 : 0);
            result = 31 * result + (expanded ? 1 : 0);
            result = 31 * result + (items != null ? items.hashCode() : 0);
            return result;
        }
    }

    /**
     * Declared without static, so it is an inner class: creating one with new needs an enclosing
     * FuzzyCalendarModel instance.
     */
    public class FuzzyCalendarSectionItemModel implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Expose
        @SerializedName("title")
        public String title;
        @Expose
        @SerializedName("subtitle")
        public String subtitle;
        @Expose
        @SerializedName("selected")
        public boolean selected;
        @Expose
        @SerializedName("enabled")
        public boolean enabled = true;

        /**
         * Two items are equal when both flags and both strings match, with null equal only to
         * null.
         */
        @Override
        public boolean equals(Object o) {
            Object[] objects = {o};
            PatchProxyResult patchProxyResult = PatchProxy.proxy(objects, this, changeQuickRedirect, false, 7023, new Class[]{Object.class});
            if (patchProxyResult.isSupported) {
                return (boolean) patchProxyResult.result;
            }
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            FuzzyCalendarSectionItemModel that = (FuzzyCalendarSectionItemModel) o;

            if (selected != that.selected) {
                return false;
            }

            if (enabled != that.enabled) {
                return false;
            }

            if (title != null ? !title.equals(that.title) : that.title != null) {
                return false;
            }
            return subtitle != null ? subtitle.equals(that.subtitle) : that.subtitle == null;

        }

        @Override
        public int hashCode() {
            Object[] objects = {};
            PatchProxyResult patchProxyResult = PatchProxy.proxy(objects, this, changeQuickRedirect, false, 7024, new Class[]{});
            if (patchProxyResult.isSupported) {
                return (int) patchProxyResult.result;
            }
            // Example: title and subtitle null, selected false, enabled true gives 0, 0, 0 and
            // then 1.
            int result = title != null ? title.hashCode() : 0;
            result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
            result = 31 * result + (selected ? 1 : 0);
            result = 31 * result + (enabled ? 1 : 0);
            return result;
        }
    }

    /**
     * Joins the tips with a newline between entries and none after the last, so ["A","B","C"]
     * becomes "A\nB\nC". Returns an empty string rather than null when ListUtil.hasItems rejects
     * the list.
     */
    public String getTips() {
        Object[] objects = {};
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objects, this, changeQuickRedirect, false, 7020, new Class[]{});
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        if (ListUtil.hasItems(tipList)) {
            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < tipList.size(); i++) {
                builder.append(tipList.get(i));
                if (i != tipList.size() - 1) {
                    builder.append("\n");
                }
            }

            return builder.toString();
        }

        return "";
    }

    /**
     * Compares the flag first, then the tip list, then the sections element by element through the
     * section equals.
     */
    @Override
    public boolean equals(Object object) {
        Object[] objects = {object};
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objects, this, changeQuickRedirect, false, 7021, new Class[]{Object.class});
        if (patchProxyResult.isSupported) {
            return (boolean) patchProxyResult.result;
        }
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        FuzzyCalendarModel model = (FuzzyCalendarModel) object;

        if (confirmButtonEnable != model.confirmButtonEnable) {
            return false;
        }
        if (tipList != null ? !tipList.equals(model.tipList) : model.tipList != null) {
            return false;
        }

        // Compare sections
        return sections != null ? sections.equals(model.sections) : model.sections == null;
    }

    @Override
    public int hashCode() {
        Object[] objects = {};
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objects, this, changeQuickRedirect, false, 7022, new Class[]{});
        if (patchProxyResult.isSupported) {
            return (int) patchProxyResult.result;
        }
        // Covers the same three fields as equals; with everything null and the flag false the
        // result is 0.
        int result = tipList != null ? tipList.hashCode() : 0;
        result = 31 * result + (confirmButtonEnable ? 1 : 0);
        result = 31 * result + (sections != null ? sections.hashCode() : 0);
        return result;
    }
}
