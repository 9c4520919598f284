/*
 * Turns a request body into the bytes sent for its type.
 */
package ctrip.android.httpv2.converter;

import okhttp3.MediaType;

public interface ICTHTTPRequestSerializePolicy {
    byte[] serializeRequest(Object requestBody, MediaType mediaType);
}
