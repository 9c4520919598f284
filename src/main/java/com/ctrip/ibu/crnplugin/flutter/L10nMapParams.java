/*
 * Gson-serializable wrapper whose exposed data field maps string keys to L10nParams; it starts as
 * an empty map but setData can make it null.
 */
package com.ctrip.ibu.crnplugin.flutter;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class L10nMapParams implements Serializable {
    @Nullable
    @Expose
    private Map<String, L10nParams> data = new HashMap<>();

    L10nMapParams() {}

    @Nullable
    public Map<String, L10nParams> getData() {
        return data;
    }

    public void setData(@Nullable Map<String, L10nParams> data) {
        this.data = data;
    }
}
