/*
 * Plain data holder, built on TrainPalBaseModel, for the parameters of a page to open: page ID,
 * title, URL, token, schema, action and three flags. Each accessor reads or writes one field
 * directly with no checks, so null is stored and returned as given.
 */
package com.eltatro.base.component.web;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class JsNativeBundleModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String PageID;
    private String Title;
    private String Url;
    private String token;
    /**
     * Defaults to true, so a bundle whose setHasTitle is never called reports that a title is
     * shown; isFloat starts false, and useCache is false by Java's default.
     */
    private boolean hasTitle=true;
    private boolean isFloat=false;
    private String Schema;
    private boolean useCache;

    private String Action;

    public String getAction() {
        return Action;
    }

    public String getSchema() {
        return Schema;
    }

    public void setSchema(String schema) {
        Schema = schema;
    }

    public void setPageID(String pageID) {
        PageID = pageID;
    }

    public void setFloat(boolean aFloat) {
        isFloat = aFloat;
    }

    public void setAction(String action) {
        Action = action;
    }

    public boolean isUseCache() {
        return useCache;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPageID() {
        return PageID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public boolean isHasTitle() {
        return hasTitle;
    }

    public void setHasTitle(boolean hasTitle) {
        this.hasTitle = hasTitle;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public boolean isFloat() {
        return isFloat;
    }


}
