/*
 * Holds one exception report (a group, a tag, an optional throwable, a message and a map of extra
 * values) and provides a Builder that assembles it. createBuilder fixes the group and tag, the
 * Builder's add, put and set calls fill in the rest in any order, and get copies the builder's
 * fields into a new instance through the public setters. Several methods first ask the Robust
 * PatchProxy whether changeQuickRedirect holds a patch for them; if it does, they return the
 * patched result and skip their own body.
 */
package com.ctrip.ibu.utility.exceptionhelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

/*
 * Exception data for IbuExceptionHelper, built via Builder.
 */
public class ExceptionData {
    private GroupName group;
    private String tag;
    private Throwable ex;
    private String errorMessage;
    private Map<String, Object> extData;

    /**
     * Group and tag are stored exactly as given, nulls included. IbuExceptionHelper.report later
     * calls value() on the group.
     */
    public static Builder createBuilder(GroupName group, String tag) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{group, tag}, null, changeQuickRedirect, true, 18385, new Class[]{GroupName.class, String.class});
        if (result.isSupported) {
            return (Builder) result.result;
        }
        return new Builder(group, tag);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The constructor is private, so instances come only from Builder.get. The setters stay public
     * so that IbuExceptionHelper can write a substituted throwable back into the data.
     */
    private ExceptionData() {
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Throwable getExcetion() {
        return ex;
    }

    public Map<String, Object> getExtData() {
        return extData;
    }

    public GroupName getGroup() {
        return group;
    }

    public String getTag() {
        return tag;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setException(Throwable ex) {
        this.ex = ex;
    }

    public void setExtData(Map<String, Object> extData) {
        this.extData = extData;
    }

    public void setGroup(GroupName group) {
        this.group = group;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Each add call overwrites the earlier value of its field, so calling addErrorMsg twice keeps
     * only the second message. Only the extras map accumulates entries.
     */
    static public class Builder {
        private Builder() {
        }

        public Builder(GroupName group, String tag) {
            this.group = group;
            this.tag = tag;
        }

        private GroupName group;
        private String tag;

        private Throwable ex;
        private String errorMessage;
        private Map<String, Object> extData;

        public Builder addErrorMsg(String errorMsg) {
            this.errorMessage = errorMsg;
            return this;
        }

        public Builder addException(Throwable ex) {
            this.ex = ex;
            return this;
        }
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Each call builds a new ExceptionData, but every instance built this way gets this
         * builder's extras map itself, not a copy. Later putExtra calls therefore also show up in
         * data that was already built.
         */
        public ExceptionData get() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18388, new Class[0]);
            if (result.isSupported) {
                return (ExceptionData) result.result;
            }
            ExceptionData data = new ExceptionData();
            data.setGroup(this.group);
            data.setTag(this.tag);
            data.setException(ex);
            data.setErrorMessage(errorMessage);
            data.setExtData(extData);
            return data;
        }

        /**
         * The HashMap is created on first use. A repeated key replaces the earlier value:
         * putExtra("a", 1) followed by putExtra("a", 2) leaves a=2.
         */
        public Builder putExtra(String key, Object value) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 18386, new Class[]{String.class, Object.class});
            if (result.isSupported) {
                return (Builder) result.result;
            }
            if (this.extData == null) {
                this.extData = new HashMap<>();
            }
            this.extData.put(key, value);
            return this;
        }

        /**
         * When no extras exist yet, the caller's map is kept as the builder's own map without
         * copying, so later putExtra calls write into the caller's map. Otherwise its entries are
         * merged in and override equal keys.
         */
        public Builder setExtra(Map<String, Object> extData) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{extData}, this, changeQuickRedirect, false, 18387, new Class[]{Map.class});
            if (result.isSupported) {
                return (Builder) result.result;
            }
            if (this.extData == null) {
                this.extData = extData;
            } else {
                this.extData.putAll(extData);
            }
            return this;
        }
    }
}
