/*
 * Checks the acknowledgement status inside a deserialized response payload and turns a server-side
 * failure into an IbuNetworkError with code "3000". It recognises two kinds of payload. For
 * IbuResponseBasePayload it reads the responseStatus field directly. For a protobuf MessageLite it
 * fetches the status by reflection through a getResponseStatus method. Any other payload is only
 * logged and passes unchecked. Each method first asks PatchProxy whether a patch replaces it, and
 * if one does, it returns the patched result instead of running its body.
 */
package com.ctrip.ibu.network.task.snippets;

import com.alibaba.fastjson.JSON;
import com.ctrip.ibu.network.Log4Network;
import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.ctrip.ibu.network.response.AckCodeType;
import com.ctrip.ibu.network.response.IbuResponseBasePayload;
import com.ctrip.ibu.network.response.ResponseStatusType;
import com.ctrip.ibu.network.task.IbuNetworkTaskImpl;
import com.ctrip.ibu.utility.JsonUtil;
import com.ctrip.ibu.utility.ReflectUtils;
import com.ctrip.soa.BaijiCommonTypes;
import com.google.protobuf.MessageLite;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Method;

/**
 * 任务ACK Check执行器
 */

public class TaskAckCheckExecutor {
    /**
     * Robust patch hook that PatchProxy consults at the start of every method in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void ackCheck(IbuNetworkTaskImpl task, Object ibuResponsePayload) throws IbuNetworkError {
        // When a patch handles the call, the whole check is skipped and nothing is thrown.
        if (PatchProxy.proxy(new Object[]{task, ibuResponsePayload}, null, changeQuickRedirect, true, 17267, new Class[]{IbuNetworkTaskImpl.class, Object.class}).isSupported) {
            return;
        }
        // The task's cancel check runs before the payload is inspected.
        task.checkCancel();

        if (ibuResponsePayload instanceof IbuResponseBasePayload) {
            // 成功才算成功，其他一律算失败
            if (isServerResponseSuccess((IbuResponseBasePayload) ibuResponsePayload)) {
                Log4Network.d("%s message ACK succeed", task.getRequestTag());
            } else {
                // The error message is the whole payload as JSON, so callers see the full status
                // block and not just the ack code.
                String errorMsg = serverResponseErrorMessage((IbuResponseBasePayload) ibuResponsePayload);
                throw new IbuNetworkError("3000", errorMsg);
            }
        } else if (ibuResponsePayload instanceof MessageLite) {
            // protobuf message
            Method protobufResposneStatusTypeGetter = ReflectUtils.getMethod(ibuResponsePayload.getClass(), "getResponseStatus");
            // When no getResponseStatus method is found, the status check is skipped and the
            // message is logged as acknowledged.
            if (protobufResposneStatusTypeGetter != null) {
                BaijiCommonTypes.ResponseStatusType responseStatusType;
                try {
                    responseStatusType = (BaijiCommonTypes.ResponseStatusType) protobufResposneStatusTypeGetter.invoke(ibuResponsePayload);
                } catch (Throwable e) {
                    // Reflection failures are wrapped with the same "3000" code. This includes a
                    // ClassCastException when the getter returns some other type, because the cast
                    // is inside the try.
                    throw new IbuNetworkError("3000", e);
                }

                if (!isServerResponseSuccessForProtobuf(responseStatusType)) {
                    // This path builds the message with fastjson's JSON.toJSONString, while the
                    // base-payload path uses JsonUtil.
                    throw new IbuNetworkError("3000", JSON.toJSONString(ibuResponsePayload));
                }
            }

            Log4Network.d("%s message ACK succeed", task.getRequestTag());
        } else {
            // Payloads of any other type, including null, have no known ACK block and are accepted
            // without a check.
            Log4Network.d("!!! %s no ack in the message，skip check", task.getRequestTag());
        }
    }

    private static boolean isServerResponseSuccess(IbuResponseBasePayload basePayload) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{basePayload}, null, changeQuickRedirect, true, 17268, new Class[]{IbuResponseBasePayload.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null payload, a null status, or any ack value other than Success counts as a failure.
        return basePayload != null && basePayload.responseStatus != null && basePayload.responseStatus.getAck() == AckCodeType.Success;
    }

    private static boolean isServerResponseSuccessForProtobuf(BaijiCommonTypes.ResponseStatusType responseStatusType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{responseStatusType}, null, changeQuickRedirect, true, 17269, new Class[]{BaijiCommonTypes.ResponseStatusType.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Same rule for the protobuf status: a null status or any ack other than Success returns
        // false.
        return responseStatusType != null && responseStatusType.getAck() == BaijiCommonTypes.AckCodeType.Success;
    }

    private static String serverResponseErrorMessage(IbuResponseBasePayload basePayload) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{basePayload}, null, changeQuickRedirect, true, 17270, new Class[]{IbuResponseBasePayload.class});
        // Without a patch, the message is JsonUtil's JSON rendering of the payload.
        return result.isSupported ? (String) result.result : JsonUtil.toJson(basePayload);
    }
}
