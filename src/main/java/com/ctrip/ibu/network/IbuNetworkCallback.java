/*
 * Single-method callback that receives a network call's outcome, success or error, as one
 * IbuNetworkResult.
 */
package com.ctrip.ibu.network;

public interface IbuNetworkCallback<T> {

    void onNetworkResult(IbuNetworkResult<T> result);
}
