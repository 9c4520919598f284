/*
 * Sends JSON request bodies to endpoints under HelpUrls.getWebUrl() and turns each raw reply into
 * typed success or failure callbacks. Each request method fills a fresh header model through
 * RequestHeaderHelper, serializes the body with Gson and hands a RequestModel to a new
 * CoreActionParser. It also passes an adapter whose onResponse forwards to handleResponse with the
 * concrete response class. handleResponse parses the body into that class and reads the ack and
 * return code from its response status. From these it picks which RequestCallback methods to call,
 * with which code and message, and records the outcome through UbtUtil and UbtTracker. The class
 * is reached through the lazily created object from getInstance, and each method first offers its
 * call to PatchProxy, skipping its own body when the proxy result is supported.
 */
package train.api;

import android.content.Context;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.ubt.UbtUtil;
import com.eltatro.base.model.business.TPStationRequestModel;
import com.eltatro.base.model.business.TPStationResponseModel;
import com.eltatro.base.model.business.TPUpdateGarvoriaRequestModel;
import com.eltatro.base.model.business.TPUpdateGarvoriaResponseModel;
import com.eltatro.base.model.business.TPUpdateSubscribeRequestModel;
import com.eltatro.base.model.business.TPUpdateUserInfoRequestModel;
import com.eltatro.base.model.business.TPUpdateUserInfoResponseModel;
import com.eltatro.base.model.business.TrainExchangeCouponRequestModel;
import com.eltatro.base.model.business.TrainExchangeCouponResponseModel;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;
import com.eltatro.base.model.business.TrainPalHeaderModel;
import com.eltatro.base.model.business.TrainPalOrderDetailRequestModel;
import com.eltatro.base.model.business.TrainPalOrderDetailResponseModel;
import com.eltatro.base.model.business.split.TrainPalSplitOrderDetailRequestModel;
import com.eltatro.base.model.business.split.TrainPalSplitOrderDetailResponseModel;
import com.eltatro.base.model.others.RequestModel;
import com.eltatro.base.model.others.ResponseModel;
import com.eltatro.base.network.engine.CoreActionParser;
import com.eltatro.base.model.garvoria.TPGarvoRiaDetailRequestModel;
import com.eltatro.base.model.garvoria.TPGarvoRiaDetailResponseModel;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

import app.locale.HelpUrls;
import app.localization.StringResources;
import app.util2.CommonUtil2;
import app.util2.RequestHeaderHelper;
import app.util2.StringUtil2;
import app.util2.UbtTracker;

/**
 * Holds no per-request state: each call builds its own RequestModel, header and parser, so calls
 * to different endpoints share only the static instance and redirect field.
 */
