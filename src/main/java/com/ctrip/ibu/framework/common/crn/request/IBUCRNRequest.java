/*
 * Builds and handles one network request issued from React Native code. Callers fill the body and
 * headExtension maps and attach a listener. getBody or getHttpBody then serializes them into JSON
 * with a merged "Head" object. The dispatchCRN* hooks hand responses and errors to a per-request
 * dispatcher. parseCRNResponse decodes a raw response into a string, reading the charset from the
 * headers and unzipping gzip bodies. deliverRNSuccessResponse and deliverRNError forward outcomes
 * to the listener when one is set. Most methods first consult PatchProxy and return its result
 * instead when that result is supported.
 */
package com.ctrip.ibu.framework.common.crn.request;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.ctrip.ibu.framework.common.business.entity.ErrorCodeExtend;
import com.ctrip.ibu.framework.common.communiaction.RequestChannel;
import com.ctrip.ibu.framework.common.communiaction.request.CTJavaApiRequest;
import com.ctrip.ibu.framework.common.communiaction.response.ICRNResponseListener;
import com.ctrip.ibu.framework.common.communiaction.response.ResponseBean;
import com.ctrip.ibu.framework.common.crn.IBURNNetworkDispatcher;
import com.ctrip.ibu.framework.common.crn.utils.IBUReactNativeJson;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.IoUtil;
import com.ctrip.ibu.utility.JsonUtil;
import com.ctrip.ibu.utility.TransferUtil;
import com.facebook.react.bridge.WritableNativeMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.GZIPInputStream;

public class IBUCRNRequest extends CTJavaApiRequest<ResponseBean> {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Request payload whose entries become the top-level JSON fields; any "Head" entry in it is
   * replaced during serialization.
   */
  public Map body;
  /**
   * Extra head entries merged into the default head by extendHead; when null, only the default
   * head is sent.
   */
  public Map headExtension;
  /**
   * Receives success strings and failures; while it is null, both deliver methods do nothing.
   */
  ICRNResponseListener listener;

  /**
   * Each request owns its own dispatcher; the dispatchCRN* overrides delegate to it, passing this
   * request where the dispatcher takes one.
   */
  private IBURNNetworkDispatcher dispatcher = new IBURNNetworkDispatcher();

  public IBUCRNRequest(String localUrl, String serviceCode) {
    super(localUrl, serviceCode);
  }

  @Override
  public Type getResponseClass() {
    return null;
  }

  @Override
  public RequestChannel requestChannel() {
    return RequestChannel.COMMON;
  }

