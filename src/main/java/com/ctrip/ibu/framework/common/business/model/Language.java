/*
 * Lists the language constants exchanged in JSON. Each is serialized under a name equal to the
 * constant's own name, so value() matches the JSON string for every constant.
 */
package com.ctrip.ibu.framework.common.business.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public enum Language implements Serializable {

    /**
     * 英文
     */
    @SerializedName("ENGLISH")
    @Expose
    ENGLISH,

    /**
     * 日文
     */
    @SerializedName("JP")
    @Expose
    JP,

    /**
     * 韩文
     */
    @SerializedName("KR")
    @Expose
    KR,

    /**
     * 法文
     */
    @SerializedName("FR")
    @Expose
    FR,

    /**
     * 德文
     */
    @SerializedName("DE")
    @Expose
    DE,

    /**
     * 西班牙文
     */
    @SerializedName("ES")
    @Expose
    ES,

    /**
     * 俄文
     */
    @SerializedName("RU")
    @Expose
    RU,

    @SerializedName("TC")
    @Expose
    TC,

    @SerializedName("VN")
    @Expose
    VN,

    @SerializedName("SG")
    @Expose
    SG;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns name(), e.g. "TC" for TC, unless a patch registered on changeQuickRedirect supplies
     * the value. ENGLISH yields the full word, while the other constants yield two-letter codes.
     */
    public String value() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12937, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        return name();
    }
}
