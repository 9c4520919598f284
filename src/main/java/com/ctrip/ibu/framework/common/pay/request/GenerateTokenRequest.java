/*
 * Describes the call that obtains a token. The constructor fixes the two identifiers passed to the
 * base request and the listener that receives results, and the overrides pick the common channel
 * for sending it.
 */
package com.ctrip.ibu.framework.common.pay.request;

import com.ctrip.ibu.framework.common.communiaction.RequestChannel;
import com.ctrip.ibu.framework.common.communiaction.request.CTJavaApiRequest;
import com.ctrip.ibu.framework.common.communiaction.response.IResponseListener;
import com.ctrip.ibu.framework.common.pay.response.GenerateTokenResponse;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.reflect.Type;

public class GenerateTokenRequest extends CTJavaApiRequest<GenerateTokenResponse> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String PATH = "getGenerateToken";

    public GenerateTokenRequest(IResponseListener<GenerateTokenResponse> handler) {
        super("13618", PATH);
        setResponseHandler(handler);
    }

    @Override
    public RequestChannel requestChannel() {
        return RequestChannel.COMMON;
    }

    @Override
    public Type getResponseClass() {
        // The base request uses this type to build the GenerateTokenResponse that is handed to the
        // listener's callbacks.
        return GenerateTokenResponse.class;
    }

}
