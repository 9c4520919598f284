/*
 * String error codes carried by IbuNetworkError, plus two classifiers. isConnectionFail matches
 * the DNS and connection HTTP codes, or an extra code equal to TaskFailEnum.CONNECTION_FAIL as
 * text. isRetryable adds the timeout, SSL, IO and two literal codes. It also calls
 * isConnectionFail, so every connection failure is retryable too.
 */
package com.ctrip.ibu.network.exception;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.business.comm.TaskFailEnum;

public class ErrorCodes {
  /**
   * 客户端取消任务
   */
  public static final String CANCEL_ERROR = "100000";
  /**
   * 序列化错误
   */
  public static final String SERIALIZE_ERROR = "100001";
  /**
   * 反序列化错误
   */
  public static final String DESERIALIZE_ERROR = "100002";
  /**
   * 重试锁错误
   */
  public static final String RETRY_LOCK_ERROR = "100003";

  /**
   * 没有可用网络连接
   */
  public static final String NO_CONNECTION_ERROR = "100099";

  /** http 连接超时 */
  public static final String HTTP_TIMEOUT_ERROR = "200001";
  /** http ssl错误 */
  public static final String HTTP_SSL_ERROR = "200003";

  /** http io 异常*/
  public static final String HTTP_IO_ERROR = "200005";

  /**
   * SUCCESS is "200", unlike the six-digit error codes.
   */
  public static final String SUCCESS = "200";

  /** http 连接错误  */
  public static final String HTTP_CONNECTION_ERROR = "200004";
  /** http DNS 异常  */
  public static final String HTTP_UNKNOWN_HOST_ERROR = "200002";
  /**
   * tcp底层错误
   */
  public static final String TCP_COMMON_ERROR = "300001";
  /**
   * tcp返回空数据
   */
  public static final String TCP_RESP_NULL_ERROR = "300002";

  /**
   * ACK 未成功错误
   */
  public static final String ACK_NOT_SUCCESS_ERROR = "3000";

  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * 判断是否是连接失败，包含TCP和HTTP请求
   */
  public static boolean isConnectionFail(@NonNull IbuNetworkError error) {
    // If an installed Robust patch supports this method, its boolean result is returned and the
    // checks below are skipped.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, null, changeQuickRedirect, true, 17127, new Class[]{IbuNetworkError.class});
    if(proxyResult.isSupported) {
      return (boolean) proxyResult.result;
    }
    final String code = error.getErrorCode();
    final String errorCodeExtra = error.getErrorCodeExtra();
    // The main code is compared with the HTTP codes, and the extra code with the TCP enum. For
    // example, code "200004" returns true, and so does any error whose extra code equals
    // String.valueOf(TaskFailEnum.CONNECTION_FAIL), whatever its main code.
    return ErrorCodes.HTTP_UNKNOWN_HOST_ERROR.equals(code)
        || ErrorCodes.HTTP_CONNECTION_ERROR.equals(code)
        || String.valueOf(TaskFailEnum.CONNECTION_FAIL).equals(errorCodeExtra);
  }

  /**
   * 一个错误是否可以重试
   */
  public static boolean isRetryable(@NonNull IbuNetworkError error) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, null, changeQuickRedirect, true, 17126, new Class[]{IbuNetworkError.class});
    if(proxyResult.isSupported) {
      return (boolean) proxyResult.result;
    }
    final String code = error.getErrorCode();
    // All comparisons are on strings. "90002" and "90003" are matched literally against the main
    // code, and "200005" matches HTTP_IO_ERROR.
    return ErrorCodes.HTTP_TIMEOUT_ERROR.equals(code)
        || ErrorCodes.HTTP_SSL_ERROR.equals(code)
        || ErrorCodes.HTTP_IO_ERROR.equals(code)
        || String.valueOf(90002).equals(code)
        || String.valueOf(90003).equals(code)
        || isConnectionFail(error);
  }
}
