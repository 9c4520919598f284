package ctrip.android.httpv2.params;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/** The common parameters every SOA request carries: the body's head and the HTTP headers. */
public interface ICTHTTPParamsPolicy {
    JSONObject getSOAHead();

    Map<String, String> getHTTPHeaders();

    void updateSAuth(String sauth);
}
