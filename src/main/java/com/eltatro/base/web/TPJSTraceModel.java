/*
 * Holds a named trace event together with a free-form map of details, as a subclass of the shared
 * base model.
 */
package com.eltatro.base.web;

import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.Map;

public class TPJSTraceModel extends TrainPalBaseModel {

    /**
     * traceName : search_page_show
     * info : {"searchId":"sdf4567fge","originCode":"BJP","originName":"北京","destCode":"NJH"}
     */

    private String traceName;
    /**
     * Values are typed Object, so callers must cast each entry. The setter stores the given map
     * reference itself, not a copy.
     */
    private Map<String, Object> info;

    public String getTraceName() {
        return traceName;
    }

    public void setTraceName(String traceName) {
        this.traceName = traceName;
    }

    public Map<String, Object> getInfo() {
        return info;
    }

    public void setInfo(Map<String, Object> info) {
        this.info = info;
    }
}
