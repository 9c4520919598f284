/*
 * Forwards an HTTP request from React Native to CoreActionParser and returns the response as JSON.
 * httpRequest builds a RequestModel from the "url", "method", "body" and optional "header" params.
 * It runs the model through runAction, and on success serialises the ResponseModel with Gson into
 * the "response" field of the reply. The PalCallBack wrapped by BaseNaCallBack does no work of its
 * own beyond ASMUtils dispatch. In this class, only the onSuccess override sends a reply to JS.
 */
package com.eltatro.common.crn;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.engine.BaseRuleMethon;
import com.eltatro.train.engine.CoreActionParser;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.model.business.TrainPalHeaderModel;
import com.eltatro.train.model.business.TrainPalInitResponseModel;
import com.eltatro.train.model.others.RequestModel;
import com.eltatro.train.model.others.ResponseModel;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.train.utils.PubFun;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

import java.util.Map;

import org.json.JSONObject;

public class CRNTPHttpFTPlugin implements CRNPlugin {

    @CRNPluginMethod("httpRequest")
    public void httpRequest(Activity activity, String callbackId, ReadableMap paramsJson, Callback callback) {
        if (ASMUtils.getInterface("05fec8758fa2d2d700fabaa0e6a84429", 2) != null) {
            ASMUtils.getInterface("05fec8758fa2d2d700fabaa0e6a84429", 2)
                    .accessFunc(2, new Object[]{activity, callbackId, paramsJson, callback}, this);
            return;
        }
        // With null params the request is dropped and no reply is sent.
        if (paramsJson == null) {
            return;
        }
        final String url = paramsJson.getString("url");
        final String method = paramsJson.getString("method");
        final String body = paramsJson.getString("body");

        // "POST" in any letter case becomes the method string "POSTBODy"; any other value, such as
        // "get", is passed through unchanged.
        String body_method = method.equalsIgnoreCase("POST") ? "POSTBODy" : method;
        RequestModel model = new RequestModel();
        model.setUrl(url);
        model.setMethod(body_method);
        model.setParamsBody(body);

        // "header" is a JSON object string, such as {"X-A":"1"}. It is converted with
        // PubFun.jsonToMap and copied into a HashMap. Invalid JSON is ignored, and the request
        // keeps no custom headers.
        if (paramsJson.hasKey("header")) {
            String header = paramsJson.getString("header");
            try {
                Map map = PubFun.jsonToMap(new JSONObject(header));
                model.setHeaders(new java.util.HashMap<String, String>(map));
            } catch (Exception e) {}
        }
        CoreActionParser mParser = new CoreActionParser();
        PalCallBack callBack = new PalCallBack<TrainPalInitResponseModel>() {
            @Override
            public void onSuccess(String tag, TrainPalInitResponseModel responseModel) {
                if (ASMUtils.getInterface("db98761171c8326f1671c4c6743a1ae8", 1) != null) {
                    ASMUtils.getInterface("db98761171c8326f1671c4c6743a1ae8", 1)
                            .accessFunc(1, new Object[]{tag, responseModel}, this);
                    return;
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (ASMUtils.getInterface("db98761171c8326f1671c4c6743a1ae8", 2) != null) {
                    ASMUtils.getInterface("db98761171c8326f1671c4c6743a1ae8", 2)
                            .accessFunc(2, new Object[]{Integer.valueOf(errCode), errMsg}, this);
                    return;
                }
            }
        };
        // runAction gets an empty tag string; the reply to JS comes from the onSuccess override
        // below.
        mParser.runAction("", activity, model, new BaseRuleMethon.BaseNaCallBack<TrainPalInitResponseModel>(callBack) {
            @Override
            public void onSuccess(String tag, RequestModel requestModel, ResponseModel responseModel) {
                if (ASMUtils.getInterface("57a5659d4bc636fe611435c20e0ebb35", 1) != null) {
                    ASMUtils.getInterface("57a5659d4bc636fe611435c20e0ebb35", 1)
                            .accessFunc(1, new Object[]{tag, requestModel, responseModel}, this);
                    return;
                }
                // Before replying, the TrainPalHeaderModel held by CoreUtil is replaced with a
                // new, empty one.
                CoreUtil.setTrainPalHeaderModel(new TrainPalHeaderModel());
                WritableMap info = new WritableNativeMap();
                // The whole ResponseModel is serialised with Gson and sent as a single string, so
                // the JS side must parse it again.
                info.putString("response", new Gson().toJson(responseModel));
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), info);
            }
        });

    }

    @Override
    public String getPluginName() {
        if (ASMUtils.getInterface("05fec8758fa2d2d700fabaa0e6a84429", 1) != null) {
            return (String) ASMUtils.getInterface("05fec8758fa2d2d700fabaa0e6a84429", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return "TPHttpFT";
    }
}
