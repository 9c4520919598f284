/*
 * Describes one HTTP request. Transport settings (method, encoding, timeout, HTTPS, retry and
 * encryption flags) live in fields marked @ParamsIgnore. The remaining instance fields, together
 * with an optional caller map, become the request parameters. A subclass supplies the path by
 * overriding getPath, or buildReqeust wraps a given path and map in an anonymous subclass.
 * getParams then uses reflection over the whole class chain to merge that map with the non-ignored
 * fields, and the transport setters return this so they can be chained.
 */
package ctrip.android.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.ProguardKeep;
import ctrip.foundation.util.LogUtil;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

@ProguardKeep
public class BaseHTTPRequest {
    /**
     * Checked by each PatchProxy call below; when the call reports a supported result, that result
     * is returned instead of running the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @ParamsIgnore
    private Method method = Method.POST;
    @ParamsIgnore
    private String encoding = "utf-8";
    @ParamsIgnore
    private int timeout = 15 * 1000;
    @ParamsIgnore
    private boolean https = true;
    protected JSONObject head = SOABodyHeadHelper.buildRequestHeadForFastjson(null);
    @ParamsIgnore
    private Map<String, Object> params;
    @ParamsIgnore
    String fullUrl = "";
    @ParamsIgnore
    private boolean isRetry = false;//是否为重试请求
    /**
     * Not ignored either, so getParams adds its value, possibly null, under "from".
     */
    private String from;
    @ParamsIgnore
    private boolean enableEncrypt = false;
    @ParamsIgnore
    private boolean isPCIRequest = false;

    @ParamsIgnore
    private Map<String, String> extInfo = new HashMap<>();

    /**
     * Converts params in place: org.json arrays and objects are re-parsed from their text into
     * fastjson values, and other values stay as they are. Writing to existing keys does not change
     * the key set, so the loop can write while it iterates. If params is null, the loop throws and
     * the error is only logged, so the request keeps a null map that getParams later replaces with
     * an empty HashMap.
     */
    public static BaseHTTPRequest buildReqeust(final String path, Map<String, Object> params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path, params}, null, changeQuickRedirect, true, 36256,
                new Class[]{String.class, Map.class});
        if (result.isSupported) {
            return (BaseHTTPRequest) result.result;
        }
        BaseHTTPRequest request = new BaseHTTPRequest() {
            @Override
            public String getPath() {
                return path;
            }
        };

        try {
            for (String key : params.keySet()) {
                Object value = params.get(key);
                if (value instanceof JSONArray) {
                    JSONArray json = (JSONArray) value;
                    params.put(key, JSON.parseArray(json.toString()));
                } else if (value instanceof org.json.JSONObject) {
                    org.json.JSONObject json = (org.json.JSONObject) value;
                    params.put(key, JSON.parseObject(json.toString()));
                }
            }
        } catch (Exception e) {
            LogUtil.e("BaseHttpRequest", "error: " + e.getMessage());
        }

        request.params = params;
        return request;
    }

    public String getUrl() {
        return "";
    }

    public String getPath() {
        return "";
    }

    public String getEncoding() {
        return encoding;
    }

    public BaseHTTPRequest setEncoding(String encoding) {
        this.encoding = encoding;
        return this;
    }

    public Method getMethod() {
        return method;
    }

    public BaseHTTPRequest setMethod(Method method) {
        this.method = method;
        return this;
    }

    public int getTimeout() {
        return timeout;
    }

    public BaseHTTPRequest setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public boolean isHttps() {
        return https;
    }

    public BaseHTTPRequest setHttps(boolean https) {
        this.https = https;
        return this;
    }

    public JSONObject getHead() {
        return head;
    }

    public BaseHTTPRequest setHead(JSONObject head) {
        this.head = head;
        return this;
    }

    public Map<String, Object> getParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36255, new Class[0]);
        if (result.isSupported) {
            return (Map) result.result;
        }
        // Fields are added to the stored map itself, not a copy, so repeated calls write into the
        // same map and the caller gets the request's own map back.
        Map<String, Object> params = this.params != null ? this.params : new HashMap<>();
        Class<?> clazz = this.getClass();
        // Walks from the runtime class up to, but not including, Object. Subclass fields are put
        // first, so a superclass field with the same name overwrites the subclass entry.
        for (; clazz != Object.class; clazz = clazz.getSuperclass()) {
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                if (field.isAnnotationPresent(ParamsIgnore.class)) {
                    continue;
                }

                // skip the synthetic outer-instance reference of inner classes
                if ((field.getName().contains("this$") && "1010".equals(Integer.toHexString(field.getModifiers()))))
                    continue;


                // Needed because most of these fields are private; if access still fails, the
                // exception is printed and only that field is skipped.
                field.setAccessible(true);
                try {
                    // Keeps a caller-supplied "head" entry; for a map that already holds "head",
                    // the head field's value is dropped and the entry is left untouched.
                    if (!(params.containsKey("head") && "head".equals(field.getName()))) {
                        params.put(field.getName(), field.get(this));
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }

        return params;
    }

    public BaseHTTPRequest fullUrl(String fullurl) {
        this.fullUrl = fullurl;
        return this;
    }

    public boolean isRetry() {
        return isRetry;
    }

    public void setRetry(boolean retry) {
        isRetry = retry;
    }

    public void setEnableEncrypt(boolean isenable) {
        enableEncrypt = isenable;
    }

    public boolean isEnableEncrypt() {
        return enableEncrypt;
    }

    public void setPCIRequest(boolean isPCI) {
        isPCIRequest = isPCI;
    }

    public boolean isPCIRequest() {
        return isPCIRequest;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Returns the live map, so callers can add entries to it directly.
     */
    public Map<String, String> getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(Map<String, String> extInfo) {
        this.extInfo = extInfo;
    }

    public enum Method {
        GET,
        POST,
        MULTIPART_POST;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

}
