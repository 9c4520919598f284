/*
 * Holds the settings for one network request. Setters store the url, host, headers, params, body,
 * content type, and the gzip and SSL flags, and the overriding getters return them unchanged to
 * the NetRequest base. Only buildEncodedBody and setAppName do any work: the first stores the
 * payload preceded by the bytes from buildPrefix, and the second turns a null or empty name into
 * an empty string. getEncodedBody can return non-null only after buildEncodedBody has succeeded.
 */
package app.net.packet;

import android.content.Context;
import android.text.TextUtils;

import com.loc.SdkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * 网络请求信息类
 */
public final class LocationRequest2 extends NetRequest {
  Map<String, String> headers;
  private String appName;
  String url;
  String host;
  byte[] requestBody;
  byte[] encodedBody;
  boolean gzipEnabled;
  String contentType;
  Map<String, String> params;
  boolean sslEnabled;

  {
    headers = null;
    appName = "";
    url = "";
    host = "";
    requestBody = null;
    encodedBody = null;
    gzipEnabled = false;
    contentType = null;
    params = null;
    sslEnabled = false;
  }

  public LocationRequest2(Context context, SdkInfo sdkInfo) {
    super(context, sdkInfo);
  }

  /**
   * 设置请求参数
   */
  public final void setParams(Map<String, String> params) {
    this.params = params;
  }

  public final void setContentType(String contentType) {
    this.contentType = contentType;
  }

  public final void setHeaders(Map<String, String> headers) {
    this.headers = headers;
  }

  public final void setGzipEnabled(boolean gzipEnabled) {
    this.gzipEnabled = gzipEnabled;
  }

  /**
   * A null body yields an empty array rather than null. If buildPrefix or a write throws, the
   * exception is printed and encodedBody keeps its earlier value.
   */
  public final void buildEncodedBody(byte[] body) {
    ByteArrayOutputStream bos = null;
    try {
      bos = new ByteArrayOutputStream();
      if (body != null) {
        // The prefix goes first: for a 10-byte body with a 4-byte prefix, the result is 14 bytes,
        // the prefix followed by the body.
        bos.write(buildPrefix(body));
        bos.write(body);
      }
      encodedBody = bos.toByteArray();
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    } finally {
      // bos is still null here only if its constructor threw.
      if (bos != null) {
        try {
          bos.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }

  public final void setUrl(String url) {
    this.url = url;
  }

  /**
   * 是否支持https请求
   */
  @Override
  protected final boolean isSslEnabled() {
    return sslEnabled;
  }

  public final void setSslEnabled(boolean sslEnabled) {
    this.sslEnabled = sslEnabled;
  }

  /**
   * 请求头
   */
  @Override
  public final Map<String, String> getHeaders() {
    return headers;
  }

  public final void setRequestBody(byte[] body) {
    requestBody = body;
  }

  public final void setHost(String host) {
    this.host = host;
  }

  public final void setAppName(String appName) {
    // TextUtils.isEmpty is true for both null and "", so getAppName never returns null.
    if (!TextUtils.isEmpty(appName)) {
      this.appName = appName;
    } else {
      this.appName = "";
    }
  }

  @Override
  public final byte[] getRequestBody() {
    return requestBody;
  }

  @Override
  public final byte[] getEncodedBody() {
    return encodedBody;
  }

  @Override
  public final boolean isGzipEnabled() {
    return gzipEnabled;
  }

  @Override
  public final String getContentType() {
    return contentType;
  }

  /**
   * 服务的请求url
   */
  @Override
  public final String getUrl() {
    return url;
  }

  /**
   * 服务host
   */
  @Override
  public final String getHost() {
    return host;
  }

  /**
   * 返回请求的参数
   */
  @Override
  public final Map<String, String> getParams() {
    return params;
  }

  /**
   * 应用名
   */
  @Override
  public final String getAppName() {
    return appName;
  }

  @Override
  public final String getServiceType() {
    // This service type is fixed and does not depend on any setter.
    return "loc";
  }
}
