/*
 * Gson response model that adds one string, read from the JSON key "token"; @Expose keeps it when
 * only exposed fields are handled.
 */
package com.ctrip.ibu.framework.common.pay.response;

import com.ctrip.ibu.framework.common.communiaction.response.ResponseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A new payment request token.
 */
public class GenerateTokenResponse extends ResponseBean {

    @SerializedName("token")
    @Expose
    public String token;
}
