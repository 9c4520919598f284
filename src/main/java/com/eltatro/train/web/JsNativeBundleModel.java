/*
 * Carries the settings for opening a web page from native code: title, address, schema, action,
 * page ID, token and three display flags. Every accessor first asks ASMUtils.getInterface for a
 * handler under this class's key and the accessor's own slot number. When one is returned, the
 * call goes to its accessFunc with that same number, the arguments packed in an Object array, and
 * this instance, and the field is neither read nor written. The plain field access runs only when
 * no handler is found. Getters use the odd slots 1 to 17, and each setter takes the even slot
 * after its getter.
 */
package com.eltatro.train.web;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

/**
 * 跳转h5参数model
 *
 */
public class JsNativeBundleModel extends TrainPalBaseModel {
    /**
     * Title, Url, Schema, Action and PageID are capitalised, so they differ from the setter
     * parameters by case and can be assigned without this.
     */
    private String Title;
    private String Url;
    private String Schema;
    private String Action;
    /**
     * A fresh instance reports true from isHasTitle when no slot 9 handler exists, because of this
     * initialiser.
     */
    private boolean hasTitle = true;
    /**
     * isFloat starts false explicitly, and useCache below starts false through the language
     * default for boolean fields.
     */
    private boolean isFloat = false;
    private boolean useCache;
    private String PageID;
    private String token;

    public String getTitle() {
        // When a handler exists, the lookup runs twice: once for the test and once to fetch the
        // object that is invoked. The result is cast to String, so a handler returning any other
        // type throws ClassCastException.
        if (ASMUtils.getInterface("63cec0ff77685ccabed1a75519824a8b", 1) != null) {
            return (String) ASMUtils.getInterface("63cec0ff77685ccabed1a75519824a8b", 1).accessFunc(1, new Object[0], this);
        }
        return Title;
    }

    public void setTitle(String title) {
        if (ASMUtils.getInterface("63cec0ff77685ccabed1a75519824a8b", 2) != null) {
            ASMUtils.getInterface("63cec0ff77685ccabed1a75519824a8b", 2).accessFunc(2, new Object[]{title}, this);
            return;
        }
        // The field is assigned only on the fallback path, so with a slot 2 handler present the
        // stored Title keeps its old value.
        Title = title;
    }

    public String getUrl() {
        if (ASMUtils.getInterface("63cec0ff77685ccabed1a75519824a8b", 3) != null) {
            return (String) ASMUtils.getInterface("63cec0ff77685ccabed1a75519824a8b", 3).accessFunc(3, new Object[0], this);
        }
        return Url;
    }

    public void setUrl(String url) {
        if (ASMUtils.getInterface("63cec0ff77685ccabed1a75519824a8b", 4) != null) {
            ASMUtils.getInterface("63cec0ff77685ccabed1a75519824a8b", 4).accessFunc(4, new Object[]{url}, this);
            return;
        }
        Url = url;
    }

    public String getSchema() {
        if (ASMUtils.getInterface("63cec0ff77685ccabed1a75519824a8b", 5) != null) {
            return (String) ASMUtils.getInterface("63cec0ff77685ccabed1a75519824a8b", 5).accessFunc(5, new Object[0], this);
        }
        return Schema;
    }

    public void setSchema(String schema) {
        if (ASMUtils.getInterface("63cec0ff77685ccabed1a75519824a8b", 6) != null) {
            ASMUtils.getInterface("63cec0ff77685ccabed1a75519824a8b", 6).accessFunc(6, new Object[]{schema}, this);
            return;
        }
        Schema = schema;
    }

    public String getAction() {
        if (ASMUtils.getInterface("63cec0ff77685ccabed1a75519824a8b", 7) != null) {
            return (String) ASMUtils.getInterface("63cec0ff77685ccabed1a75519824a8b", 7).accessFunc(7, new Object[0], this);
        }
        return Action;
    }

    public void setAction(String action) {
        if (ASMUtils.getInterface("63cec0ff77685ccabed1a75519824a8b", 8) != null) {
            ASMUtils.getInterface("63cec0ff77685ccabed1a75519824a8b", 8).accessFunc(8, new Object[]{action}, this);
            return;
        }
        Action = action;
    }

