package ctrip.android.network.tcphttp;

import okio.ByteString;

/**
 * Reply of an HTTP request carried over SOTP: metaData is the JSON of status and headers, bodyData the raw body.
 */
public class CtripAppHttpResponseV2 {
    public String metaData;
    public ByteString bodyData;
}
