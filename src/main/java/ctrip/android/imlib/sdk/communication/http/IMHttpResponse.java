package ctrip.android.imlib.sdk.communication.http;

import ctrip.android.http.BaseHTTPResponse;

/**
 * Base of the IM services' responses; each subclass declares the fields its service returns.
 */
public class IMHttpResponse extends BaseHTTPResponse {
}
