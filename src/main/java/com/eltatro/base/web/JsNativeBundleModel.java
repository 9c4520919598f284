/*
 * Carries the values handed over for one native action: the action name, target URL, title, token,
 * page id and schema, plus display flags. It extends the shared base model. Each accessor reads or
 * writes its field directly with no checks, so null strings pass through unchanged.
 */
package com.eltatro.base.web;

import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * TrainBundle
 */

public class JsNativeBundleModel extends TrainPalBaseModel {

    /**
     * Action, Url, Title, PageID and Schema are capitalised, unlike token and useCache. The
     * getters hide this, but anything reading fields by name sees the capitalised forms.
     */
    private String Action;
    private String Url;
    private String Title;
    private String token;
    private String PageID;
    private String Schema;
    /**
     * useCache starts false as an unset boolean, while hasTitle starts true. A bundle built
     * without setters therefore shows a title, does not float and does not use the cache.
     */
    private boolean useCache;
    // 是否展示标题在webview里
    private boolean hasTitle = true;
    //是否是浮动页面或底部弹起的页面
    private boolean isFloat = false;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getAction() {
        return Action;
    }

    public void setAction(String action) {
        Action = action;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public boolean isUseCache() {
        return useCache;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public boolean isHasTitle() {
        return hasTitle;
    }

    public void setHasTitle(boolean hasTitle) {
        this.hasTitle = hasTitle;
    }

    public String getPageID() {
        return PageID;
    }

    public void setPageID(String pageID) {
        PageID = pageID;
    }

    public String getSchema() {
        return Schema;
    }

    public void setSchema(String schema) {
        Schema = schema;
    }

    public boolean isFloat() {
        return isFloat;
    }

    public void setFloat(boolean aFloat) {
        isFloat = aFloat;
    }
}
