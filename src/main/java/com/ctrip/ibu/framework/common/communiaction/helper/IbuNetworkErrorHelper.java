/*
 * Chooses the message shown to the user for a network result. A non-empty showErrorMsg from the
 * response payload's head takes priority; otherwise the network error code maps to one of three
 * localized strings from Shark. A missing response, payload or head leaves the business message
 * empty, and a missing error gives an empty string instead of throwing.
 */
package com.ctrip.ibu.framework.common.communiaction.helper;

import android.text.TextUtils;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.network.IbuNetworkResult;
import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.ctrip.ibu.network.response.IbuResponsePayload;
import com.eltatro.train.R;

/**
 * 网络请求错误提示信息工具类
 *
 */
public class IbuNetworkErrorHelper {

    /**
     * 获取对用户展示的错误提示信息
     */
    public static <T extends IbuResponsePayload> String getNetworkResultShowErrorMessage(IbuNetworkResult<T> networkResult) {
        // A null response skips the payload, so the business message is empty and the network
        // error decides what is shown.
        String responseShowMessage = getBizShowErrorMessage(networkResult.getResponse() != null ? networkResult.getResponse().getPayload() : null);
        return TextUtils.isEmpty(responseShowMessage) ? getNetworkShowErrorMessage(networkResult.getIbuNetworkError()) : responseShowMessage;
    }

    public static String getBizShowErrorMessage(IbuResponsePayload responsePayload) {
        if (responsePayload != null && responsePayload.responseHead != null) {
            if (!TextUtils.isEmpty(responsePayload.responseHead.showErrorMsg)) {
                return responsePayload.responseHead.showErrorMsg;
            }
        }
        return "";
    }

    public static String getNetworkShowErrorMessage(IbuNetworkError networkError) {
        if (networkError == null) {
            return "";
        }
        // Codes 100099 and 90001 give the unavailable text, and 200001, 90002 and 90003 give try
        // again. Any other code, including a null one, falls through to try later.
        if ("100099".equals(networkError.getErrorCode()) || String.valueOf(90001).equals(networkError.getErrorCode())) {
            return Shark.getString(R.string.key_common_network_error_unavailable);
        } else if ("200001".equals(networkError.getErrorCode()) || String.valueOf(90002).equals(networkError.getErrorCode()) || String.valueOf(90003).equals(networkError.getErrorCode())) {
            return Shark.getString(R.string.key_common_network_error_try_again);
        }
        return Shark.getString(R.string.key_common_network_error_try_later);
    }
}
