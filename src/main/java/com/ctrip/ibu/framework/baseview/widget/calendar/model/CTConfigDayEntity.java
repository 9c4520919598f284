/*
 * Serializable, Gson-mapped description of how one date should look, matched by its date string.
 * The int fields act as flags or codes. titleType falls back to TitleColorType.NORMAL, and
 * promptType takes IconType values.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar.model;

import androidx.annotation.IntDef;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CTConfigDayEntity implements Serializable {
    @SerializedName("dateString")
    @Expose
    public String dateString;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("disable")
    @Expose
    public int disable;
    @SerializedName("isPreSale")
    @Expose
    public int isPreSale;
    @SerializedName("isFlight")
    @Expose
    public int isFlight;
    @SerializedName("promptType")
    @Expose
    public int promptType;
    /**
     * Starts at NORMAL (0), so the one- and two-argument constructors and Gson input without this
     * key keep the plain title colour.
     */
    @SerializedName("titleType")
    @Expose
    public int titleType = TitleColorType.NORMAL;

    public CTConfigDayEntity(String str) {
        dateString = str;
    }

    /*
     *默认传递titleType = TitleColorType.NORMAL 所有就default不再暴露方法了
     */
    public CTConfigDayEntity(String str, String title) {
        dateString = str;
        this.title = title;
    }

    public CTConfigDayEntity(String str, String title, int titleType) {
        dateString = str;
        this.title = title;
        this.titleType = titleType;
    }

    /**
     * Delegates to the two-argument constructor, which leaves dateString and title null and
     * titleType at NORMAL.
     */
    public CTConfigDayEntity() {
        this(null, null);
    }

    /**
     * SOURCE retention means the allowed values are checked only by lint at build time; at runtime
     * any int can still be stored in titleType.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TitleColorType.NORMAL, TitleColorType.ORANGE, TitleColorType.GREEN,
            TitleColorType.GREEN_SQUARE})
    public @interface TitleColorType {
        int NORMAL = 0;

        int ORANGE = 1;
        int GREEN = 2;
        int GREEN_SQUARE = 3;

    }


    /**
     * CTDayEntity.isMoon compares its promptType against MOON (2).
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({IconType.FESTIVAL, IconType.MOON})
    public @interface IconType {
        int FESTIVAL = 1;

        int MOON = 2;
    }
}
