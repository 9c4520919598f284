package ctrip.android.httpv2.params;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** An empty head and no extra headers; the SAuth the server hands back is kept in the head. */
public class DefaultCTHTTPParamsPolicy implements ICTHTTPParamsPolicy {
    private String sauth;

    @Override
    public JSONObject getSOAHead() {
        JSONObject head = new JSONObject();
        if (sauth != null) {
            head.put("sauth", sauth);
        }
        return head;
    }

    @Override
    public Map<String, String> getHTTPHeaders() {
        return new HashMap<>();
    }

    @Override
    public void updateSAuth(String sauth) {
        this.sauth = sauth;
    }
}
