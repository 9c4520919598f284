/*
 * Wraps a request header, or a subclass with extra fields, so Gson writes it under the JSON key
 * "Head".
 */
package com.ctrip.ibu.network.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IbuRequestPayload<T extends IbuRequestHead> implements Serializable {

    @Expose
    @SerializedName("Head")
    public T ibuRequestHead;

    public IbuRequestPayload(T head) {
        ibuRequestHead = head;
    }
}
