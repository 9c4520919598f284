/*
 * Serializable bundle for a share action: one share config, a list of share-context models, a
 * source string, string trace parameters and a flag for opening the story page, all with plain
 * accessors.
 */
package com.eltatro.base.component.web.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.local.TPShareConfigModel;
import com.eltatro.base.model.local.TPShareContextModel;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class JsNewShareResponseEntity implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TPShareConfigModel shareConfig;

    /**
     * Getters hand back the stored list and map themselves, so changes made through them alter
     * this entity; serializing it succeeds only if the actual list, map and model classes are
     * serializable at runtime.
     */
    private List<TPShareContextModel> shareContext;

    private String source;

    private Map<String, String> traceParams;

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


    /**
     * 是否打开分享故事页面
     */
    private boolean isOpenStory;

    public boolean isOpenStory() {
        return isOpenStory;
    }

    public void setOpenStory(boolean openStory) {
        isOpenStory = openStory;
    }

    public void setShareConfig(TPShareConfigModel shareConfig) {
        this.shareConfig = shareConfig;
    }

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
