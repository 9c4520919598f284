/*
 * Plain holder for a response's raw body, its multi-valued headers and its status code.
 */
package app.net.packet;

import java.util.List;
import java.util.Map;

/**
 * 网络请求返回参数
 */
public final class ResponseData {
  public byte[] body;
  public Map<String, List<String>> headers;
  public int statusCode;
}
