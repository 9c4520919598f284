/*
 * Request body for the email validation call. It carries a Gson-serialized "email" field next to
 * the request head that IbuHeadHelper.create() builds when the object is constructed.
 */
package com.ctrip.ibu.framework.baseview.widget.email;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.communiaction.helper.IbuHeadHelper;
import com.ctrip.ibu.network.request.IbuRequestHead;
import com.ctrip.ibu.network.request.IbuRequestPayload;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmailVerifyPayload extends IbuRequestPayload<IbuRequestHead> {
    @SerializedName("email")
    @Expose
    @Nullable
    public String email;

    public EmailVerifyPayload() {
        super(IbuHeadHelper.create());
    }
}
