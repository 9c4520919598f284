/*
 * Response payload whose result list Gson fills from the JSON result key; it may be null, which
 * the loader checks before storing.
 */
package com.ctrip.ibu.framework.baseview.widget.dropdownview.email;

import androidx.annotation.Nullable;

import com.ctrip.ibu.network.response.IbuResponsePayload;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AutoCompleteMailResponse extends IbuResponsePayload {

    /**
     * 返回的完整邮箱字符串列表
     */
    @SerializedName("result")
    @Expose
    @Nullable
    public List<String> result;

}