  public void deliverRNError(VolleyError error) {
    if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 13379,
        new Class[]{VolleyError.class}).isSupported) {
      return;
    }
    if (listener != null) {
      // The failure is packed into an ErrorCodeExtend created with 0, carrying the string code and
      // both messages derived from the VolleyError by inherited helpers. The listener receives
      // this request, a null second argument and the extension.
      ErrorCodeExtend ext = ErrorCodeExtend.newInstance(0);
      ext.setErrorCodeStr(getErrorCodeFromError(error));
      ext.setShowErrorMsg(getShowErrorMsgFromError(error));
      ext.setDebugErrorMsg(getDebugErrorMsgFromError(error));
      listener.onFail(this, null, ext);
    }
  }

  public void deliverRNSuccessResponse(String responseStr) {
    if (PatchProxy.proxy(new Object[]{responseStr}, this, changeQuickRedirect, false, 13378,
        new Class[]{String.class}).isSupported) {
      return;
    }
    if (listener != null) {
      listener.onSuccess(responseStr);
    }
  }

  @Override
  public byte[] getBody() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13376, new Class[0]);
    if (result.isSupported) {
      return (byte[]) result.result;
    }
    // completeHead runs first so the inherited head is filled in before extendHead serializes it
    // into the "Head" entry.
    completeHead();
    String requestBody = null;
    try {
      long start = SystemClock.elapsedRealtime();
      // The body is copied into a fastjson object and "Head" is set last, so a "Head" key in body
      // is overwritten by the merged head.
      JSONObject jsonObject = new JSONObject(body);
      jsonObject.put("Head", extendHead(headExtension).toHashMap());
      requestBody = jsonObject.toJSONString();
      // Only the map-to-JSON conversion is timed, using elapsedRealtime, which is monotonic and
      // not affected by wall-clock changes.
      networkPerformance.parseToJsonTime = SystemClock.elapsedRealtime() - start;
      logForRequest(String.valueOf(requestBody));
      if (requestBody != null) {
        // Returns the UTF-8 bytes; if that encoding is unavailable, the error is logged and null
        // is returned.
        return requestBody.getBytes("utf-8");
      }
    } catch (UnsupportedEncodingException uee) {
      VolleyLog.wtf("Unsupported Encoding while trying to getV2 the bytes of %s using %s", requestBody,
          "utf-8");
      return null;
    }
    return null;
  }

  public ICRNResponseListener getCRNListener() {
    return listener;
  }

  @Override
  public String getHttpBody() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13377, new Class[0]);
    if (result.isSupported) {
      return (String) result.result;
    }
    // Same serialization as getBody, but it returns the string and records no conversion time.
    completeHead();
    JSONObject jsonObject = new JSONObject(body);
    jsonObject.put("Head", extendHead(headExtension).toHashMap());
    String bodyInfo = jsonObject.toJSONString();
    logForRequest(bodyInfo);
    return bodyInfo;
  }

  /**
   * 返回RN里的字符换格式
   */
  public String parseCRNResponse(NetworkResponse response) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 13384,
        new Class[]{NetworkResponse.class});
    if (result.isSupported) {
      return (String) result.result;
    }
    // Headers are copied into a case-insensitive map so lookups work whatever case the server
    // used. For example, "content-encoding: GZIP" is found under "Content-Encoding", matches
    // "gzip" ignoring case, and the body is decompressed.
    Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    headers.putAll(response.headers);
    // The charset comes from the Content-Type header and defaults to UTF-8 when none is given.
    String charset = HttpHeaderParser.parseCharset(headers, "UTF-8");
    String contentEncoding = headers.get("Content-Encoding");
    String responseStr = null;
    FilterInputStream dataStream = new BufferedInputStream(new ByteArrayInputStream(response.data));
    try {
      if ("gzip".equalsIgnoreCase(contentEncoding))
        dataStream = new GZIPInputStream(dataStream);
      // If unzipping or decoding throws, the stack trace is printed and responseStr stays null, so
      // callers must handle a null result.
      responseStr = TransferUtil.streamToString(dataStream, charset);
      if (ContextHolder.sDebug) {
        CTLog.i("ibu.network",
            String.format(
                "\n\n************parseResponse**************\nrequestChannel = %s\nserviceCode = %s\nurl = %s\nresponse = %s ",
                requestChannel().name, getBusinessCode(), getUrl(), responseStr));
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // Closing the outermost stream also closes the gzip and buffered layers beneath it.
      IoUtil.closeSilently(dataStream);
    }

    return responseStr;
  }

  @Override
  public boolean dispatchCRNSuccess(NetworkResponse response) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 13380,
        new Class[]{NetworkResponse.class});
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    return dispatcher.dispatchCRNSuccess(this, response);
  }

  @Override
  public boolean dispatchCRNNetworkError() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13381, new Class[0]);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    return dispatcher.dispatchCRNNetworkError();
  }

  @Override
  public boolean dispatchCRNError(VolleyError error) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 13382,
        new Class[]{VolleyError.class});
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    return dispatcher.dispatchCRNError(this, error);
  }

  public void setCRNListener(ICRNResponseListener listener) {
    this.listener = listener;
  }

  /**
   * 给crn请求参数扩展head的参数
   */
  public WritableNativeMap extendHead(Map hotelExtendHead) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{hotelExtendHead}, this, changeQuickRedirect, false, 13383,
        new Class[]{Map.class});
    if (result.isSupported) {
      return (WritableNativeMap) result.result;
    }
    // The head is round-tripped through a JSON string into a fastjson object so convertJsonToMap
    // can turn it into a bridge map.
    JSONObject defaultJsonObject = JSON.parseObject(JsonUtil.toJson(head));
    JSONObject extendJsonObject = hotelExtendHead != null ? new JSONObject(hotelExtendHead) : null;

    WritableNativeMap defaultWritableMap = IBUReactNativeJson.convertJsonToMap(defaultJsonObject);
    // With an extension, its converted entries are merged into the default map; with null, only
    // the defaults are returned.
    if (hotelExtendHead != null)
      defaultWritableMap.merge(IBUReactNativeJson.convertJsonToMap(extendJsonObject));
    return defaultWritableMap;
  }
}
