/*
 * Chooses how request bodies are turned into bytes and how response bytes are turned back into
 * objects, picking a policy from the runtime type of the request body or the class the caller
 * expects. A raw byte array passes through unchanged in both directions, an org.json JSONObject
 * uses org.json text encoded as UTF-8, and any other type goes through fastjson. Each response
 * policy returns a Pair of the business object and the parsed "ResponseStatus" block, which is
 * null when that block is absent. The policies are stateless fields on one shared instance from
 * getInstance, so they can be reused across requests.
 */
package ctrip.android.httpv2.converter;

import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.httpv2.CTSOAReponseBean;
import ctrip.foundation.ProguardKeep;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import okhttp3.MediaType;

import org.json.JSONObject;

@ProguardKeep
public class DefaultCTHTTPConvertProvider implements ICTHTTPConvertProvider {
    /**
     * Shared by every PatchProxy.proxy check in this class, including those inside the anonymous
     * policies; when the check reports isSupported, the method returns the proxy's result instead
     * of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and JVM
     * class initialisation makes that creation happen once even under concurrent first calls.
     */
    public static class InstanceHolder{
        public final static DefaultCTHTTPConvertProvider instance = new DefaultCTHTTPConvertProvider();

        private InstanceHolder() {}
    }

    public  static DefaultCTHTTPConvertProvider getInstance(){
        return InstanceHolder.instance;
    }

