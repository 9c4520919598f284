/*
 * Decides how a WebView SSL error is answered. On the Google market channel it cancels the request
 * and returns true. Otherwise it cancels and returns true only when canProceedSSLError is set. In
 * the remaining case it returns false without touching the handler, leaving the response to the
 * caller.
 */
package app.web;

import android.webkit.SslErrorHandler;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.market.CTMarketManager;
import ctrip.foundation.util.LogUtil;


public class SslUtil {
  public static ChangeQuickRedirect changeQuickRedirect;

  public static boolean handleSslError(SslErrorHandler handler, boolean canProceedSSLError) {
    AppMethodBeat.i(2191);
    // The boolean travels to PatchProxy as byte 1 or 0, while the class array still declares it as
    // boolean.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{handler, canProceedSSLError ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 21134, new Class[]{SslErrorHandler.class, boolean.class});
    boolean result = false;
    if (proxyResult.isSupported) {
      boolean patchedResult = (Boolean) proxyResult.result;
      AppMethodBeat.o(2191);
      return patchedResult;
    } else {
      boolean isGoogleChannel = CTMarketManager.INSTANCE.isGoogleChannel();
      if (isGoogleChannel) {
        LogUtil.d("SSLUtil", "handleWebViewSSLError=====cancel");
        handler.cancel();
        result = true;
      } else if (canProceedSSLError) {
        LogUtil.d("SSLUtil", "handleWebViewSSLError=====cancel");
        handler.cancel();
        result = true;
      }

      AppMethodBeat.o(2191);
      return result;
    }
  }

}
