/*
 * Bundles the headers, body and url for one request, with caching on and a ten-second default
 * timeout. Its static helpers build key strings from DeviceUtil values.
 */
package app.net.packet;

import java.util.HashMap;
import java.util.Map;

public final class RequestParams {
  public Map<String, String> headers;
  public byte[] body;
  public String url;

  public RequestParams() {
    headers = new HashMap<String, String>();
  }
  boolean useCache;
  public int timeoutMillis;

  {
    useCache = true;
    // The value is in milliseconds: 10 * 1000 = 10000, which is ten seconds.
    timeoutMillis = 10 * 1000;
  }

  public static String buildKeyPrefix() {
    return "lc_" + (int) DeviceUtil.getIdNumber();
  }

  public static String buildKey() {
    return DeviceUtil.getFirstKeyPart() + "*" + DeviceUtil.getSecondKeyPart();
  }
}
