/*
 * Response body of the email validation call, filled by Gson from "errorType", "result" and
 * "possibleDomain". It builds a request head in its constructor, as EmailVerifyPayload does.
 * getPossibleDomain never returns null.
 */
package com.ctrip.ibu.framework.baseview.widget.email;

import com.ctrip.ibu.framework.common.communiaction.helper.IbuHeadHelper;
import com.ctrip.ibu.network.request.IbuRequestHead;
import com.ctrip.ibu.network.request.IbuRequestPayload;
import com.ctrip.ibu.utility.ListUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class EmailVerifyResponse extends IbuRequestPayload<IbuRequestHead> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Expose
    @SerializedName("errorType")
    public String errorType;

    @Expose
    @SerializedName("result")
    public int result;

    @Expose
    @SerializedName("possibleDomain")
    public List<String> possibleDomain;

    public EmailVerifyResponse() {
        super(IbuHeadHelper.create());
    }

    public List<String> getPossibleDomain() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8441, new Class[0]);
        if (proxyResult.isSupported) {
            return (List<String>) proxyResult.result;
        }
        // A null or an empty list is replaced with a new ArrayList that is stored back, so callers
        // may get a different list object than the one Gson produced.
        if (ListUtil.isNullOrEmpty(possibleDomain)) {
            possibleDomain = new ArrayList<>();
        }
        return possibleDomain;
    }
}
