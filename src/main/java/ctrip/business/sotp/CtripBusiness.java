/*
 * Runs business requests and classifies service codes. excuteData is the entry point: it calls the
 * singleton's execCommand, which checks the request token's cancel state and then either sends
 * JSON-encoded requests straight to Executors through sendServer or dispatches other encodings by
 * service code to the voip handler, ServiceRouter or HotelManager. Exceptions are turned into a
 * failed BusinessResponseEntity, so callers get a response object instead of a throw.
 * formatServiceCode adds a two-digit type prefix to known codes, and getBusinessTypeOfBusinessCode
 * reads that prefix to choose a BusinessTypeEnum.
 */
package ctrip.business.sotp;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ServerExceptionDefine;
import ctrip.business.ThreadStateEnum;
import ctrip.business.ThreadStateManager;
import ctrip.business.comm.Executors;
import ctrip.business.util.CommEncodingType;
import ctrip.foundation.util.JsonUtils;

import com.eltatro.base.init.network.sotp.CtripException;
import common.util2.StackTraceUtil;

import hotel.HotelManager;

import java.util.HashMap;

import logging.CallbackAdapter;

import router.ServiceRouter;

import voip.VoipRequestHandler;

public class CtripBusiness {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily by getInstance without locking; execCommand is the only instance method, and
     * the object holds no state of its own.
     */
    private static CtripBusiness instance;
    /**
     * Optional hook set through setClientIdProvider; when it is set, sendServer asks it to refresh
     * the client id before each send.
     */
    private static ClientIdProvider provider;
    /**
     * Maps a raw service code to its prefixed form; formatServiceCode fills it on first use.
     */
    public static HashMap<String, String> codeMap = new HashMap<>();

    /**
     * Category returned by getBusinessTypeOfBusinessCode; BusinessType_None is the fallback for
     * prefixes that match no case.
     */
    public enum BusinessTypeEnum {
        BusinessType_None,
        BusinessType_Common,
        BusinessType_Hotel,
        BusinessType_Flight,
        BusinessType_Payment,
        BusinessType_Train,
        BusinessType_Destination,
        BusinessType_Schedule;

        public static ChangeQuickRedirect changeQuickRedirect;

        BusinessTypeEnum() {
        }
    }

    public static void putResponseModel(String code, ResponseModel resModel) {
    }

    /**
     * Called from sendServer just before Executors.doService whenever one has been registered.
     */
    public interface ClientIdProvider {
        void refreshClientId();
    }

    private CtripBusiness() {
    }

    public static CtripBusiness getInstance() {
        // Each method first lets PatchProxy.proxy run an installed Robust patch; when the patch
        // reports isSupported, its result is returned and the rest of the method is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 64154, new Class[0]);
        if (proxyResult.isSupported) {
            return (CtripBusiness) proxyResult.result;
        }
        if (instance == null) {
            instance = new CtripBusiness();
        }
        return instance;
    }

