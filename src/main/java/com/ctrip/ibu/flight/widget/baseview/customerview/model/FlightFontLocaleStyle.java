/*
 * Gson model of one locale's font override: the locale key, read from the JSON name "local", and
 * the font list, text size and color to use for that locale.
 */
package com.ctrip.ibu.flight.widget.baseview.customerview.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 针对不同的语言的字体样式
 */
public class FlightFontLocaleStyle implements Serializable {

    /**
     * 这里要注意，多语言的字段和 服务端保持一致
     */
    @SerializedName("local")
    @Expose
    public String local;

    @SerializedName("textFont")
    @Expose
    public  List<String> textFont;

    @SerializedName("textSize")
    @Expose
    public  int textSize;

    @SerializedName("textColor")
    @Expose
    public  String textColor;

}
