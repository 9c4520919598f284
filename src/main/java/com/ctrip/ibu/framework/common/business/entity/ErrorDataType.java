/*
 * Carries one error's code and message as read from a response; either stays null when the
 * response omits it, so callers check before use.
 */
package com.ctrip.ibu.framework.common.business.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of one entry of a response status's Errors list.
 */
public class ErrorDataType implements Serializable {
    /**
     * Keys are capitalized as in the response body.
     */
    @Expose
    @SerializedName("Message")
    @Nullable
    protected String message;

    @Expose
    @SerializedName("ErrorCode")
    @Nullable
    protected String errorCode;

    @Nullable
    public String getMessage() {
        return message;
    }

    @Nullable
    public String getErrorCode() {
        return errorCode;
    }
}