    /**
     * Failures inside execCommand never escape: a cancelled request (CtripException code 1) yields
     * state "2", and any other exception yields state "1" with error 90004. A normal result is
     * returned as-is, so it is null if the chosen handler returned null.
     */
    public static BusinessResponseEntity excuteData(BusinessRequestEntity reqModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reqModel}, null, changeQuickRedirect, true, 64156, new Class[]{BusinessRequestEntity.class});
        if (proxyResult.isSupported) {
            return (BusinessResponseEntity) proxyResult.result;
        }
        // The request is serialized to JSON for the log only when CallbackAdapter is enabled.
        if (CallbackAdapter.isEnabled()) {
            CallbackAdapter.log("sotp开始请求:" + JsonUtils.toJson(reqModel));
        }
        BusinessResponseEntity resModel = null;
        try {
            resModel = getInstance().execCommand(reqModel);
            if (CallbackAdapter.isEnabled()) {
                CallbackAdapter.log("sotp请求结束,返回报文:" + JsonUtils.toJson(resModel));
            }
        } catch (CtripException ce) {
            CallbackAdapter.log("sotp请求结束,CtripException异常:" + StackTraceUtil.getErrorDetail(ce));
            resModel = BusinessResponseEntity.getInstance();
            // Code 1 is what execCommand throws when the token's thread state is cancel, either
            // before or after dispatch; that token's thread state is removed before the response
            // is built.
            if (ce.getExceptionCode() == 1) {
                ThreadStateManager.removeThreadState(reqModel.getToken());
                resModel.setResponseState("2");
                resModel.setErrorInfo(StackTraceUtil.getErrorDetail(ce));
            } else {
                resModel.setResponseState("1");
                resModel.setErrorCode(90004);
                resModel.setErrorInfo(String.format("ErrorInfo:%s,Exception:%s", ServerExceptionDefine.getExceptionMsg(90004), StackTraceUtil.getErrorDetail(ce)));
            }
        } catch (Exception e) {
            Object[] objArr = new Object[2];
            CallbackAdapter.log("sotp请求结束,Exception异常:" + StackTraceUtil.getErrorDetail(e));
            resModel = BusinessResponseEntity.getInstance();
            resModel.setResponseState("1");
            resModel.setErrorCode(90004);
            objArr[0] = ServerExceptionDefine.getExceptionMsg(90004);
            objArr[1] = StackTraceUtil.getErrorDetail(e);
            resModel.setErrorInfo(String.format("ErrorInfo:%s,Exception:%s", objArr));
        }
        return resModel;
    }

    /**
     * Two cancel checks surround the dispatch, so a request cancelled while its handler runs still
     * ends as CtripException code 1 and its result is dropped; a token is marked finish only when
     * neither check fires.
     */
    private BusinessResponseEntity execCommand(BusinessRequestEntity requestEntity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{requestEntity}, this, changeQuickRedirect, false, 64157, new Class[]{BusinessRequestEntity.class});
        if (proxyResult.isSupported) {
            return (BusinessResponseEntity) proxyResult.result;
        }
        BusinessResponseEntity responseEntity = null;
        String realServiceCode = requestEntity.getRequestBean().getRealServiceCode();
        CallbackAdapter.log("sotp请求中，service code：" + realServiceCode);
        if (ThreadStateManager.isThreadStateCancel(requestEntity.getToken())) {
            throw new CtripException(1, "Thread of token:" + requestEntity.getToken() + " has canceled");
        }
        CommEncodingType encodingType = requestEntity.getCommEncodingType();
        // JSON-style encodings skip per-module dispatch and go straight to the network layer, with
        // CtripBusinessBean as the body class.
        if ((encodingType == CommEncodingType.PBJson || encodingType == CommEncodingType.SotpJson || encodingType == CommEncodingType.Json)) {
            CallbackAdapter.log("sotp请求中，请求格式是json，直接解析");
            responseEntity = sendServer(requestEntity, CtripBusinessBean.class);
        } else {
            CallbackAdapter.log("sotp请求中，请求格式不是json，开始分发");
            // Parsed before any exact-code check, so every non-JSON code must begin with two
            // digits; for example, "30200101" gives 30 and "60123456" gives 60.
            int moudle = Integer.parseInt(realServiceCode.substring(0, 2));
            CallbackAdapter.log("sotp请求中，分发到模块：" + moudle);
            if ("30200101".equals(realServiceCode)) {
                CallbackAdapter.log("sotp请求中，分发到voip");
                responseEntity = VoipRequestHandler.handle(requestEntity);
            } else if ("95000000".equals(realServiceCode)) {
                CallbackAdapter.log("sotp请求中，分发到95000000");
                responseEntity = ServiceRouter.getInstance().route(requestEntity);
            } else if (moudle == 60) {
                CallbackAdapter.log("sotp请求中，分发到酒店管家");
                HotelManager.getInstance().dispatch();
                throw null;
            } else {
                CallbackAdapter.log("sotp请求中，没找到分发对象，返回失败结果");
                responseEntity = BusinessResponseEntity.getInstance();
                responseEntity.setResponseState("1");
                responseEntity.setErrorCode(91002);
                responseEntity.setErrorInfo(ServerExceptionDefine.getExceptionMsg(91002));
            }
        }
        String token = requestEntity.getToken();
        if (ThreadStateManager.isThreadStateCancel(token)) {
            throw new CtripException(1, "Thread of token:" + token + " has canceled");
        }
        ThreadStateManager.setThreadState(requestEntity.getToken(), ThreadStateEnum.finish);
        CallbackAdapter.log("sotp请求中，请求返回结果");
        return responseEntity;
    }

    /**
     * Sends straight to Executors.doService with the caller's body class; unlike execCommand, it
     * makes no cancel check and does no dispatch by service code.
     */
    public static BusinessResponseEntity sendServer(BusinessRequestEntity reqModel, Class<?> bodyClass) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reqModel, bodyClass}, null, changeQuickRedirect, true, 64155, new Class[]{BusinessRequestEntity.class, Class.class});
        if (proxyResult.isSupported) {
            return (BusinessResponseEntity) proxyResult.result;
        }
        // Read into a local so the null check and the call use the same provider even if
        // setClientIdProvider runs in between.
        ClientIdProvider clientIdProvider = provider;
        if (clientIdProvider != null) {
            clientIdProvider.refreshClientId();
        }
        return Executors.doService(reqModel, bodyClass);
    }

    /**
     * Synchronized so the lazy fill of codeMap runs under one lock. Codes in the table come back
     * with their two-digit type prefix, so "95000000" becomes "80_95000000", and any other code is
     * returned unchanged.
     */
    public static synchronized String formatServiceCode(String code) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{code}, null, changeQuickRedirect, true, 64158, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The table is filled only while the map is empty, which is the first call.
        if (codeMap.isEmpty()) {
            codeMap.put("90200401", "31_90200401");
            codeMap.put("30100101", "25_30100101");
            codeMap.put("95000000", "80_95000000");
            codeMap.put("95000501", "80_95000501");
            codeMap.put("95002001", "80_95002001");
            codeMap.put("95004301", "80_95004301");
            codeMap.put("95100304", "80_95100304");
            codeMap.put("95100307", "80_95100307");
            codeMap.put("90100001", "80_90100001");
            codeMap.put("95007701", "80_95007701");
            codeMap.put("30200101", "81_30200101");
            codeMap.put("95001201", "16_95001201");
            codeMap.put("95001301", "16_95001301");
            codeMap.put("95001401", "16_95001401");
            codeMap.put("95001701", "16_95001701");
            codeMap.put("95002101", "16_95002101");
            codeMap.put("95007101", "55_95007101");
            codeMap.put("95007301", "55_95007301");
            codeMap.put("95007401", "55_95007401");
            codeMap.put("95007404", "55_95007404");
            codeMap.put("95007405", "55_95007405");
            codeMap.put("95003201", "55_95003201");
            codeMap.put("95003301", "55_95003301");
            codeMap.put("95004501", "56_95004501");
            codeMap.put("95004601", "56_95004601");
            codeMap.put("90000201", "56_90000201");
            codeMap.put("90000301", "56_90000301");
            codeMap.put("90000401", "56_90000401");
            codeMap.put("90000501", "56_90000501");
            codeMap.put("90000601", "56_90000601");
            codeMap.put("90000701", "56_90000701");
            codeMap.put("90000801", "56_90000801");
        }
        if (codeMap.get(code) != null) {
            return codeMap.get(code);
        }
        return code;
    }

    public static void setClientIdProvider(ClientIdProvider holder) {
        provider = holder;
    }

    /**
     * Classifies by the first two digits of the formatted code, so a mapped code uses its added
     * prefix and an unmapped code uses its own leading digits. For example, "95000000" becomes
     * "80_95000000", giving prefix 80 and Common; "15001234" is unmapped, giving prefix 15 and
     * Hotel; "30100101" maps to "25_30100101", giving Train. A null code, a code shorter than two
     * characters or one that does not start with two digits throws.
     */
    public static BusinessTypeEnum getBusinessTypeOfBusinessCode(String code) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{code}, null, changeQuickRedirect, true, 64159, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (BusinessTypeEnum) proxyResult.result;
        }
        BusinessTypeEnum businessType = BusinessTypeEnum.BusinessType_None;
        // Flight covers prefixes 10 to 13, 16 and 23, and Hotel covers 15 and 17; prefix 60, which
        // execCommand sends to HotelManager, has no case here and returns None.
        switch (Integer.parseInt(formatServiceCode(code).substring(0, 2))) {
            case 10:
            case 11:
            case 12:
            case 13:
                return BusinessTypeEnum.BusinessType_Flight;
            case 15:
                return BusinessTypeEnum.BusinessType_Hotel;
            case 16:
                return BusinessTypeEnum.BusinessType_Flight;
            case 17:
                return BusinessTypeEnum.BusinessType_Hotel;
            case 21:
            case 22:
                return BusinessTypeEnum.BusinessType_Destination;
            case 23:
                return BusinessTypeEnum.BusinessType_Flight;
            case 25:
                return BusinessTypeEnum.BusinessType_Train;
            case 30:
                return BusinessTypeEnum.BusinessType_Schedule;
            case 31:
            case 32:
                return BusinessTypeEnum.BusinessType_Payment;
            case 80:
                return BusinessTypeEnum.BusinessType_Common;
            case 90:
                return BusinessTypeEnum.BusinessType_Common;
            case 95:
                return BusinessTypeEnum.BusinessType_Common;
            default:
                return businessType;
        }
    }
}
