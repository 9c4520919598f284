/*
 * Wraps a pluggable SignProvider for initialization, data signing, label lookup and token lookup,
 * adding guards, timing and metrics around each call. Callers register the provider with
 * setProvider first. Each operation returns an empty or default value when no provider is set or
 * when the global config disables signing. Any Throwable from the provider is caught and reported.
 * getToken runs initBaseSign on demand if initialization has not yet succeeded, while sign and
 * getBnLabel do not. Calls at or above costThresholdMs are reported as cost metrics.
 */
package sign.base;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.FoundationFacade;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 概述: 简单封装，通过协议-实现
 */

public class BaseSignManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setProvider runs, and while it stays null every operation returns its default.
     */
    private static SignProvider provider;

    /**
     * 耗时阀值
     */
    private static int costThresholdMs = 50;


    /**
     * Set only when provider.init returns true and never reset, so later getToken calls skip
     * initialization.
     */
    private static boolean initialized = false;
    /**
     * Only sign checks this flag. initBaseSign, getBnLabel, getBnLabelStatus and getToken ignore
     * it.
     */
    private static boolean disabled = false;


    /**
     * 签名开关，手动控制
     */
    public static void setDisabled(boolean disabled){
        // The boolean is passed to the proxy as a byte, 1 or 0.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(disabled ? (byte) 1 : (byte) 0)}, (Object)null, changeQuickRedirect, true, 65060, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }

        BaseSignManager.disabled = disabled;

        Map<String, String> traceInfoMap = new HashMap<>();
        // A dev trace of "1" or "0" is logged on every call, even when the value does not change.
        traceInfoMap.put("disable", disabled ? "1" : "0");
        UBTLogUtil.logDevTrace("betanew_sign_status", traceInfoMap);
    }


    /**
     * 当前是否不可用
     */
    private static boolean isUnavailable(){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 65061, new Class[0]);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // Returns true only when a config exists and reports signing disabled, so a missing config
        // leaves signing available.
        return FoundationFacade.getConfig() != null && FoundationFacade.getConfig().isSignDisabled();
    }


    /**
     * 设置签名实现的provider
     */
    public static void setProvider(SignProvider provider) {
        BaseSignManager.provider = provider;
    }


    /**
     * 初始化BaseSign
     */
    public static boolean initBaseSign() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 65062, new Class[0]);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }

        boolean result = false;

        try {
            // Returns false without calling the provider.
            if (provider == null || isUnavailable()) {
                return result;
            }

            long s = System.currentTimeMillis();
            result = BaseSignManager.provider.init(FoundationContextHolder.getApplication());
            long e = System.currentTimeMillis();

            // A successful init always logs its cost metric, bypassing the threshold that logCost
            // applies.
            if(result){
                initialized = true;
                LogUtil.d("BaseSign", String.format("baseSignInit cost:%d;", e-s));

                UBTLogUtil.logMetric("betanew_init_cost", Long.valueOf(e - s), (Map<String, String>) null);
            }

        }catch (Throwable ex){
            // If init throws, result stays false and initialized is left unchanged.
            logError("sign_init", "", "", ex.getMessage());

            LogUtil.e("BaseSign", "baseSignInit exception", ex);
        }

        return result;
    }





    /**
     * 简单数据签名
     */
    public static String sign(String data) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 65063, new Class[]{String.class});
        if (patchProxyResult.isSupported) {
            return (String)patchProxyResult.result;
        }

        String apiCallSign = "";
        try {
            if (provider == null || isUnavailable()) {
                return apiCallSign;
            }

            // Empty data or the manual switch returns "" before the provider is touched, so
            // nothing is timed or logged.
            if(TextUtils.isEmpty(data) || disabled){
                return "";
            }

            long s = System.currentTimeMillis();
            // Data is encoded with the platform default charset, and the path argument is always
            // "getdata".
            apiCallSign = provider.sign(data.getBytes(), "getdata");
            long e = System.currentTimeMillis();

            LogUtil.d("BaseSign",
                    String.format("simpleSign:%s; cost:%d;", data, (e - s)));

            // Only lengths are logged as cost metrics. For example, 120-character data and a
            // 64-character signature give input "120" and output "64".
            logCost(e - s, "sign",
                    String.valueOf(data.length()),
                    apiCallSign == null ? "" :
                            String.valueOf(apiCallSign.length()));
        }catch (Throwable e ){
            logError("sign", data, apiCallSign, e.getMessage());
            LogUtil.e("BaseSign", e);
        }

        // Returns "" if the provider threw, otherwise whatever the provider returned, which may be
        // null.
        return apiCallSign;
    }



    public static String getBnLabel(){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 65067, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }

        String bnLabel = "";
        if(provider == null){
            return bnLabel;
        }
        if(isUnavailable()){
            return bnLabel;
        }
        try{
            long start = System.currentTimeMillis();
            bnLabel = provider.getBnLabel();
            long end = System.currentTimeMillis();
            // The input length is left empty because the label call takes no input.
            String inLen = "";
            String outLen = (bnLabel == null ? "" :
                    String.valueOf(bnLabel.length()));

            logCost(end - start, "bnGetLabelV2", inLen, outLen);
        }catch (Throwable e){
            logError("bnGetLabelV2", "", bnLabel, e.getMessage());
            LogUtil.e("BaseSign", "bnGetLabelV2 exception", e);
        }

        return bnLabel;
    }


    public static int getBnLabelStatus(){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 65068, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (int) patchProxyResult.result;
        }

        // -1 is returned when no provider is set, when the config disables signing, or when the
        // provider throws.
        int bnLabelStatus = -1;
        if(provider == null){
            return bnLabelStatus;
        }
        if(isUnavailable()){
            return bnLabelStatus;
        }
        try{
            bnLabelStatus = provider.getBnLabelStatus();
        }catch (Throwable e){
            LogUtil.e("BaseSign", "getBnlabelStatus exception", e);
        }

        return bnLabelStatus;
    }


    public static String getToken(){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 65066, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }

        String token = "";
        if(provider == null){
            return token;
        }
        if(isUnavailable()){
            return token;
        }
        try{
            // Initialization happens on demand: a failed or throwing initBaseSign leaves the token
            // as "".
            if(!initialized && !BaseSignManager.initBaseSign()){
                return token;
            }

            long start = System.currentTimeMillis();
            token = provider.getToken();
            long end = System.currentTimeMillis();
            String inLen = "";
            String outLen = (token == null ? "" :
                    String.valueOf(token.length()));

            logCost(end - start, "getTokenV2", inLen, outLen);
        }catch (Throwable e){
            logError("getTokenV2", "", token, e.getMessage());
            LogUtil.e("BaseSign", "bnGetTokenV2 exception", e);
        }

        return token;
    }



    private static void logCost(long cost, String type, String input, String output){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Long.valueOf(cost), type, input, output}, null, changeQuickRedirect, true, 65069, new Class[]{Long.TYPE, String.class, String.class, String.class});
        if (patchProxyResult.isSupported) {
            return;
        }

        // Only calls at or above the threshold reach the metric.
        if(cost >= costThresholdMs){
            Map<String, String> traceInfoMap = new HashMap<>();
            traceInfoMap.put("type", type);
            traceInfoMap.put("input", input);
            traceInfoMap.put("output", output);

            UBTLogUtil.logMetric("betanew_sign_cost", Long.valueOf(cost), traceInfoMap);
        }
    }


    private static void logError(String type, String input, String output, String error){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{type, input, output, error}, null, changeQuickRedirect, true, 65070, new Class[]{String.class, String.class, String.class, String.class});
        if (patchProxyResult.isSupported) {
            return;
        }

        Map<String, String> traceInfoMap = new HashMap<>();
        traceInfoMap.put("type", type);
        traceInfoMap.put("input", input);
        traceInfoMap.put("output", output);
        traceInfoMap.put("error", error);

        // Each error is counted as one metric event with value 1, tagged with type, input, output
        // and the exception message.
        UBTLogUtil.logMetric("betanew_sign_error", (double) 1, traceInfoMap);
    }


    /**
     * init receives the Application from FoundationContextHolder, and sign receives the data bytes
     * plus a path string.
     */
    public interface SignProvider{
        /**
         * 初始化签名组件
         */
        boolean init(Context application);
        /**
         * base 签名
         */
        String sign(byte[] data, String path);

        int getBnLabelStatus();
        String getBnLabel();

        String getToken();
    }
}
