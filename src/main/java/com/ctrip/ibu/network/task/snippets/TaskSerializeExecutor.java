/*
 * Converts a task's payload object into the IbuRequestBodyReal that is sent to the server, using
 * the request converter from the request's converter factory. doSerialize wraps the private
 * serialize call with start and end notifications. On success, the end callback receives the
 * body's media type and content; on failure, it receives nulls plus the error. Any Throwable
 * during conversion becomes an IbuNetworkError with code "100001".
 */
package com.ctrip.ibu.network.task.snippets;

import androidx.annotation.NonNull;

import com.ctrip.ibu.network.Log4Network;
import com.ctrip.ibu.network.converter.IbuConverter;
import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.ctrip.ibu.network.originhttp.IbuRequestBodyReal;
import com.ctrip.ibu.network.request.IbuRequest;
import com.ctrip.ibu.network.task.IbuNetworkTaskCallbackManager;
import com.ctrip.ibu.network.task.IbuNetworkTaskImpl;
import com.ctrip.ibu.network.util.NullChecker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 任务序列化执行器
 */

public class TaskSerializeExecutor {
    /**
     * Robust patch hook that PatchProxy consults at the start of each method here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public static IbuRequestBodyReal doSerialize(IbuNetworkTaskImpl task, IbuNetworkTaskCallbackManager ibuNetworkTaskCallbacks) throws IbuNetworkError {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task, ibuNetworkTaskCallbacks}, null, changeQuickRedirect, true, 17281, new Class[]{IbuNetworkTaskImpl.class, IbuNetworkTaskCallbackManager.class});
        if (result.isSupported) {
            return (IbuRequestBodyReal) result.result;
        }
        // The callback manager is used without a null check, so callers must always supply one.
        ibuNetworkTaskCallbacks.notifyOnTaskSerializeStart(task.realRequest());

        try {
            // 0.Check cancel
            task.checkCancel();

            // 1.Service content input object to bytes processing
            IbuRequestBodyReal realRequestBody = serialize(task);

            // The body is logged through its toString once conversion has succeeded.
            Log4Network.d("%s serialize succeed，request message: %s", task.getRequestTag(), realRequestBody);

            ibuNetworkTaskCallbacks.notifyOnTaskSerializeEnd(task.realRequest(), realRequestBody.mediaType, realRequestBody.content, null);
            return realRequestBody;
        } catch (IbuNetworkError ibuNetworkError) {
            // Cancellation errors land here as well, because the cancel check sits inside the try;
            // the listener gets null media type and content.
            ibuNetworkTaskCallbacks.notifyOnTaskSerializeEnd(task.realRequest(), null, null, ibuNetworkError);

            throw ibuNetworkError;
        }
    }

    /**
     * Logic to serialize request body from message object
     *
     * @param task 指定的Task
     * @return 序列化后的信号对象
     * @throws IbuNetworkError 信号序列化异常
     */
    @NonNull
    private static IbuRequestBodyReal serialize(IbuNetworkTaskImpl task) throws IbuNetworkError {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, null, changeQuickRedirect, true, 17282, new Class[]{IbuNetworkTaskImpl.class});
        if (result.isSupported) {
            return (IbuRequestBodyReal) result.result;
        }
        try {
            IbuRequest.Real realRequest = task.realRequest();

            // 序列化Payload对象
            IbuConverter<Object, IbuRequestBodyReal> realIbuRequestBodyConverter =
                    realRequest.getConverterFactory().requestBodyConverter();

            // Guards against a factory that offers no request converter; any throwable from this
            // guard or from the conversion is wrapped below.
            NullChecker.checkNotNull(realIbuRequestBodyConverter);
            // The converter receives the request's payload object as it is, so the payload's type
            // must match what the factory's converter accepts.
            return realIbuRequestBodyConverter.convert(realRequest.getPayload());
        } catch (Throwable ex) {
            // Everything is wrapped with code "100001", which separates serialization failures
            // from deserialization's "100002".
            throw new IbuNetworkError("100001", ex);
        }
    }
}
