/*
 * Gson model of a custom font style: a tag, a font list, a size and a color, plus per-locale
 * overrides in localeStyle. localeMap has no Gson annotations, so it is skipped whenever Gson
 * honours only exposed fields.
 */
package com.ctrip.ibu.flight.widget.baseview.customerview.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 自定义的字体类型
 */
public class FlightCustomerFont implements Serializable {

    @SerializedName("tag")
    @Expose
    public String tag;

    @SerializedName("textFont")
    @Expose
    public List<String> textFont;

    @SerializedName("textSize")
    @Expose
    public int textSize;

    @SerializedName("textColor")
    @Expose
    public String textColor;

    @SerializedName("localeStyle")
    @Expose
    public List<FlightFontLocaleStyle> localeStyle;

    public HashMap<String, FlightFontLocaleStyle> localeMap;
}
