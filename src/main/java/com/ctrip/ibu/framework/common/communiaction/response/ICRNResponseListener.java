/*
 * Callback pair for raw string responses: success gets the body text, failure gets the Volley
 * request, raw body and error.
 */
package com.ctrip.ibu.framework.common.communiaction.response;

import com.android.volley.Request;
import com.ctrip.ibu.framework.common.business.entity.ErrorCodeExtend;

/**
 * RCTResponse回调接口
 */
@Deprecated
public interface ICRNResponseListener {
    void onSuccess(String string);

    void onFail(Request stringRequest, String responseString, ErrorCodeExtend error);
}
