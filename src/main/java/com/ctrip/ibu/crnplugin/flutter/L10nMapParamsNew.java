/*
 * Gson-serializable wrapper whose exposed data field maps string keys to L10nParamsNew; it starts
 * as an empty map but setData can make it null.
 */
package com.ctrip.ibu.crnplugin.flutter;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class L10nMapParamsNew implements Serializable {
    @Nullable
    @Expose
    private Map<String, L10nParamsNew> data = new HashMap<>();

    L10nMapParamsNew() {}

    @Nullable
    public Map<String, L10nParamsNew> getData() {
        return data;
    }

    public void setData(@Nullable Map<String, L10nParamsNew> data) {
        this.data = data;
    }
}
