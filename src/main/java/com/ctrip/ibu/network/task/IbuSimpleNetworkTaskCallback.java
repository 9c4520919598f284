/*
 * Gives every callback method an empty body. A subclass can then override only the task events it
 * needs, and a plain instance can be registered with IbuNetworkTaskCallbackManager as a listener
 * that does nothing.
 */
package com.ctrip.ibu.network.task;

import androidx.annotation.Nullable;

import com.ctrip.ibu.network.IbuNetworkResult;
import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.ctrip.ibu.network.originhttp.IbuMediaType;
import com.ctrip.ibu.network.originhttp.IbuRequestBodyReal;
import com.ctrip.ibu.network.request.IbuRequest;
import com.ctrip.ibu.network.retry.IbuNetworkRetryParams;
import com.ctrip.ibu.network.servercall.IbuServerNetworkResponse;
import com.ctrip.ibu.network.servercall.ServerCallParams;

public class IbuSimpleNetworkTaskCallback implements IbuNetworkTaskCallback {

    @Override
    public void onTaskAddQueue(IbuRequest.Real request) {
    }

    @Override
    public void onTaskPrepareStart(IbuRequest.Real req) {
    }

    @Override
    public void onTaskPrepareEnd(IbuRequest.Real req, @Nullable IbuNetworkError error) {
    }

    @Override
    public void onTaskSerializeStart(IbuRequest.Real req) {
    }

    /**
     * The media type, request data and error may each be null, so an override must handle nulls
     * for all three.
     */
    @Override
    public void onTaskSerializeEnd(IbuRequest.Real req, @Nullable IbuMediaType mediaType, @Nullable byte[] requestData, @Nullable IbuNetworkError error) {
    }

    @Override
    public void onTaskCallServerStart(IbuRequest.Real req, String url, IbuRequestBodyReal requestBody) {
    }

    @Override
    public void onTaskCallServerEnd(IbuRequest.Real req, @Nullable IbuServerNetworkResponse response, @Nullable IbuNetworkError error, IbuNetworkRetryParams retryParams) {
    }

    @Override
    public void onTaskEachCallServerStart(IbuRequest.Real req, ServerCallParams serverCallParams) {
    }

    @Override
    public void onTaskEachCallServerEnd(IbuRequest.Real req, @Nullable IbuServerNetworkResponse response, @Nullable IbuNetworkError error, ServerCallParams serverCallParams) {
    }

    /**
     * An override must keep this exact spelling to receive the event that
     * notifyOnTaskDederializeStart forwards.
     */
    @Override
    public void onTaskDederializeStart(IbuRequest.Real req) {
    }

    @Override
    public void onTaskDeserializeEnd(IbuRequest.Real req, @Nullable Object responseData, @Nullable IbuNetworkError error) {
    }

    /**
     * Receives the finished result instead of a request; the manager finds the listeners through
     * the result's request id.
     */
    @Override
    public void onTaskRemovedQueue(IbuNetworkResult<?> result) {
    }
}