    public boolean isHasTitle() {
        if (ASMUtils.getInterface("63cec0ff77685ccabed1a75519824a8b", 9) != null) {
            // The handler's result is unboxed from Boolean, so a null or non-Boolean return throws
            // here instead of falling back to hasTitle.
            return (Boolean) ASMUtils.getInterface("63cec0ff77685ccabed1a75519824a8b", 9).accessFunc(9, new Object[0], this);
        }
        return hasTitle;
    }

    public void setHasTitle(boolean hasTitle) {
        if (ASMUtils.getInterface("63cec0ff77685ccabed1a75519824a8b", 10) != null) {
            // Booleans reach the handler boxed as a Byte, 1 for true and 0 for false, while the
            // matching getter expects a Boolean back. For example, setHasTitle(true) with a slot
            // 10 handler passes Byte 1 and leaves hasTitle unchanged.
            ASMUtils.getInterface("63cec0ff77685ccabed1a75519824a8b", 10).accessFunc(10, new Object[]{new Byte(hasTitle ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.hasTitle = hasTitle;
    }

    public boolean isFloat() {
        if (ASMUtils.getInterface("63cec0ff77685ccabed1a75519824a8b", 11) != null) {
            return (Boolean) ASMUtils.getInterface("63cec0ff77685ccabed1a75519824a8b", 11).accessFunc(11, new Object[0], this);
        }
        return isFloat;
    }

    /**
     * Slot 12 pairs with isFloat's slot 11, and the argument is sent as a Byte 1 or 0 in the same
     * way as setHasTitle.
     */
    public void setFloat(boolean aFloat) {
        if (ASMUtils.getInterface("63cec0ff77685ccabed1a75519824a8b", 12) != null) {
            ASMUtils.getInterface("63cec0ff77685ccabed1a75519824a8b", 12).accessFunc(12, new Object[]{new Byte(aFloat ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        isFloat = aFloat;
    }

    public boolean isUseCache() {
        if (ASMUtils.getInterface("63cec0ff77685ccabed1a75519824a8b", 13) != null) {
            return (Boolean) ASMUtils.getInterface("63cec0ff77685ccabed1a75519824a8b", 13).accessFunc(13, new Object[0], this);
        }
        return useCache;
    }

    public void setUseCache(boolean useCache) {
        if (ASMUtils.getInterface("63cec0ff77685ccabed1a75519824a8b", 14) != null) {
            ASMUtils.getInterface("63cec0ff77685ccabed1a75519824a8b", 14).accessFunc(14, new Object[]{new Byte(useCache ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // The assignment needs this because the parameter shadows the field of the same name;
        // setToken below relies on the same rule.
        this.useCache = useCache;
    }

    public String getPageID() {
        if (ASMUtils.getInterface("63cec0ff77685ccabed1a75519824a8b", 15) != null) {
            return (String) ASMUtils.getInterface("63cec0ff77685ccabed1a75519824a8b", 15).accessFunc(15, new Object[0], this);
        }
        return PageID;
    }

    public void setPageID(String pageID) {
        if (ASMUtils.getInterface("63cec0ff77685ccabed1a75519824a8b", 16) != null) {
            ASMUtils.getInterface("63cec0ff77685ccabed1a75519824a8b", 16).accessFunc(16, new Object[]{pageID}, this);
            return;
        }
        PageID = pageID;
    }

    public String getToken() {
        if (ASMUtils.getInterface("63cec0ff77685ccabed1a75519824a8b", 17) != null) {
            return (String) ASMUtils.getInterface("63cec0ff77685ccabed1a75519824a8b", 17).accessFunc(17, new Object[0], this);
        }
        return token;
    }

    public void setToken(String token) {
        if (ASMUtils.getInterface("63cec0ff77685ccabed1a75519824a8b", 18) != null) {
            ASMUtils.getInterface("63cec0ff77685ccabed1a75519824a8b", 18).accessFunc(18, new Object[]{token}, this);
            return;
        }
        // Slot 18 is the last slot used, and every getter/setter pair in this class owns one odd
        // and one even number up to it.
        this.token = token;
    }
}
