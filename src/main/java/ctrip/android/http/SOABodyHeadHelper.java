/*
 * Builds the "head" object put into SOA request bodies. It starts from the params policy's SOA
 * head and adds an "extension" array when extensions are given.
 */
package ctrip.android.http;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

/** The "head" block an SOA request body carries, from the configured params policy. */
public class SOABodyHeadHelper {

    public static JSONObject buildRequestHeadForFastjson(List<Map<String, String>> extension) {
        JSONObject head = null;
        try {
            head = HttpConfig.getHttpParamsPolicy().getSOAHead();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (head == null) {
            head = new JSONObject();
        } else {
            // The policy's object is cloned so that adding "extension" below does not change the
            // head it hands out next time.
            head = (JSONObject) head.clone();
        }
        // A null or empty list adds no "extension" key at all, not an empty array.
        if (extension != null && !extension.isEmpty()) {
            JSONArray array = new JSONArray();
            array.addAll(extension);
            head.put("extension", array);
        }
        return head;
    }

    public static JSONObject buildRequestHeadForCRN(List<Map<String, String>> extension, String url) {
        return buildRequestHeadForFastjson(extension);
    }
}
