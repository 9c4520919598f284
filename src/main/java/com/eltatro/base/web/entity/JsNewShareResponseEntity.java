/*
 * Carries a share request: the share-button configuration, the list of share contexts, a source
 * string, trace parameters and a story flag, each with a plain getter and setter.
 */
package com.eltatro.base.web.entity;

import com.eltatro.base.model.local.TPShareConfigModel;
import com.eltatro.base.model.local.TPShareContextModel;

import java.util.List;
import java.util.Map;

public class JsNewShareResponseEntity {

    private TPShareConfigModel shareConfig; //分享按钮 配置
    private List<TPShareContextModel> shareContext;          //分享的所有context

    private String source;

    private Map<String,String> traceParams;
    /**
     * With getter isOpenStory() and setter setOpenStory(), a bean-style mapper sees this as
     * openStory, while a field-based one uses isOpenStory.
     */
    private boolean isOpenStory;

    public TPShareConfigModel getShareConfig() {
        return shareConfig;
    }

    public List<TPShareContextModel> getShareContext() {
        return shareContext;
    }

    public String getSource() {
        return source;
    }

    public Map<String, String> getTraceParams() {
        return traceParams;
    }

    public boolean isOpenStory() {
        return isOpenStory;
    }

    public void setOpenStory(boolean openStory) {
        isOpenStory = openStory;
    }

    public void setShareConfig(TPShareConfigModel shareConfig) {
        this.shareConfig = shareConfig;
    }

    /**
     * The list and the map are stored and returned by reference, so changes made through either
     * side reach the same object.
     */
    public void setShareContext(List<TPShareContextModel> shareContext) {
        this.shareContext = shareContext;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTraceParams(Map<String, String> traceParams) {
        this.traceParams = traceParams;
    }

}
