package com.ctrip.ibu.localization.site.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The asset storage/preload_keys.json: the text keys (without the "key." prefix) that are put in
 * the memory cache when the cache is set up.
 */
public class PreloadKeysInfo {

    private List<String> keys = new ArrayList<>();

    public List<String> getKeys() {
        return keys;
    }

    public void setKeys(List<String> keys) {
        this.keys = keys;
    }
}
