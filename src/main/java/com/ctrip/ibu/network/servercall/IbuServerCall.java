/*
 * Contract for one transport: send a body to a URL, return the server's reply, and report failures
 * as IbuNetworkError with a code.
 */
package com.ctrip.ibu.network.servercall;

import androidx.annotation.NonNull;

import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.ctrip.ibu.network.originhttp.IbuRequestBodyReal;
import com.ctrip.ibu.network.task.IbuNetworkTaskImpl;

public interface IbuServerCall {
    IbuServerNetworkResponse request(@NonNull IbuNetworkTaskImpl ibuNetworkTaskImpl, String str, @NonNull IbuRequestBodyReal ibuRequestBodyReal, @NonNull ServerCallParams serverCallParams) throws IbuNetworkError;
}
