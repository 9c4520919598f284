package com.ctrip.ibu.framework.model.response;

import androidx.annotation.Nullable;

import com.ctrip.ibu.network.response.IbuResponsePayload;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to a captcha check: status "OK" with the token that passes the anti-bot check.
 */
public class IBUAntiBotVerificateResponsePayload extends IbuResponsePayload {

    @SerializedName("status")
    @Expose
    @Nullable
    public String status;

    @SerializedName("captchaToken")
    @Expose
    @Nullable
    public String captchaToken;
}
