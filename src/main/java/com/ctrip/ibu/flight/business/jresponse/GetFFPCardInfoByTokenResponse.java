/*
 * Payload returned for GetFFPCardInfoByTokenRequest, wrapping one CardInfoType that is null when
 * the ffpCardInfo key is missing.
 */
package com.ctrip.ibu.flight.business.jresponse;

import com.ctrip.ibu.flight.business.jmodel.CardInfoType;
import com.ctrip.ibu.network.response.IbuResponsePayload;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetFFPCardInfoByTokenResponse extends IbuResponsePayload implements Serializable {

    @Expose
    @SerializedName("ffpCardInfo")
    public CardInfoType ffpCardInfo;

}
