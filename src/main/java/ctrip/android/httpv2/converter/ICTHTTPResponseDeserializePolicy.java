package ctrip.android.httpv2.converter;

import android.util.Pair;

import java.util.Map;

import ctrip.android.httpv2.CTSOAReponseBean;

/** Reads an answer's body into the expected class, with the SOA status the body carries (or null). */
public interface ICTHTTPResponseDeserializePolicy {
    Pair<Object, CTSOAReponseBean> deserializeResponse(byte[] data, Map<String, String> headers, Class clazz) throws Exception;
}
