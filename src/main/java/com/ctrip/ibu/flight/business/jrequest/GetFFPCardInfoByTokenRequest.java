/*
 * Request that sends a numeric token under the getFFPCardInfoByToken business key. The reply
 * parses into GetFFPCardInfoByTokenResponse, whose ffpCardInfo holds the card data.
 */
package com.ctrip.ibu.flight.business.jrequest;

import com.ctrip.ibu.flight.business.jresponse.GetFFPCardInfoByTokenResponse;
import com.ctrip.ibu.flight.business.network.AbsFltBase14427Request;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.lang.reflect.Type;

public class GetFFPCardInfoByTokenRequest extends AbsFltBase14427Request implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Serialized as a JSON number; 0 goes out if it is never set.
     */
    @Expose
    @SerializedName("token")
    public long token;


    @Override
    public String getBusinessKey() {
        return "getFFPCardInfoByToken";
    }

    @Override
    public Type getResponseClass() {
        return GetFFPCardInfoByTokenResponse.class;
    }

}
