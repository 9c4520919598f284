/*
 * Transport for the "tcp" protocol: hands the request to Sotp95000001 and normalizes its failures.
 * An IbuNetworkError raised while sending passes through unchanged. Any other Throwable is wrapped
 * with code "300001", such as a missing or non-numeric Status header or malformed meta JSON.
 */
package com.ctrip.ibu.network.servercall;

import androidx.annotation.NonNull;

import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.ctrip.ibu.network.originhttp.IbuRequestBodyReal;
import com.ctrip.ibu.network.task.IbuNetworkTaskImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IbuSotpServerCall implements IbuServerCall {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public IbuServerNetworkResponse request(@NonNull IbuNetworkTaskImpl ibuNetworkTaskImpl, String requestUrl, @NonNull IbuRequestBodyReal ibuRequestBodyReal, @NonNull ServerCallParams serverCallParams) throws IbuNetworkError {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ibuNetworkTaskImpl, requestUrl, ibuRequestBodyReal, serverCallParams}, this, changeQuickRedirect, false, 17214, new Class[]{IbuNetworkTaskImpl.class, String.class, IbuRequestBodyReal.class, ServerCallParams.class});
        if (result.isSupported) {
            return (IbuServerNetworkResponse) result.result;
        }
        try {
            return Sotp95000001.sendBy95000001(ibuNetworkTaskImpl, requestUrl, ibuRequestBodyReal, serverCallParams);
        } catch (Throwable th) {
            if (th instanceof IbuNetworkError) {
                throw (IbuNetworkError) th;
            }
            throw new IbuNetworkError("300001", th);
        }
    }
}
