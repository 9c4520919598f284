/*
 * Sends the flight tab-price request and turns the server's reply into calls on a caller's
 * CallBack. requestTabPrice builds a POST-body RequestModel with a filled header and hands it to
 * CoreActionParser. The raw ResponseModel comes back through onResponseStatus, which parses the
 * JSON into the given response class and picks onSuccess or onFail from the HTTP code, the ack and
 * the ret code. Failures are also sent to ServiceInfoUtil.pushApiLog with the request and response
 * as JSON. Each method first offers the call to a Robust patch and pairs AppMethodBeat.i and o on
 * one id across every exit path.
 */
package com.eltatro.base.network.orderlist;

import android.content.Context;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.constant.common.PalConfig;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;
import com.eltatro.base.model.business.TrainPalHeaderModel;
import com.eltatro.base.model.common.request.TPFlightTabPriceRequestModel;
import com.eltatro.base.model.common.response.TPFlightTabPriceResponseModel;
import com.eltatro.base.model.others.RequestModel;
import com.eltatro.base.model.others.ResponseModel;
import com.eltatro.base.network.engine.BaseRuleMethon;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.network.engine.CoreActionParser;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.CoreUtil;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StringUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

public class TPFlightRequestHelper {
    /**
     * Robust patch hook: when PatchProxy reports isSupported, the method returns the patch's
     * result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared instance, created by the first getInstance call that finds it null and returned
     * unchanged after that.
     */
    private static TPFlightRequestHelper trainService = null;

