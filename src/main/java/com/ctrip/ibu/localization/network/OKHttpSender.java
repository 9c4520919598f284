/*
 * Sends a JSON object as an HTTP POST with OkHttp and reports the outcome through a
 * NetworkCallBack, implementing INetworkProxy. getOkHttpClient picks the base client: an installed
 * provider's client, or else a default built once on first use. postRequest derives a client with
 * 15-second timeouts from that base on every call. The request runs synchronously, so postRequest
 * blocks its calling thread until a response arrives or the call fails.
 */
package com.ctrip.ibu.localization.network;

import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class OKHttpSender implements INetworkProxy {

  public static ChangeQuickRedirect changeQuickRedirect;
  private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
  private static OkHttpClient sDefaultOkHttpClient;
  /**
   * When set, asked for a client on every getOkHttpClient call instead of using the default
   * client.
   */
  private static OkHttpClientProvider sOkHttpClientProvider;

  public interface OkHttpClientProvider {

    OkHttpClient get();
  }

  public static OkHttpClient getOkHttpClient() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15845,
        new Class[0]);
    if (result.isSupported) {
      return (OkHttpClient) result.result;
    }
    if (sOkHttpClientProvider != null) {
      return sOkHttpClientProvider.get();
    }

    if (sDefaultOkHttpClient == null) {
      // Built once and kept for reuse; setting a provider later bypasses it without discarding it.
      sDefaultOkHttpClient = new OkHttpClient();
    }
    return sDefaultOkHttpClient;
  }

  public static void setOkHttpClientProvider(
      OkHttpClientProvider okHttpClientProvider) {
    sOkHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public void postRequest(@NotNull JSONObject jsonObject, @NotNull Uri uri,
      @NotNull NetworkCallBack callback, @NotNull Map<String, String> headers) {
    if (PatchProxy.proxy(
        new Object[]{jsonObject, uri, callback, headers},
        this, changeQuickRedirect, false, 15846,
        new Class[]{JSONObject.class, Uri.class, NetworkCallBack.class, Map.class}).isSupported) {
      return;
    }
    try {
      // newBuilder shares the base client's connection pool and dispatcher and overrides only the
      // four timeouts for this call.
      OkHttpClient client = getOkHttpClient().newBuilder()
          .connectTimeout(15, TimeUnit.SECONDS)
          .readTimeout(15, TimeUnit.SECONDS)
          .writeTimeout(15, TimeUnit.SECONDS)
          .callTimeout(15, TimeUnit.SECONDS)
          .build();
      RequestBody body = RequestBody.create(JSON, jsonObject.toString());
      Request request = new Request.Builder()
          .url(uri.toString())
          .post(body)
          .build();

      // execute request.
      Response response = client.newCall(request).execute();
      JSONObject resultJson = new JSONObject();
      // A successful status whose body is not valid JSON throws inside the try and is reported as
      // a failure with an empty object; string() also closes the body.
      if (response.isSuccessful() && response.body() != null) {
        callback.onResult(true, new JSONObject(response.body().string()));
      } else {
        response.close();
        callback.onResult(false, resultJson);
      }
    } catch (Exception e) {
      e.printStackTrace();
      callback.onResult(false, new JSONObject());
    }
  }
}
