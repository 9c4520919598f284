package com.ctrip.ibu.framework.languagedetect.aidetect;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One language code that visible wrong-language texts were detected in, with how many texts it
 * was detected for. A list of these is reported by Gson under "error_language_code".
 */
public class ErrorLocaleInfo implements Serializable {

    @SerializedName("locale")
    public String locale;
    @SerializedName("count")
    public int count;

    public ErrorLocaleInfo(String locale, int count) {
        this.locale = locale;
        this.count = count;
    }
}