    /**
     * Serialises any object with fastjson; mediaType is not used, so the bytes are the same for
     * every content type.
     */
    public ICTHTTPRequestSerializePolicy fastJSONRequestSerializer = new ICTHTTPRequestSerializePolicy() {
        @Override
        public byte[] serializeRequest(Object requestBody, MediaType mediaType) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{requestBody, mediaType}, this, changeQuickRedirect, false, 36631, new Class[]{Object.class, MediaType.class});
            if (proxyResult.isSupported) {
                return (byte[]) proxyResult.result;
            }
            byte[] bytes = JSON.toJSONBytes(requestBody);
            return bytes;
        }
    };

    public ICTHTTPRequestSerializePolicy orgJSONRequestSerializer = new ICTHTTPRequestSerializePolicy() {
        @Override
        public byte[] serializeRequest(Object requestBody, MediaType mediaType) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{requestBody, mediaType}, this, changeQuickRedirect, false, 36632, new Class[]{Object.class, MediaType.class});
            if (proxyResult.isSupported) {
                return (byte[]) proxyResult.result;
            }
            try {
                // The cast only succeeds for an org.json JSONObject, which is the one case where
                // serializer returns this policy; UTF-8 is always supported, so the catch is not
                // expected to run in practice.
                return ((JSONObject)requestBody).toString().getBytes("utf-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalArgumentException("Error when serialize request for org json:" + e.getMessage(), e);
            }
        }
    };

    public ICTHTTPRequestSerializePolicy byteRequestSerializer = new ICTHTTPRequestSerializePolicy() {
        @Override
        public byte[] serializeRequest(Object requestBody, MediaType mediaType) {
            // The caller's array is returned as is, not copied, so the request body is that exact
            // array.
            return (byte[])requestBody;
        }
    };

    public ICTHTTPResponseDeserializePolicy byteResponseDeserializer = new ICTHTTPResponseDeserializePolicy() {
        @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
        @Override
        public Pair<Object, CTSOAReponseBean> deserializeResponse(byte[] data, Map<String, String> headers, Class clazz) throws Exception {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data, headers, clazz}, this, changeQuickRedirect, false, 36633, new Class[]{byte[].class, Map.class, Class.class});
            if (proxyResult.isSupported) {
                return (Pair<Object, CTSOAReponseBean>) proxyResult.result;
            }
            // No status block can be read from raw bytes, so the second element is always null.
            return new Pair<Object, CTSOAReponseBean>(data, null);
        }
    };

    public ICTHTTPResponseDeserializePolicy fastJSONResponseDeserializer = new ICTHTTPResponseDeserializePolicy() {
        @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
        @Override
        public Pair<Object, CTSOAReponseBean> deserializeResponse(byte[] data, Map<String, String> headers, Class clazz) throws Exception {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data, headers, clazz}, this, changeQuickRedirect, false, 36634, new Class[]{byte[].class, Map.class, Class.class});
            if (proxyResult.isSupported) {
                return (Pair<Object, CTSOAReponseBean>) proxyResult.result;
            }
            // Decodes with the platform default charset before handing the text to fastjson.
            String jsonStr = new String(data);
            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(jsonStr);
            // When fastjson yields null for the text, an empty object is used instead, so the
            // lookups below return null rather than throwing.
            if (jsonObject == null) {
                jsonObject = new com.alibaba.fastjson.JSONObject();
            }
            CTSOAReponseBean statusBean = jsonObject.getObject("ResponseStatus", CTSOAReponseBean.class);
            // With clazz null or fastjson JSONObject, the parsed object itself is returned. For
            // any other class, the tree is written back to a string and parsed a second time into
            // clazz, so {"ResponseStatus":{...},"Name":"a"} with a bean that has a Name property
            // yields that bean plus the status.
            Object bizResponse = null != clazz && clazz != com.alibaba.fastjson.JSONObject.class ? JSON.parseObject(jsonObject.toJSONString(), clazz): jsonObject;
            Pair<Object, CTSOAReponseBean> result = new Pair<Object, CTSOAReponseBean>(bizResponse, statusBean);
            return result;
        }
    };

    public ICTHTTPResponseDeserializePolicy orgJSONResponseDeserializer = new ICTHTTPResponseDeserializePolicy()  {
        @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
        @Override
        public Pair<Object, CTSOAReponseBean> deserializeResponse(byte[] data, Map<String, String> headers, Class clazz) throws Exception {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data, headers, clazz}, this, changeQuickRedirect, false, 36635, new Class[]{byte[].class, Map.class, Class.class});
            if (proxyResult.isSupported) {
                return (Pair<Object, CTSOAReponseBean>) proxyResult.result;
            }
            String jsonStr = new String(data);
            // Text that is not a JSON object makes the org.json constructor throw, and that
            // exception leaves this method.
            org.json.JSONObject jsonObject = new org.json.JSONObject(jsonStr);
            CTSOAReponseBean statusBean = null;
            // optString turns a nested object into its JSON text; an absent key gives "", which
            // leaves statusBean null.
            String responseStatusStr = jsonObject.optString("ResponseStatus", "");
            if (!TextUtils.isEmpty(responseStatusStr)) {
                statusBean = JSON.parseObject(responseStatusStr, CTSOAReponseBean.class);
            }
            return new Pair<Object, CTSOAReponseBean>(jsonObject, statusBean);
        }
    };

    /**
     * Compares the expected class by identity: byte[] gets the raw bytes and org.json JSONObject
     * gets the org.json parser. Anything else, including null or a fastjson JSONObject, falls
     * through to fastjson.
     */
    @Override
    public ICTHTTPResponseDeserializePolicy deserializer(byte[] response, Map<String, String> headers, Class expectClass) {
        if (expectClass == byte[].class) {
            return byteResponseDeserializer;
        }
        if (expectClass == JSONObject.class) {
            return orgJSONResponseDeserializer;
        }

        return fastJSONResponseDeserializer;
    }

    @Override
    public ICTHTTPRequestSerializePolicy serializer(Object requestBody, MediaType mediaType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{requestBody, mediaType}, this, changeQuickRedirect, false, 36630, new Class[]{Object.class, MediaType.class});
        if (proxyResult.isSupported) {
            return (ICTHTTPRequestSerializePolicy) proxyResult.result;
        }
        // Exact class test, so only a real byte[] is sent raw; a null body falls through to the
        // fastjson policy.
        if (requestBody != null && requestBody.getClass() == byte[].class) {
            return byteRequestSerializer;
        }

        if (requestBody instanceof JSONObject) {
            return orgJSONRequestSerializer;
        }

        return fastJSONRequestSerializer;
    }
}