public class TrainApiService {
    /**
     * Shared instance, null until the first getInstance call creates it; nothing in this class
     * resets it.
     */
    private static TrainApiService instance;
    /**
     * Passed to every PatchProxy.proxy call made by the outer class's methods; each anonymous
     * adapter below declares its own field of the same name, which its onResponse uses instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static TrainApiService getInstance() {
        // Each AppMethodBeat.i in this class is matched by AppMethodBeat.o with the same argument
        // before every return, including the early return for a supported proxy result; any new
        // return path must keep that pairing.
        AppMethodBeat.i(1450);
        // This is a static method, so the proxy gets a null target and true for static; when the
        // result is supported, the returned object is handed back instead of the shared instance.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 20362, new Class[0]);
        if (proxyResult.isSupported) {
            TrainApiService patchedInstance = (TrainApiService) proxyResult.result;
            AppMethodBeat.o(1450);
            return patchedInstance;
        }
        // The constructor runs on the first call only; later calls return the same object.
        if (instance == null) {
            instance = new TrainApiService();
        }
        TrainApiService service = instance;
        AppMethodBeat.o(1450);
        return service;
    }

    // Parses the response and dispatches it to the callback by its ack and return code.
    public <T> void handleResponse(RequestModel requestModel, ResponseModel responseModel, RequestCallback<T> apiCallback, Class<?> responseClass) {
        AppMethodBeat.i(1451);
        if (PatchProxy.proxy(new Object[]{requestModel, responseModel, apiCallback, responseClass}, this, changeQuickRedirect, false, 20363, new Class[]{RequestModel.class, ResponseModel.class, RequestCallback.class, Class.class}).isSupported) {
            AppMethodBeat.o(1451);
            return;
        }
        // Only a 200 code with a non-empty body is parsed; a 200 with an empty body and any other
        // code go to the two branches at the end of this method without touching Gson.
        boolean hasResponseBody = responseModel.getCode() == 200 && !StringUtil2.isEmptyString(responseModel.getResponseStr());
        // parseFailed starts true only when a parse is attempted and becomes false once the status
        // fields have been read. The outer catch therefore reports -1 only for exceptions thrown
        // while parsing or reading the status; exceptions thrown later outside the Success branch
        // end handling with no callback.
        boolean parseFailed = hasResponseBody;
        try {
            if (hasResponseBody) {
                // The parsed object is cast to TrainPalBaseResponseModel, so responseClass must
                // extend it. Otherwise the cast throws and the outer catch reports a generic
                // failure with code -1.
                Class<?> forName = Class.forName(responseClass.getName());
                TrainPalBaseResponseModel baseResponseModel = (TrainPalBaseResponseModel) new Gson().fromJson(responseModel.getResponseStr(), (Class<Object>) forName);
                // getResponseStatus() is dereferenced three times with no null check, so a body
                // whose JSON lacks the status object throws here while parseFailed is still true.
                String ack = baseResponseModel.getResponseStatus().getAck();
                String retCode = baseResponseModel.getResponseStatus().getRetCode();
                String retMessage = baseResponseModel.getResponseStatus().getRetMessage();
                // Localized fallback text, used when errors gives no usable entry.
                String string = StringResources.getString(R.string.key_train_error_common);
                List<String> errors = baseResponseModel.getResponseStatus().getErrors();
                parseFailed = false;
                String errorMessage;
                // errorMessage takes the first entry of errors only when the list is non-null,
                // non-empty and that entry is non-null; a null list, an empty list or a null first
                // entry all fall back to the common error text.
                if (errors != null && errors.size() > 0 && errors.get(0) != null) {
                    errorMessage = errors.get(0);
                } else {
                    errorMessage = string;
                }
                // The server's retMessage is kept only when retCode is present and not "200".
                // Example: retCode "500" with retMessage "Sold out" keeps "Sold out"; retCode
                // "200" or empty with errors ["Card expired"] gives "Card expired", and with no
                // errors gives the common error text.
                if (StringUtil2.isEmptyString(retCode) || retCode.equalsIgnoreCase("200")) {
                    retMessage = errorMessage;
                }
                // A missing or empty ack ends handling with code -1 and retMessage, and records
                // nothing through UbtUtil or UbtTracker.
                if (StringUtil2.isEmptyString(ack)) {
                    apiCallback.onFailure(-1, retMessage);
                    AppMethodBeat.o(1451);
                    return;
                }
                // Ack values are compared ignoring case, so "success" and "SUCCESS" also take this
                // branch.
                if (ack.equalsIgnoreCase("Success")) {
                    try {
                        // Within a Success ack, retCode decides the outcome: empty, "200" or "501"
                        // count as success. Any other value, such as "404", gives onFailure with
                        // -999 followed by onFailureWithBody, which carries the raw body and the
                        // parsed model.
                        if (!StringUtil2.isEmptyString(retCode) && !retCode.equalsIgnoreCase("200") && !retCode.equalsIgnoreCase("501")) {
                            // The trace is tagged "Failure" here even though the ack said Success,
                            // matching the failure callbacks that follow.
                            UbtUtil.traceHttpRequest(requestModel, responseModel, "Failure");
                            apiCallback.onFailure(-999, retMessage);
                            apiCallback.onFailureWithBody(responseModel.getResponseStr(), (T) baseResponseModel, retMessage);
                            // The tracked URL is the request URL with the HelpUrls.getWebUrl()
                            // prefix removed, so HelpUrls.getWebUrl() + "uk/api/v1/order/detail"
                            // is logged as "uk/api/v1/order/detail"; the request and response
                            // models are logged as Gson JSON.
                            UbtTracker.trackEventLegacy("WARING", "", "", requestModel.getUrl().replace(HelpUrls.getWebUrl(), ""), new Gson().toJson(requestModel), new Gson().toJson(responseModel));
                            AppMethodBeat.o(1451);
                            return;
                        }
                        UbtUtil.traceHttpRequest(requestModel, responseModel, "");
                        // Both success callbacks fire, in this order, with the raw body and the
                        // parsed model. The cast to T is unchecked, so a responseClass that does
                        // not match the callback's type argument fails only where the callback
                        // uses the model.
                        apiCallback.onSuccess(responseModel.getResponseStr(), (T) baseResponseModel);
                        apiCallback.onSuccessWithMessage(responseModel.getResponseStr(), (T) baseResponseModel, retMessage);
                        AppMethodBeat.o(1451);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        UbtUtil.traceHttpRequest(requestModel, responseModel, "PartialFailure");
                        apiCallback.onFailure(-1, StringResources.getString(R.string.key_train_error_common));
                        UbtTracker.trackEventLegacy("FATAL", "", "", requestModel.getUrl().replace(HelpUrls.getWebUrl(), ""), new Gson().toJson(requestModel), new Gson().toJson(responseModel) + "---" + CommonUtil2.getStackTraceString(e));
                    }
                    AppMethodBeat.o(1451);
                    return;
                }
                // Under a Failure ack only retCode "302" is passed through as the callback code;
                // every other retCode gives -1. Both cases keep retMessage and track a WARING
                // event.
                if (ack.equalsIgnoreCase("Failure")) {
                    if (!StringUtil2.isEmptyString(retCode) && retCode.equalsIgnoreCase("302")) {
                        UbtUtil.traceHttpRequest(requestModel, responseModel, "Failure");
                        apiCallback.onFailure(302, retMessage);
                        UbtTracker.trackEventLegacy("WARING", "", "", requestModel.getUrl().replace(HelpUrls.getWebUrl(), ""), new Gson().toJson(requestModel), new Gson().toJson(responseModel));
                        AppMethodBeat.o(1451);
                        return;
                    }
                    UbtUtil.traceHttpRequest(requestModel, responseModel, "Failure");
                    apiCallback.onFailure(-1, retMessage);
                    UbtTracker.trackEventLegacy("WARING", "", "", requestModel.getUrl().replace(HelpUrls.getWebUrl(), ""), new Gson().toJson(requestModel), new Gson().toJson(responseModel));
                    AppMethodBeat.o(1451);
                    return;
                } else if (ack.equalsIgnoreCase("Warning")) {
                    UbtUtil.traceHttpRequest(requestModel, responseModel, "Warning");
                    apiCallback.onFailure(-1, retMessage);
                    UbtTracker.trackEventLegacy("WARING", "", "", requestModel.getUrl().replace(HelpUrls.getWebUrl(), ""), new Gson().toJson(requestModel), new Gson().toJson(responseModel));
                    AppMethodBeat.o(1451);
                    return;
                } else if (ack.equalsIgnoreCase("PartialFailure")) {
                    UbtUtil.traceHttpRequest(requestModel, responseModel, "PartialFailure");
                    apiCallback.onFailure(-1, retMessage);
                    UbtTracker.trackEventLegacy("WARING", "", "", requestModel.getUrl().replace(HelpUrls.getWebUrl(), ""), new Gson().toJson(requestModel), new Gson().toJson(responseModel));
                    AppMethodBeat.o(1451);
                    return;
                } else {
                    UbtUtil.traceHttpRequest(requestModel, responseModel, "PartialFailure");
                    apiCallback.onFailure(-1, retMessage);
                    UbtTracker.trackEventLegacy("WARING", "", "", requestModel.getUrl().replace(HelpUrls.getWebUrl(), ""), new Gson().toJson(requestModel), new Gson().toJson(responseModel));
                    AppMethodBeat.o(1451);
                    return;
                }
            } else if (responseModel.getCode() == 200) {
                UbtUtil.traceHttpRequest(requestModel, responseModel, "");
                apiCallback.onFailure(-1, StringResources.getString(R.string.key_train_error_common));
                UbtTracker.trackEventLegacy("ERROR", "", "", requestModel.getUrl().replace(HelpUrls.getWebUrl(), ""), new Gson().toJson(requestModel), new Gson().toJson(responseModel));
            } else {
                UbtUtil.traceHttpRequest(requestModel, responseModel, "");
                apiCallback.onFailure(-99, StringResources.getString(R.string.key_train_timeout_common));
                apiCallback.onFailureWithBody(responseModel.getResponseStr(), null, StringResources.getString(R.string.key_train_timeout_common));
                UbtTracker.trackEventLegacy("ERROR", "", "", requestModel.getUrl().replace(HelpUrls.getWebUrl(), ""), new Gson().toJson(requestModel), new Gson().toJson(responseModel));
            }
        } catch (Exception ignored) {
            // A body that cannot be parsed is reported to the callback as a generic failure
            if (parseFailed) {
                apiCallback.onFailure(-1, StringResources.getString(R.string.key_train_error_common));
            }
        }
        AppMethodBeat.o(1451);
    }

    /**
     * Posts the caller's model, with a freshly filled header, to uk/api/v1/Location/Search and
     * delivers the reply through handleResponse parsed as TPStationResponseModel.
     */
    public void requestStationSearch(Context context, TPStationRequestModel tpStationRequestModel, RequestCallback<TPStationResponseModel> apiCallback) {
        AppMethodBeat.i(1460);
        if (PatchProxy.proxy(new Object[]{context, tpStationRequestModel, apiCallback}, this, changeQuickRedirect, false, 20372, new Class[]{Context.class, TPStationRequestModel.class, RequestCallback.class}).isSupported) {
            AppMethodBeat.o(1460);
            return;
        }
        RequestModel requestModel = new RequestModel();
        requestModel.setUrl(HelpUrls.getWebUrl() + "uk/api/v1/Location/Search");
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        RequestHeaderHelper.fillHeaderModel(trainPalHeaderModel);
        // setHeader must come before the toJson call below: the body string is built once, and
        // later changes to the model are not sent.
        tpStationRequestModel.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(tpStationRequestModel));
        // The endpoint path itself is the runAction key here, whereas the methods that take a str
        // parameter use the caller's key.
        new CoreActionParser().runAction("uk/api/v1/Location/Search", context, requestModel, new CallbackAdapter<TPStationResponseModel>(apiCallback) {
            // Each adapter has its own static redirect field, so its onResponse can be proxied
            // separately from the enclosing request method.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(String str, RequestModel requestModel2, ResponseModel responseModel) {
                AppMethodBeat.i(1449);
                if (PatchProxy.proxy(new Object[]{str, requestModel2, responseModel}, this, changeQuickRedirect, false, 20393, new Class[]{String.class, RequestModel.class, ResponseModel.class}).isSupported) {
                    AppMethodBeat.o(1449);
                    return;
                }
                // apiCallback is the enclosing method's parameter captured by the adapter. The
                // class argument fixes the type Gson parses into, and it must extend
                // TrainPalBaseResponseModel.
                TrainApiService.this.handleResponse(requestModel2, responseModel, apiCallback, TPStationResponseModel.class);
                AppMethodBeat.o(1449);
            }
        });
        AppMethodBeat.o(1460);
    }

    /**
     * Same flow as requestStationSearch, posting to uk/api/v1/order/detail, but the caller's str
     * is passed to runAction as the action key instead of the path.
     */
    public void requestOrderDetail(Context context, String str, TrainPalOrderDetailRequestModel trainPalOrderDetailRequestModel, RequestCallback<TrainPalOrderDetailResponseModel> apiCallback) {
        AppMethodBeat.i(1452);
        if (PatchProxy.proxy(new Object[]{context, str, trainPalOrderDetailRequestModel, apiCallback}, this, changeQuickRedirect, false, 20364, new Class[]{Context.class, String.class, TrainPalOrderDetailRequestModel.class, RequestCallback.class}).isSupported) {
            AppMethodBeat.o(1452);
            return;
        }
        RequestModel requestModel = new RequestModel();
        requestModel.setUrl(HelpUrls.getWebUrl() + "uk/api/v1/order/detail");
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        RequestHeaderHelper.fillHeaderModel(trainPalHeaderModel);
        trainPalOrderDetailRequestModel.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(trainPalOrderDetailRequestModel));
        new CoreActionParser().runAction(str, context, requestModel, new CallbackAdapter<TrainPalOrderDetailResponseModel>(apiCallback) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(String str2, RequestModel requestModel2, ResponseModel responseModel) {
                AppMethodBeat.i(1435);
                if (PatchProxy.proxy(new Object[]{str2, requestModel2, responseModel}, this, changeQuickRedirect, false, 20379, new Class[]{String.class, RequestModel.class, ResponseModel.class}).isSupported) {
                    AppMethodBeat.o(1435);
                    return;
                }
                // handleResponse receives requestModel2, the RequestModel handed back by the
                // parser, and takes its tracked URL and logged request JSON from that object.
                TrainApiService.this.handleResponse(requestModel2, responseModel, apiCallback, TrainPalOrderDetailResponseModel.class);
                AppMethodBeat.o(1435);
            }
        });
        AppMethodBeat.o(1452);
    }

    /**
     * Posts to palstore/api/v1/searchRailCardDetail, with that path as the action key, and parses
     * the reply as TPGarvoRiaDetailResponseModel.
     */
    public void requestGarvoRiaDetail(Context context, TPGarvoRiaDetailRequestModel tPGarvoRiaDetailRequestModel, RequestCallback<TPGarvoRiaDetailResponseModel> apiCallback) {
        AppMethodBeat.i(1461);
        if (PatchProxy.proxy(new Object[]{context, tPGarvoRiaDetailRequestModel, apiCallback}, this, changeQuickRedirect, false, 20373, new Class[]{Context.class, TPGarvoRiaDetailRequestModel.class, RequestCallback.class}).isSupported) {
            AppMethodBeat.o(1461);
            return;
        }
        RequestModel requestModel = new RequestModel();
        requestModel.setUrl(HelpUrls.getWebUrl() + "palstore/api/v1/searchRailCardDetail");
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        RequestHeaderHelper.fillHeaderModel(trainPalHeaderModel);
        tPGarvoRiaDetailRequestModel.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(tPGarvoRiaDetailRequestModel));
        new CoreActionParser().runAction("palstore/api/v1/searchRailCardDetail", context, requestModel, new CallbackAdapter<TPGarvoRiaDetailResponseModel>(apiCallback) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(String str, RequestModel requestModel2, ResponseModel responseModel) {
                AppMethodBeat.i(1436);
                if (PatchProxy.proxy(new Object[]{str, requestModel2, responseModel}, this, changeQuickRedirect, false, 20380, new Class[]{String.class, RequestModel.class, ResponseModel.class}).isSupported) {
                    AppMethodBeat.o(1436);
                    return;
                }
                TrainApiService.this.handleResponse(requestModel2, responseModel, apiCallback, TPGarvoRiaDetailResponseModel.class);
                AppMethodBeat.o(1436);
            }
        });
        AppMethodBeat.o(1461);
    }

    /**
     * Posts to uk/api/v1/Init/updateRailCard, with that path as the action key, and parses the
     * reply as TPUpdateGarvoriaResponseModel.
     */
    public void requestUpdateGarvoria(Context context, TPUpdateGarvoriaRequestModel tPUpdateGarvoriaRequestModel, RequestCallback<TPUpdateGarvoriaResponseModel> apiCallback) {
        AppMethodBeat.i(1459);
        if (PatchProxy.proxy(new Object[]{context, tPUpdateGarvoriaRequestModel, apiCallback}, this, changeQuickRedirect, false, 20371, new Class[]{Context.class, TPUpdateGarvoriaRequestModel.class, RequestCallback.class}).isSupported) {
            AppMethodBeat.o(1459);
            return;
        }
        // The header is attached before the RequestModel exists; only its position relative to
        // toJson matters, and it must come first.
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        RequestHeaderHelper.fillHeaderModel(trainPalHeaderModel);
        tPUpdateGarvoriaRequestModel.setHeader(trainPalHeaderModel);
        RequestModel requestModel = new RequestModel();
        requestModel.setUrl(HelpUrls.getWebUrl() + "uk/api/v1/Init/updateRailCard");
        requestModel.setMethod("POSTBODy");
        requestModel.setParamsBody(new Gson().toJson(tPUpdateGarvoriaRequestModel));
        new CoreActionParser().runAction("uk/api/v1/Init/updateRailCard", context, requestModel, new CallbackAdapter<TPUpdateGarvoriaResponseModel>(apiCallback) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(String str, RequestModel requestModel2, ResponseModel responseModel) {
                AppMethodBeat.i(1448);
                if (PatchProxy.proxy(new Object[]{str, requestModel2, responseModel}, this, changeQuickRedirect, false, 20392, new Class[]{String.class, RequestModel.class, ResponseModel.class}).isSupported) {
                    AppMethodBeat.o(1448);
                    return;
                }
                TrainApiService.this.handleResponse(requestModel2, responseModel, apiCallback, TPUpdateGarvoriaResponseModel.class);
                AppMethodBeat.o(1448);
            }
        });
        AppMethodBeat.o(1459);
    }

    /**
     * Posts to market/edm/api/v1/openEdmSubscription and parses the reply as
     * TrainPalBaseResponseModel itself, which passes the cast in handleResponse without a
     * subclass.
     */
    public void requestOpenEdmSubscription(Context context, TPUpdateSubscribeRequestModel tPUpdateSubscribeRequestModel, RequestCallback<TrainPalBaseResponseModel> apiCallback) {
        AppMethodBeat.i(1458);
        if (PatchProxy.proxy(new Object[]{context, tPUpdateSubscribeRequestModel, apiCallback}, this, changeQuickRedirect, false, 20370, new Class[]{Context.class, TPUpdateSubscribeRequestModel.class, RequestCallback.class}).isSupported) {
            AppMethodBeat.o(1458);
            return;
        }
        RequestModel requestModel = new RequestModel();
        requestModel.setUrl(HelpUrls.getWebUrl() + "market/edm/api/v1/openEdmSubscription");
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        RequestHeaderHelper.fillHeaderModel(trainPalHeaderModel);
        tPUpdateSubscribeRequestModel.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(tPUpdateSubscribeRequestModel));
        new CoreActionParser().runAction("market/edm/api/v1/openEdmSubscription", context, requestModel, new CallbackAdapter<TrainPalBaseResponseModel>(apiCallback) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(String str, RequestModel requestModel2, ResponseModel responseModel) {
                AppMethodBeat.i(1447);
                if (PatchProxy.proxy(new Object[]{str, requestModel2, responseModel}, this, changeQuickRedirect, false, 20391, new Class[]{String.class, RequestModel.class, ResponseModel.class}).isSupported) {
                    AppMethodBeat.o(1447);
                    return;
                }
                TrainApiService.this.handleResponse(requestModel2, responseModel, apiCallback, TrainPalBaseResponseModel.class);
                AppMethodBeat.o(1447);
            }
        });
        AppMethodBeat.o(1458);
    }

    /**
     * Posts to uk/api/v1/order/SplitOrderDetail with the caller's str as the action key and parses
     * the reply as TrainPalSplitOrderDetailResponseModel.
     */
    public void requestSplitOrderDetail(Context context, String str, TrainPalSplitOrderDetailRequestModel trainPalSplitOrderDetailRequestModel, RequestCallback<TrainPalSplitOrderDetailResponseModel> apiCallback) {
        AppMethodBeat.i(1453);
        if (PatchProxy.proxy(new Object[]{context, str, trainPalSplitOrderDetailRequestModel, apiCallback}, this, changeQuickRedirect, false, 20365, new Class[]{Context.class, String.class, TrainPalSplitOrderDetailRequestModel.class, RequestCallback.class}).isSupported) {
            AppMethodBeat.o(1453);
            return;
        }
        RequestModel requestModel = new RequestModel();
        requestModel.setUrl(HelpUrls.getWebUrl() + "uk/api/v1/order/SplitOrderDetail");
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        RequestHeaderHelper.fillHeaderModel(trainPalHeaderModel);
        trainPalSplitOrderDetailRequestModel.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(trainPalSplitOrderDetailRequestModel));
        new CoreActionParser().runAction(str, context, requestModel, new CallbackAdapter<TrainPalSplitOrderDetailResponseModel>(apiCallback) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(String str2, RequestModel requestModel2, ResponseModel responseModel) {
                AppMethodBeat.i(1442);
                if (PatchProxy.proxy(new Object[]{str2, requestModel2, responseModel}, this, changeQuickRedirect, false, 20386, new Class[]{String.class, RequestModel.class, ResponseModel.class}).isSupported) {
                    AppMethodBeat.o(1442);
                    return;
                }
                TrainApiService.this.handleResponse(requestModel2, responseModel, apiCallback, TrainPalSplitOrderDetailResponseModel.class);
                AppMethodBeat.o(1442);
            }
        });
        AppMethodBeat.o(1453);
    }

    /**
     * Unlike the methods above, this one sends a wrapper instead of the caller's model. Only
     * getData() is serialized and passed to RequestHeaderHelper.buildEncodedRequest, and the
     * header goes on the returned TrainPalBaseRequestModel, so no other field of
     * trainExchangeCouponRequestModel is sent.
     */
    public void requestExchangeCoupon(Context context, String str, TrainExchangeCouponRequestModel trainExchangeCouponRequestModel, RequestCallback<TrainExchangeCouponResponseModel> apiCallback) {
        AppMethodBeat.i(1463);
        if (PatchProxy.proxy(new Object[]{context, str, trainExchangeCouponRequestModel, apiCallback}, this, changeQuickRedirect, false, 20375, new Class[]{Context.class, String.class, TrainExchangeCouponRequestModel.class, RequestCallback.class}).isSupported) {
            AppMethodBeat.o(1463);
            return;
        }
        RequestModel requestModel = new RequestModel();
        requestModel.setUrl(HelpUrls.getWebUrl() + "common/coupon/api/v2/GetCoupon");
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        RequestHeaderHelper.fillHeaderModel(trainPalHeaderModel);
        // getData() is turned into a JSON string first, and buildEncodedRequest receives that
        // string. The wrapper it returns, not the original model, is what the next lines
        // serialize.
        TrainPalBaseRequestModel buildEncodedRequest = RequestHeaderHelper.buildEncodedRequest(new Gson().toJson(trainExchangeCouponRequestModel.getData()));
        buildEncodedRequest.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(buildEncodedRequest));
        // The caller's str is the action key, and the reply is parsed as
        // TrainExchangeCouponResponseModel, posted from common/coupon/api/v2/GetCoupon.
        new CoreActionParser().runAction(str, context, requestModel, new CallbackAdapter<TrainExchangeCouponResponseModel>(apiCallback) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(String str2, RequestModel requestModel2, ResponseModel responseModel) {
                AppMethodBeat.i(1438);
                if (PatchProxy.proxy(new Object[]{str2, requestModel2, responseModel}, this, changeQuickRedirect, false, 20382, new Class[]{String.class, RequestModel.class, ResponseModel.class}).isSupported) {
                    AppMethodBeat.o(1438);
                    return;
                }
                TrainApiService.this.handleResponse(requestModel2, responseModel, apiCallback, TrainExchangeCouponResponseModel.class);
                AppMethodBeat.o(1438);
            }
        });
        AppMethodBeat.o(1463);
    }

    /**
     * Builds its body the same way as requestExchangeCoupon, wrapping the JSON of getData()
     * through buildEncodedRequest, and posts it to uk/api/v2/account/updateUserInfo with the
     * caller's str as the action key.
     */
    public void requestUpdateUserInfo(Context context, String str, TPUpdateUserInfoRequestModel tPUpdateUserInfoRequestModel, RequestCallback<TPUpdateUserInfoResponseModel> apiCallback) {
        AppMethodBeat.i(1464);
        if (PatchProxy.proxy(new Object[]{context, str, tPUpdateUserInfoRequestModel, apiCallback}, this, changeQuickRedirect, false, 20376, new Class[]{Context.class, String.class, TPUpdateUserInfoRequestModel.class, RequestCallback.class}).isSupported) {
            AppMethodBeat.o(1464);
            return;
        }
        RequestModel requestModel = new RequestModel();
        requestModel.setUrl(HelpUrls.getWebUrl() + "uk/api/v2/account/updateUserInfo");
        requestModel.setMethod("POSTBODy");
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        RequestHeaderHelper.fillHeaderModel(trainPalHeaderModel);
        // The header is set on the wrapper returned here, so a header already present on
        // tPUpdateUserInfoRequestModel does not reach the request body.
        TrainPalBaseRequestModel buildEncodedRequest = RequestHeaderHelper.buildEncodedRequest(new Gson().toJson(tPUpdateUserInfoRequestModel.getData()));
        buildEncodedRequest.setHeader(trainPalHeaderModel);
        requestModel.setParamsBody(new Gson().toJson(buildEncodedRequest));
        new CoreActionParser().runAction(str, context, requestModel, new CallbackAdapter<TPUpdateUserInfoResponseModel>(apiCallback) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(String str2, RequestModel requestModel2, ResponseModel responseModel) {
                AppMethodBeat.i(1439);
                if (PatchProxy.proxy(new Object[]{str2, requestModel2, responseModel}, this, changeQuickRedirect, false, 20383, new Class[]{String.class, RequestModel.class, ResponseModel.class}).isSupported) {
                    AppMethodBeat.o(1439);
                    return;
                }
                // The reply is parsed as TPUpdateUserInfoResponseModel, and the outcome reaches
                // apiCallback through the same ack and retCode rules as every other endpoint in
                // this class.
                TrainApiService.this.handleResponse(requestModel2, responseModel, apiCallback, TPUpdateUserInfoResponseModel.class);
                AppMethodBeat.o(1439);
            }
        });
        AppMethodBeat.o(1464);
    }
}
