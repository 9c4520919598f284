/*
 * Turns the raw bytes of an IbuServerNetworkResponse into the payload object the request expects,
 * and reports the start and end of that step to optional callbacks. doDeserialize is the entry
 * point. It checks cancellation and calls deserialize. That method asks the request's converter
 * factory for a converter matching the request's response class. It then feeds the response bytes
 * and media type to deserializeForIbuServerNetworkResponse. Converter failures and null results
 * both become IbuNetworkError with code "100002". When an IbuNetworkError leaves the try block,
 * the end callback receives it before it is rethrown.
 */
package com.ctrip.ibu.network.task.snippets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.network.Log4Network;
import com.ctrip.ibu.network.converter.IbuConverter;
import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.ctrip.ibu.network.originhttp.IbuResponseBodyReal;
import com.ctrip.ibu.network.servercall.IbuServerNetworkResponse;
import com.ctrip.ibu.network.task.IbuNetworkTaskCallbackManager;
import com.ctrip.ibu.network.task.IbuNetworkTaskImpl;
import com.ctrip.ibu.network.util.HttpUtil;
import com.ctrip.ibu.utility.IoUtil;
import com.facebook.infer.annotation.SuppressLint;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.InputStream;
import java.lang.reflect.Type;

import okio.Buffer;

/**
 * 任务反序列化执行器
 */
public class TaskDeserializeExecutor {
    /**
     * Robust patch hook that PatchProxy consults at the start of each method here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Logic to deserialize IbuServerNetworkResponse to the payload object
     *
     * @param task 进行反序列化的NetworkTask
     * @return 反序列化后的Payload对象
     * @throws IbuNetworkError
     */
    @Nullable
    @SuppressLint("infer")
    private static Object deserialize(IbuNetworkTaskImpl task, IbuServerNetworkResponse response) throws IbuNetworkError {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task, response}, null, changeQuickRedirect, true, 17273, new Class[]{IbuNetworkTaskImpl.class, IbuServerNetworkResponse.class});
        if (result.isSupported) {
            return result.result;
        }
        // The request's response class decides which converter the factory returns, so the payload
        // type is chosen per request rather than here.
        Type payloadType = task.realRequest().getResponseClass();
        return deserializeForIbuServerNetworkResponse(response, task.realRequest().getConverterFactory()
                .responseBodyConverter(payloadType));
    }

    /**
     * Logic to deserialize IbuServerNetworkResponse to field object
     *
     * @param ibuServerNetworkResponse 待反序列化的结果
     * @param payloadConverter         反序列化实现
     * @param <T>                      反序列化出来的对象类型
     * @return 反序列化结果
     * @throws IbuNetworkError 反序列化异常
     */
    @SuppressLint("infer")
    public static <T> T deserializeForIbuServerNetworkResponse(IbuServerNetworkResponse ibuServerNetworkResponse,
                                                               IbuConverter<IbuResponseBodyReal, T> payloadConverter) throws IbuNetworkError {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ibuServerNetworkResponse, payloadConverter}, null, changeQuickRedirect, true, 17274, new Class[]{IbuServerNetworkResponse.class, IbuConverter.class});
        if (result.isSupported) {
            return (T) result.result;
        }
        // Declared outside the try so the finally block can close it; it stays null if a step
        // before inputStream() throws.
        InputStream in = null;
        try {
            Buffer buffer = new Buffer();
            // The response byte array goes into an okio Buffer and is read back as an InputStream,
            // because the converter takes an IbuResponseBodyReal built from a media type and a
            // stream.
            buffer.write(ibuServerNetworkResponse.data);

            in = buffer.inputStream();

            // 反序列化IbuServerNetworkResponse
            return payloadConverter.convert(new IbuResponseBodyReal(HttpUtil.parseMediaType(ibuServerNetworkResponse.headers),
                    in));
        } catch (Throwable ex) {
            // Any Throwable from the buffer, header parsing or the converter is wrapped with code
            // "100002", so callers only ever see IbuNetworkError from this step.
            throw new IbuNetworkError("100002", ex);
        } finally {
            // The stream is closed on success and failure alike, so the converter must finish
            // reading before convert returns.
            IoUtil.closeSilently(in);
        }
    }

    /**
     * 进行反序列化
     *
     * @param task                    任务信息
     * @param ibuNetworkTaskCallbacks 任务流程回调
     * @param ibuServerNetworkResponse Server返回的结果
     * @return 反序列化后的Object。Object的类型依赖于 task 的配置
     * @throws IbuNetworkError             信号结果异常
     */
    @NonNull
    public static Object doDeserialize(IbuNetworkTaskImpl task,
                                       @Nullable IbuNetworkTaskCallbackManager ibuNetworkTaskCallbacks,
                                       IbuServerNetworkResponse ibuServerNetworkResponse) throws IbuNetworkError {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task, ibuNetworkTaskCallbacks, ibuServerNetworkResponse}, null, changeQuickRedirect, true, 17272, new Class[]{IbuNetworkTaskImpl.class, IbuNetworkTaskCallbackManager.class, IbuServerNetworkResponse.class});
        if (result.isSupported) {
            return result.result;
        }
        // The callback manager is nullable here, unlike in the prepare and serialize steps, so
        // every notify is guarded.
        if (null != ibuNetworkTaskCallbacks) {
            ibuNetworkTaskCallbacks.notifyOnTaskDederializeStart(task.realRequest());
        }
        try {
            task.checkCancel();

            Object deserializedObject = deserialize(task, ibuServerNetworkResponse);

            // A converter that returns null without throwing still counts as a failure; this keeps
            // the NonNull contract of the method.
            if (null == deserializedObject) {
                throw new IbuNetworkError("100002", "deserialize failed, deserialized ibuResponsePayload null.");
            }

            // The log line includes the object's simple class name and its toString.
            Log4Network.d("%s deserialize succeed，Class: %s, Data: %s", task.getRequestTag(), deserializedObject.getClass().getSimpleName(), deserializedObject);
            if (null != ibuNetworkTaskCallbacks) {
                ibuNetworkTaskCallbacks.notifyOnTaskDeserializeEnd(task.realRequest(), deserializedObject, null);
            }

            return deserializedObject;
        } catch (IbuNetworkError ibuNetworkError) {
            // Only IbuNetworkError is caught. The end callback gets a null object together with
            // the error, and then the same error is rethrown.
            if (null != ibuNetworkTaskCallbacks) {
                ibuNetworkTaskCallbacks.notifyOnTaskDeserializeEnd(task.realRequest(), null, ibuNetworkError);
            }
            throw ibuNetworkError;
        }
    }
}
