/*
 * Declares a lookup that returns an IbuServerCall for a given protocol string.
 */
package com.ctrip.ibu.network.servercall;

public interface IbuNetworkCallProvider {

    IbuServerCall get(String ibuProtocol);

}