    public static TPFlightRequestHelper getInstance() {
        AppMethodBeat.i(66215);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7699, new Class[0], TPFlightRequestHelper.class);
        if (proxy.isSupported) {
            TPFlightRequestHelper tPFlightRequestHelper = (TPFlightRequestHelper) proxy.result;
            AppMethodBeat.o(66215);
            return tPFlightRequestHelper;
        }
        if (trainService == null) {
            trainService = new TPFlightRequestHelper();
        }
        TPFlightRequestHelper tPFlightRequestHelper2 = trainService;
        AppMethodBeat.o(66215);
        return tPFlightRequestHelper2;
    }

    /**
     * Decides the outcome for one reply. cls must be a class Gson can fill from the body and must
     * be a TrainPalBaseResponseModel, because the parsed object is cast to that type to read its
     * status. HTTP 200 with a body is parsed, any other HTTP code gives onFail(-99), and HTTP 200
     * with an empty body gives onFail(-1) with the default message.
     */
    private <T> void onResponseStatus(RequestModel request, ResponseModel responseModel,
                                      CallBack<T> callBack, Class<?> cls) {
        AppMethodBeat.i(66216);
        if (PatchProxy.proxy(new Object[]{request, responseModel, callBack, cls}, this, changeQuickRedirect, false, 7700, new Class[]{RequestModel.class, ResponseModel.class, CallBack.class, Class.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(66216);
            return;
        }
        // Default localized message, used for an empty body, for an exception, and when the ret
        // code is empty or 200 and errors supplies nothing.
        String errorMessage = TPI18nUtil.getString(2131769149, new Object[0]);
        if (responseModel.getCode() == 200 && !StringUtil.emptyOrNull(responseModel.getResponseStr())) {
            Object object;
            try {
                object = new Gson().fromJson(responseModel.getResponseStr(), (Class<Object>) Class.forName(cls.getName()));
                String ack = ((TrainPalBaseResponseModel)object).getResponseStatus().getAck();
                String code = ((TrainPalBaseResponseModel)object).getResponseStatus().getRetCode();
                String errorMes = ((TrainPalBaseResponseModel)object).getResponseStatus().getRetMessage();
                List<String> errors = ((TrainPalBaseResponseModel)object).getResponseStatus().getErrors();
                // The message passed on depends on the ret code. If the code is empty or 200, the
                // first entry of errors wins when it is non-null, otherwise the default. For any
                // other code, retMessage is kept. Example: code "200" with errors ["Seat gone"]
                // gives "Seat gone", while code "404" with retMessage "Bad date" gives "Bad date".
                String errorMeassage = errorMessage;
                if (errors != null && errors.size() > 0 && errors.get(0) != null) {
                    errorMeassage = errors.get(0);
                }
                if (StringUtil.emptyOrNull(code) || code.equalsIgnoreCase("200")) {
                    errorMes = errorMeassage;
                }
                if (!StringUtil.emptyOrNull(ack)) {
                    // Only ack Success (any case) with a ret code that is empty, 200 or 501 counts
                    // as success, and 501 carries retMessage. Every other ack, Warning and
                    // PartialFailure included, fails with -1 and a WARING log.
                    if (ack.equalsIgnoreCase("Success")) {
                        if (StringUtil.emptyOrNull(code) || code.equalsIgnoreCase("200") || code.equalsIgnoreCase("501")) {
                            // Both onSuccess overloads run one after the other with the raw body
                            // and the parsed object, and the second also gets the chosen message.
                            callBack.onSuccess(responseModel.getResponseStr(), (T)object);
                            callBack.onSuccess(responseModel.getResponseStr(), (T)object, errorMes);
                        }else {
                            callBack.onFail(-1, errorMes);
                            ServiceInfoUtil.pushApiLog("WARING", "", "", request.getUrl().replace(PalConfig.getBaseUrl(),""), new Gson().toJson(request), new Gson().toJson(responseModel));
                        }
                    } else if (ack.equalsIgnoreCase("Failure")) {
                        callBack.onFail(-1, errorMes);
                        ServiceInfoUtil.pushApiLog("WARING", "", "", request.getUrl().replace(PalConfig.getBaseUrl(),""), new Gson().toJson(request), new Gson().toJson(responseModel));
                    } else if (ack.equalsIgnoreCase("Warning")) {
                        callBack.onFail(-1, errorMes);
                        ServiceInfoUtil.pushApiLog("WARING", "", "", request.getUrl().replace(PalConfig.getBaseUrl(),""), new Gson().toJson(request), new Gson().toJson(responseModel));
                    } else if (ack.equalsIgnoreCase("PartialFailure")) {
                        callBack.onFail(-1, errorMes);
                        ServiceInfoUtil.pushApiLog("WARING", "", "", request.getUrl().replace(PalConfig.getBaseUrl(),""), new Gson().toJson(request), new Gson().toJson(responseModel));
                    }else {
                        callBack.onFail(-1, errorMes);
                        ServiceInfoUtil.pushApiLog("WARING", "", "", request.getUrl().replace(PalConfig.getBaseUrl(),""), new Gson().toJson(request), new Gson().toJson(responseModel));
                    }
                }else {
                    // An empty or missing ack fails without any log entry.
                    callBack.onFail(-1, errorMes);
                }
            } catch (Exception e) {
                callBack.onFail(-1, errorMessage);
                ServiceInfoUtil.pushApiLog("FATAL", "", "", request.getUrl().replace(PalConfig.getBaseUrl(),""), new Gson().toJson(request), new Gson().toJson(responseModel));
            }
        } else if (responseModel.getCode() != 200) {
            callBack.onFail(-99, TPI18nUtil.getString(2131769508, new Object[0]));
            ServiceInfoUtil.pushApiLog("ERROR", "", "", request.getUrl().replace(PalConfig.getBaseUrl(),""), new Gson().toJson(request), new Gson().toJson(responseModel));
        }else {
            callBack.onFail(-1, errorMessage);
            ServiceInfoUtil.pushApiLog("ERROR", "", "", request.getUrl().replace(PalConfig.getBaseUrl(),""), new Gson().toJson(request), new Gson().toJson(responseModel));
        }
        AppMethodBeat.o(66216);
    }

    /**
     * Fires the request and returns at once, and the result reaches callBack later through
     * onResponseStatus. The caller's model is changed, because its header is replaced.
     */
    public void requestTabPrice(Context context, TPFlightTabPriceRequestModel model,
                             final CallBack<TPFlightTabPriceResponseModel> callBack) {
        AppMethodBeat.i(66217);
        if (PatchProxy.proxy(new Object[]{context, model, callBack}, this, changeQuickRedirect, false, 7701, new Class[]{Context.class, TPFlightTabPriceRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(66217);
            return;
        }
        RequestModel request = new RequestModel();
        request.setUrl(PalConfig.getBaseUrl() + TPFlightURL.FLIGHT_API_TAB_PRICE);
        request.setMethod(TPFlightURL.POSTBODY);
        TrainPalHeaderModel headerModel = new TrainPalHeaderModel();
        // The header must be on the model before the model is serialized into the body, or the
        // body goes out without it.
        CoreUtil.setTrainPalHeaderModel(headerModel);
        model.setHeader(headerModel);
        request.setParamsBody(new Gson().toJson(model));

        CoreActionParser parser = new CoreActionParser();
        // The path also serves as the action key. The anonymous callback overrides only onSuccess
        // and passes each reply to onResponseStatus with TPFlightTabPriceResponseModel as the
        // target class.
        parser.runAction(TPFlightURL.FLIGHT_API_TAB_PRICE, context, request,
                new BaseRuleMethon.BaseNaCallBack<TPFlightTabPriceResponseModel>(callBack) {
                    @Override
                    public void onSuccess(String s, RequestModel requestModel, ResponseModel responseModel) {
                        AppMethodBeat.i(66214);
                        if(PatchProxy.proxy(new Object[]{s, requestModel, responseModel}, this, changeQuickRedirect, false, 7703, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported){
                            AppMethodBeat.o(66214);
                            return;
                        }
                        onResponseStatus(requestModel, responseModel, callBack, TPFlightTabPriceResponseModel.class);
                        AppMethodBeat.o(66214);
                    }
                });
        AppMethodBeat.o(66217);
    }

}
