/*
 * Gson-mapped bean for an extension entry made of four nullable strings: content type, id, value
 * and version. Each field is read from and written to the JSON key named in its SerializedName
 * annotation, with Expose marking it for both directions. Plain getters and setters give access to
 * the fields.
 */
package com.ctrip.ibu.framework.common.business.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class ExtensionType implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The fields are protected, so subclasses can set them directly without the setters.
     */
    @Expose
    @SerializedName("ContentType")
    @Nullable
    protected String contentType;

    @Expose
    @SerializedName("Id")
    @Nullable
    protected String id;

    @Expose
    @SerializedName("Value")
    @Nullable
    protected String value;

    @Expose
    @SerializedName("Version")
    @Nullable
    protected String version;

    public String getContentType() {
        return contentType;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public String getVersion() {
        return version;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12908, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The version field is left out of this text, and when PatchProxy reports the call as
        // supported its result is returned instead.
        return "id = " + id + ", contentType = " + contentType + ", value = " + value;
    }
}
