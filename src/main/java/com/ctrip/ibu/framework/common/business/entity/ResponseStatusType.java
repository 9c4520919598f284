/*
 * Models the status block of a service response, which Gson fills from the JSON keys named in each
 * @SerializedName (Ack, Build, Errors, Extension, Timestamp, Version). Most getters return their
 * fields as they stand. The two list getters instead create an empty list on first use, so callers
 * never receive null from them. toString reads the fields directly rather than through the
 * getters. The patched methods first consult PatchProxy and return a patch result when one is
 * supported.
 */
package com.ctrip.ibu.framework.common.business.entity;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.business.constant.AckCodeType;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class ResponseStatusType implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("Ack")
    @Expose
    @Nullable
    protected AckCodeType ack;

    @SerializedName("Build")
    @Expose
    @Nullable
    protected String build;

    @SerializedName("Errors")
    @Expose
    @Nullable
    protected List<ErrorDataType> errors;

    @SerializedName("Extension")
    @Expose
    @Nullable
    protected List<ExtensionType> extension;

    @SerializedName("Timestamp")
    @Expose
    @Nullable
    protected DateTime timestamp;

    @SerializedName("Version")
    @Expose
    @Nullable
    protected String version;

    public AckCodeType getAck() {
        return this.ack;
    }

    public String getBuild() {
        return this.build;
    }

    /**
     * Replaces a null list with an empty ArrayList and stores it on the field. Items a caller adds
     * are therefore kept, and later calls return that same list.
     */
    public List<ErrorDataType> getErrors() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12922, new Class[0]);
        if (result.isSupported) {
            return (List) result.result;
        }
        if (this.errors == null) {
            this.errors = new ArrayList<>();
        }
        return this.errors;
    }

    /**
     * Same lazy creation as getErrors. A response without an Extension key ends up with an empty,
     * writable list after this call.
     */
    public List<ExtensionType> getExtension() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12923, new Class[0]);
        if (result.isSupported) {
            return (List) result.result;
        }
        if (this.extension == null) {
            this.extension = new ArrayList<>();
        }
        return this.extension;
    }

    public String getVersion() {
        return this.version;
    }

    public void setAck(AckCodeType ack) {
        this.ack = ack;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override // java.lang.Object
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12921, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null ack prints as an empty string. The lists are read from the fields rather than the
        // getters, so a missing list that was never fetched prints as null, e.g. "Ack = ; errors =
        // null; extension = null; version = null; build = null".
        StringBuffer buffer = new StringBuffer().append("Ack = ");
        AckCodeType ackCodeType = this.ack;
        return buffer.append(ackCodeType == null ? "" : ackCodeType.name()).append("; errors = ").append(this.errors).append("; extension = ").append(this.extension).append("; version = ").append(this.version).append("; build = ").append(this.build).toString();
    }
}
