/*
 * Enum of four acknowledgement levels that Gson reads and writes by the exact text in each
 * SerializedName.
 */
package com.ctrip.ibu.framework.common.business.constant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * ACK级别:成功|警告|失败|部分失败.
 */
public enum AckCodeType implements Serializable {
    @Expose
    @SerializedName("Success")
    Success("Success"),

    @Expose
    @SerializedName("Failure")
    Failure("Failure"),

    @Expose
    @SerializedName("Warning")
    Warning("Warning"),

    @Expose
    @SerializedName("PartialFailure")
    PartialFailure("PartialFailure");

    /**
     * Matches the serialized name, so value() returns the same text Gson uses.
     */
    private final String value;

    private AckCodeType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
