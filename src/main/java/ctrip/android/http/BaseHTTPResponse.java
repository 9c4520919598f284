package ctrip.android.http;

import ctrip.foundation.ProguardKeep;

/** Base of SOA answer models read by SOAHTTPHelperV2. */
@ProguardKeep
public class BaseHTTPResponse {
    public ResponseStatus ResponseStatus;
}
