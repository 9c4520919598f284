/*
 * Carries the outcome of one request: the real request, then a response or an IbuNetworkError,
 * plus a map of string-keyed tags. The first two constructors each take exactly one of error or
 * response. The copy constructor builds new error and response objects through their own copy
 * constructors. isSuccessful and isCancel read only those two fields. Setters can replace any
 * field later, so both fields may end up set, or both null.
 */
package com.ctrip.ibu.network;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.ctrip.ibu.network.request.IbuRequest;
import com.ctrip.ibu.network.response.IbuResponse;
import com.ctrip.ibu.network.util.CollectionUtil;
import com.ctrip.ibu.network.util.NullChecker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class IbuNetworkResult<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * request
     */
    private IbuRequest.Real request;
    /**
     * response
     */
    private IbuResponse<T> response;
    /**
     * errorInfo
     */
    private IbuNetworkError ibuNetworkError;
    /**
     * tags
     */
    @NonNull
    private Map<String, Object> mTags;

    /**
     * response stays null here, so isSuccessful returns false unless setResponse and
     * setIbuNetworkError later change the fields.
     */
    public IbuNetworkResult(IbuRequest.Real request, @NonNull IbuNetworkError ibuNetworkError) {
        NullChecker.checkNotNull(ibuNetworkError);

        this.request = request;
        this.ibuNetworkError = ibuNetworkError;
        this.mTags = new ArrayMap<>();
    }

    /**
     * ibuNetworkError stays null here, so a result built this way is successful until
     * setIbuNetworkError assigns an error.
     */
    public IbuNetworkResult(IbuRequest.Real request, @NonNull IbuResponse<T> response) {
        NullChecker.checkNotNull(response);

        this.request = request;
        this.response = response;
        this.mTags = new ArrayMap<>();
    }

    public IbuNetworkResult(@NonNull IbuNetworkResult<T> networkResult) {
        // The request is shared by reference with the source. Tags pass through
        // CollectionUtil.copyArrayMap.
        NullChecker.checkNotNull(networkResult);

        this.request = networkResult.getRequest();

        // tags
        this.mTags = CollectionUtil.copyArrayMap(networkResult.getTags());

        // error info
        if (networkResult.getIbuNetworkError() != null) {
            // A null error or response in the source stays null in the copy, so isSuccessful and
            // isCancel give the same answers as on the source.
            this.ibuNetworkError = new IbuNetworkError(networkResult.getIbuNetworkError());
        }

        // response
        if (networkResult.getResponse() != null) {
            this.response = new IbuResponse<>(networkResult.getResponse());
        }
    }

    /**
     * A key that already exists has its value replaced. The write goes into whatever map mTags
     * currently holds, which can be one passed to setTags.
     */
    public void appendTag(String key, Object value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 16966, new Class[]{String.class, Object.class}).isSupported) {
            return;
        }
        mTags.put(key, value);
    }

    public void appendTags(Map<String, Object> tags) {
        if (PatchProxy.proxy(new Object[]{tags}, this, changeQuickRedirect, false, 16965, new Class[]{Map.class}).isSupported) {
            return;
        }
        // Keys already present are overwritten by the incoming values.
        mTags.putAll(tags);
    }

    public IbuNetworkError getIbuNetworkError() {
        return ibuNetworkError;
    }

    /**
     * Get the {@link IbuRequest} object of this result.
     *
     * @return The {@link IbuRequest} object instance.
     */
    public IbuRequest.Real getRequest() {
        return request;
    }

    /**
     * Get the {@link IbuResponse} object of this result.
     *
     * @return The {@link IbuResponse} object instance.
     */
    public IbuResponse<T> getResponse() {
        return response;
    }

    /**
     * Returns the stored map itself, not a copy, so a caller's edits change this result's tags.
     */
    @NonNull
    public Map<String, Object> getTags() {
        return mTags;
    }

    public boolean isCancel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16967, new Class[0]);
        if (proxy.isSupported) {
            return (Boolean)proxy.result;
        } else {
            // Cancelled means an error is present and its code equals the string "100000". A null
            // error, a null code or any other code gives false.
            return ibuNetworkError != null && "100000".equals(ibuNetworkError.getErrorCode());
        }
    }

    public boolean isSuccessful() {
        // Both conditions are needed. For example, a result built with a response that later
        // receives an error through setIbuNetworkError counts as failed.
        return ibuNetworkError == null && response != null;
    }

    public void setIbuNetworkError(IbuNetworkError ibuNetworkError) {
        this.ibuNetworkError = ibuNetworkError;
    }

    public void setRequest(IbuRequest.Real request) {
        this.request = request;
    }

    public void setResponse(IbuResponse<T> response) {
        this.response = response;
    }

    /**
     * Keeps the caller's map as is, so later appendTag calls write into that same map.
     */
    public void setTags(@NonNull Map<String, Object> tags) {
        this.mTags = tags;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16968, new Class[0]);
        if (proxy.isSupported) {
            return (String)proxy.result;
        }
        // Tags are left out of this text; only request, response and error are printed.
        final StringBuilder builder = new StringBuilder();
        builder.append("NetworkResult").append("{");
        builder.append("request=").append(request);
        builder.append(", response=").append(response);
        builder.append(", ibuNetworkError=").append(ibuNetworkError);
        builder.append('}');
        return builder.toString();
    }
}
