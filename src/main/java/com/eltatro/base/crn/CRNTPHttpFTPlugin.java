/*
 * Runs an HTTP request described by JS through CoreActionParser and replies with the whole
 * ResponseModel serialized to JSON by Gson. The request carries url, method and body, plus an
 * optional repeatCount and header. httpRequest builds a RequestModel and wraps a RequestCallback
 * in a CallbackAdapter subclass whose onResponse sends the reply. It then starts the action, using
 * the URL's path as the action name. Errors raised while building or starting the request are
 * caught and reported to JS as a failure tagged by requestId.
 */
package com.eltatro.base.crn;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.model.business.TrainPalInitResponseModel;
import com.eltatro.base.model.others.RequestModel;
import com.eltatro.base.model.others.ResponseModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

import com.eltatro.base.network.engine.CoreActionParser;
import train.api.CallbackAdapter;
import train.api.RequestCallback;

import java.net.URI;

import org.json.JSONObject;

import app.util2.CommonUtil2;

/**
 * Forwards HTTP requests from CRN and returns the raw response.
 */
public class CRNTPHttpFTPlugin implements CRNPlugin {

  /**
   * Hot-patch hook; when set for a method, the PatchProxy check makes it return early.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public String getPluginName() {
    // Module name JS uses to call httpRequest.
    return "TPHttpFT";
  }

  @CRNPluginMethod("httpRequest")
  public void httpRequest(final Activity ctx, final String requestId, final ReadableMap params, final Callback callback) {
    AppMethodBeat.i(2425);
    if (PatchProxy.proxy(new Object[]{ctx, requestId, params, callback}, this, changeQuickRedirect, false, 21373, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
      AppMethodBeat.o(2425);
      return;
    }
    // With no params, the method returns without replying to JS.
    if (params == null) {
      AppMethodBeat.o(2425);
      return;
    }
    try {
      String url = params.getString("url");
      String method = params.getString("method");
      String body = params.getString("body");
      // Defaults to 3 when repeatCount is absent; a JS value such as 0 replaces it and is stored
      // in the RequestModel unchanged.
      int repeatCount = 3;
      if (params.hasKey("repeatCount")) {
        repeatCount = params.getInt("repeatCount");
      }
      // POST requests are sent with the body as raw params
      if ("POST".equalsIgnoreCase(method)) {
        // The match ignores case, so "post" or "Post" is also rewritten, while other methods such
        // as "GET" pass through unchanged.
        method = "POSTBODy";
      }

      RequestModel requestModel = new RequestModel();
      requestModel.setUrl(url);
      requestModel.setMethod(method);
      requestModel.setParamsBody(body);
      requestModel.setRepeatCount(repeatCount);

      if (params.hasKey("header")) {
        // "header" must be a JSON object in string form. A malformed string throws before the
        // request is sent, and JS gets a failure reply.
        String headerStr = params.getString("header");
        JSONObject headerJ = new JSONObject(headerStr);
        requestModel.setHeaders(CommonUtil2.jsonToMap(headerJ));
      }

      // Wrapped by the adapter below. Its onSuccess only forwards to handleModel, and the JS reply
      // is sent from the adapter's onResponse, not from here.
      RequestCallback requestCallback = new RequestCallback<TrainPalInitResponseModel>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onSuccess(String tag, TrainPalInitResponseModel responseType) {
          if (PatchProxy.proxy(new Object[]{tag, responseType}, this, changeQuickRedirect, false, 21375, new Class[]{String.class, Object.class}).isSupported) {
            return;
          }
          handleModel(tag, responseType);
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
        }

        public void handleModel(String tag, TrainPalInitResponseModel responseType) {
          AppMethodBeat.i(2423);
          if (PatchProxy.proxy(new Object[]{tag, responseType}, this, changeQuickRedirect, false, 21374, new Class[]{String.class, TrainPalInitResponseModel.class}).isSupported) {
            AppMethodBeat.o(2423);
            return;
          }
          AppMethodBeat.o(2423);
        }
      };
      // A new client is created for each request; nothing is shared between calls.
      CoreActionParser httpClient = new CoreActionParser();
      // The adapter inherits a field named callback, so the JS callback is reached under this name.
      final Callback jsCallback = callback;
      // Overrides onResponse so the JS reply is built from the raw ResponseModel.
      CallbackAdapter callbackAdapter = new CallbackAdapter<TrainPalInitResponseModel>(requestCallback) {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onResponse(String tag, RequestModel requestModel, ResponseModel responseModel) {
          AppMethodBeat.i(2424);
          if (PatchProxy.proxy(new Object[]{tag, requestModel, responseModel}, this, changeQuickRedirect, false, 21376, new Class[]{String.class, RequestModel.class, ResponseModel.class}).isSupported) {
            AppMethodBeat.o(2424);
            return;
          }
          Gson gson = new Gson();
          WritableMap map = new WritableNativeMap();
          // The whole ResponseModel is serialized, not only its body, and JS receives it as a
          // string under "response" that it must parse itself.
          map.putString("response", gson.toJson(responseModel));
          CRNPluginManager.gotoCallback(jsCallback, CRNPluginManager.buildSuccessMap(requestId), map);
          AppMethodBeat.o(2424);
        }
      };
      httpClient.runAction(new URI(url).getPath(), ctx, requestModel, callbackAdapter);
    } catch (Exception e) {
      e.printStackTrace();
      // String.valueOf turns a null exception message into the text "null" instead of passing null
      // to the failure map.
      CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(requestId, String.valueOf(e.getMessage())));
    }
    AppMethodBeat.o(2425);
  }

}
