/*
 * Request body for the email list call: Gson writes the exposed locale and top fields, and the
 * constructor fills the request head from IbuHeadHelper.create(), so each payload gets its head
 * from that call.
 */
package com.ctrip.ibu.framework.baseview.widget.dropdownview.email;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.communiaction.helper.IbuHeadHelper;
import com.ctrip.ibu.network.request.IbuRequestHead;
import com.ctrip.ibu.network.request.IbuRequestPayload;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AutoCompleteMailPayload extends IbuRequestPayload<IbuRequestHead> {

    /**
     * 该邮箱对应的语言
     */
    @SerializedName("locale")
    @Expose
    @Nullable
    public String locale;

    /**
     * 获取前多少个结果
     */
    @SerializedName("top")
    @Expose
    public int top;

    public AutoCompleteMailPayload() {
        super(IbuHeadHelper.create());
    }
}
