package com.ctrip.ibu.framework.model.response;

import androidx.annotation.Nullable;

import com.ctrip.ibu.network.response.IbuResponsePayload;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An anti-bot captcha: its id and the image bytes to show.
 */
public class IBUAntiBotCaptchaResponsePayload extends IbuResponsePayload {

    @SerializedName("captchaID")
    @Expose
    @Nullable
    public String captchaID;

    @SerializedName("imgContent")
    @Expose
    @Nullable
    public byte[] imgContent;
}
