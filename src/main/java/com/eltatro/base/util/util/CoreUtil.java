/*
 * Static helpers for the app's request layer: they build identifiers and headers, sign and encrypt
 * request bodies, decode gzip responses, and check or mask card numbers. setRequestExtraInfo first
 * lets checkBnlabelInfo rewrite the JSON body of selected endpoints, then sets fresh headers from
 * getCommonHead. setTrainPalHeaderModel fills a header model with device data, a client id from
 * getCIClicnetId and an MD5 sign over fields it set earlier. CT_Client_Id is static state shared
 * between getCIClicnetId and its callers as a cache of the resolved id. Most methods first call
 * PatchProxy.proxy with changeQuickRedirect and, when the result is supported, return it instead
 * of running their own body; each exit path pairs AppMethodBeat.o with the AppMethodBeat.i of the
 * same number.
 */
package com.eltatro.base.util.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import com.appsflyer.AppsFlyerLib;
import com.ctrip.ubt.mobile.UBTMobileAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.constant.common.PalConfig;
import com.eltatro.base.currency.TPCurrencyManager;
import com.eltatro.base.helper.common.TPUnionInfoHelper;
import com.eltatro.base.model.business.TrainPalBaseRequestDataModelV2;
import com.eltatro.base.model.business.TrainPalBaseRequestModelV2;
import com.eltatro.base.model.business.TrainPalDeviceInfoModel;
import com.eltatro.base.model.business.TrainPalHeaderModel;
import com.eltatro.base.model.callback.RequestErrorCallBack;
import com.eltatro.base.model.others.RequestModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.LanguageUtils;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.service.clientinfo.ClientID;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;

public class CoreUtil {
    /**
     * Cached client id; getCIClicnetId treats this initial value as "not yet resolved" and
     * overwrites it with the persisted device id on first use.
     */
    public static String CT_Client_Id = "4b3b25e0-456f-4c6f-b5a1-1043d8f7334f";
    public static String CT_Version = "778ad71fdb5a6e40a0b7a63049639415c6a025f3";
    public static String CT_Timestamp = "1472569596";
    public static String VOYAGE_APPVERSION = "35.03";
    /**
     * Passed to every PatchProxy.proxy call in this class; when the proxy reports isSupported, the
     * method returns proxyResult.result and skips its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Builds an n-character string where each index listed in ext becomes '-' and every other
     * index an uppercase hex digit; e.g. n=5, ext={2} gives something like "A3-F0". A null ext
     * throws from isExistNumber.
     */
    private static String doProduce(int n, int[] ext) {
        AppMethodBeat.i(70015);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(n), ext}, null, changeQuickRedirect, true, 8892, new Class[]{Integer.TYPE, int[].class}, String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(70015);
            return str;
        }
        StringBuffer sb = new StringBuffer(100);
        for (int i = 0; i < n; i++) {
            // produceNumber(16) yields 0..15, so charAt always stays inside the 16-character digit
            // table; a number is drawn even for dash positions.
            int theNum = produceNumber(16);
            if (isExistNumber(i, ext)) {
                sb.append("-");
            } else {
                sb.append("0123456789ABCDEF".charAt(theNum));
            }
        }
        String result = sb.toString();
        AppMethodBeat.o(70015);
        return result;
    }

    /**
     * Returns a random int in [0, maxNum) for positive maxNum, since Math.random is in [0,1) and
     * the cast truncates; maxNum 0 always gives 0.
     */
    public static final int produceNumber(int maxNum) {
        AppMethodBeat.i(70017);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(maxNum)}, null, changeQuickRedirect, true, 8894, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = ((Integer) proxyResult.result).intValue();
            AppMethodBeat.o(70017);
            return intValue;
        }
        int min = 0;
        int max = maxNum;
        int result = (int) ((Math.random() * ((double) (max - min))) + ((double) min));
        AppMethodBeat.o(70017);
        return result;
    }

    /**
     * Linear scan for i in ext; duplicates in ext change nothing, and a null ext throws
     * NullPointerException from the for-each loop.
     */
    public static boolean isExistNumber(int i, int[] ext) {
        for (int j : ext) {
            if (i == j) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a new random 36-character UUID string with dashes on every call, so callers that
     * need a stable id must store it, as getCIClicnetId does.
     */
    public static String getDeviceId() {
        AppMethodBeat.i(70014);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8891, new Class[0], String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(70014);
            return str;
        }
        String deviceId = UUID.randomUUID().toString();
        AppMethodBeat.o(70014);
        return deviceId;
    }

    /**
     * Resolves the client id in three steps: a supported patch result, the cached CT_Client_Id
     * once it differs from its initial value, or the "deviceId" preference.
     */
    public static String getCIClicnetId(Context context) {
        AppMethodBeat.i(70013);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8890, new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(70013);
            return str;
        } else if (!CT_Client_Id.equalsIgnoreCase("4b3b25e0-456f-4c6f-b5a1-1043d8f7334f")) {
            String clientId = CT_Client_Id;
            AppMethodBeat.o(70013);
            return clientId;
        } else {
            String deviceId = PreferencesUtils.getString(context, "deviceId");
            // An empty or missing preference means first use: a fresh UUID is generated and saved
            // so later launches reuse the same id.
            if (PubFun.emptyOrNull(deviceId)) {
                deviceId = getDeviceId();
                PreferencesUtils.putString(context, "deviceId", deviceId);
            }
            // Caching here makes later calls return through the branch above without reading
            // preferences.
            CT_Client_Id = deviceId;
            AppMethodBeat.o(70013);
            return deviceId;
        }
    }

    /**
     * True only when the text parses as JSON and "status" is 0; org.json's optInt returns 0 for a
     * missing or non-numeric key, so such responses also count as success, while null or invalid
     * JSON gives false.
     */
    public static boolean isServiceSuc(String certResponseStr) {
        AppMethodBeat.i(70018);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{certResponseStr}, null, changeQuickRedirect, true, 8895, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(70018);
            return booleanValue;
        }
        try {
            if (new JSONObject(certResponseStr).optInt("status") == 0) {
                AppMethodBeat.o(70018);
                return true;
            }
        } catch (Exception e) {
        }
        AppMethodBeat.o(70018);
        return false;
    }

    /**
     * Masks all but the last four characters, e.g. "1234567812345678" becomes "**** **** ****
     * 5678"; input shorter than four characters makes substring throw.
     */
    public static String getHideBankInfo(String bankCode) {
        AppMethodBeat.i(70019);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bankCode}, null, changeQuickRedirect, true, 8896, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(70019);
            return str;
        }
        int end = bankCode.length();
        String hidden = "**** **** **** " + bankCode.substring(end - 4, end);
        AppMethodBeat.o(70019);
        return hidden;
    }

    /**
     * 获取应答字符串
     *
     * @param responseBytes 应答字节流
     */
    public static String getResponseStringGzip(byte[] responseBytes) {
        // Null or non-gzip input makes a stream call throw, the catch leaves retString null, and
        // null is returned.
        AppMethodBeat.i(70020);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{responseBytes}, null, changeQuickRedirect, true, 8897, new Class[]{byte[].class}, String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(70020);
            return str;
        }
        String retString = null;
        GZIPInputStream in = null;
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(responseBytes);
            BufferedInputStream bis = new BufferedInputStream(bais);
            // mark(2) and reset() let the first two bytes be peeked while GZIPInputStream still
            // reads the stream from its first byte.
            bis.mark(2);
            byte[] header = new byte[2];
            bis.read(header);
            bis.reset();
            getShort(header);
            in = new GZIPInputStream(bis);
            InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            // The decompressed bytes are decoded as UTF-8 and collected in 100-character chunks
            // until read returns no more data.
            char[] data = new char[100];
            int readCount;
            StringBuffer sb = new StringBuffer();
            while ((readCount = reader.read(data)) > 0) {
                sb.append(data, 0, readCount);
            }
            retString = sb.toString();
            bis.close();
            reader.close();
        } catch (Exception ex) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignore) {
                }
            }
        }
        AppMethodBeat.o(70020);
        return retString;
    }

    /**
     * Joins two bytes big-endian: {0x01, 0xFF} gives 511; only the low byte is masked, so a high
     * byte of 0x80 gives a negative result such as -32768.
     */
    public static int getShort(byte[] data) {
        return (data[0] << 8) | data[1] & 0xFF;
    }

    public static void checkBnlabelInfo(String relativeUrl, RequestModel model) {
        AppMethodBeat.i(70022);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{relativeUrl, model}, null, changeQuickRedirect, true, 8899, new Class[]{String.class, RequestModel.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(70022);
            return;
        }
        // Only these exact paths get a Bnlabel, and the match is literal, so a path with and
        // without a leading slash are separate cases; a null relativeUrl throws from the string
        // switch.
        switch (relativeUrl) {
            case "/uk/api/v2/order/createSplitTicketOrder":
            case "eu/api/v2/order/CreateOrder":
            case "/palstore/order/api/v2/createorder":
            case "/uk/api/v2/order/CreateOrder":
            case "/palstore/api/v2/createRailCardOrder":
            case "uk/api/v2/account/Regist":
            case "uk/api/v2/account/Login":
            case "uk/api/v3/order/payment":
            case "/bus/api/v1/order/CreateOrder":
            case "common/exchange/api/v2/createExchangeOrder":
            case "/common/exchange/api/v2/createExchangeOrder":
            case "/common/ewallet/api/v1/placeOrder":
                try {
                    // If the body has no "Header" object or is not valid JSON, getJSONObject or
                    // the constructor throws, the trace is printed and the body stays unchanged.
                    JSONObject jsonObject = new JSONObject(model.getParamsBody());
                    jsonObject.getJSONObject("Header").put("Bnlabel", ctrip.android.security.SecurityUtil.getInstance().bnGetToken2());
                    model.setParamsBody(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
                break;
        }
        AppMethodBeat.o(70022);
    }

    public static void setRequestExtraInfo(String relativeUrl, RequestModel model) {
        AppMethodBeat.i(70023);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{relativeUrl, model}, null, changeQuickRedirect, true, 8900, new Class[]{String.class, RequestModel.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(70023);
            return;
        }
        // Bnlabel is added to the body before the headers are replaced, and both changes act on
        // the same model.
        checkBnlabelInfo(relativeUrl, model);
        model.setHeaders(getCommonHead());
        AppMethodBeat.o(70023);
    }

    public static void setTrainPalHeaderModel(TrainPalHeaderModel trainPalHeaderModel) {
        AppMethodBeat.i(70021);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{trainPalHeaderModel}, null, changeQuickRedirect, true, 8898, new Class[]{TrainPalHeaderModel.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(70021);
            return;
        }
        // Any exception stops filling part-way and is only printed, so the model may be left
        // partly set.
        try {
            Context context = PalApplication.getInstance().getApplicationContext();
            HashMap<String, String> mPalDeviceInfo = PubFun.getDeviceInfo();
            TrainPalDeviceInfoModel deviceInfoModel = new TrainPalDeviceInfoModel();
            deviceInfoModel.setAndID(AppUtil.getAdresseMAC(context) + Build.SERIAL);
            deviceInfoModel.setDevOS("android");
            deviceInfoModel.setDevDeviceName(Build.MODEL + "/" + Build.BRAND);
            deviceInfoModel.setDevScreen(mPalDeviceInfo.get("xdpi") + "x" + mPalDeviceInfo.get("ydpi"));
            deviceInfoModel.setDevLanguage(PubFun.getSystemLanguage());
            deviceInfoModel.setDevTimezone(PubFun.getCurrentTimeZone());
            deviceInfoModel.setDevNetwork(AppUtil.GetNetworkType(context));
            deviceInfoModel.setClientID(ClientID.getClientID());
            deviceInfoModel.setAppsFlyerID(AppsFlyerLib.getInstance().getAppsFlyerUID(context));
            deviceInfoModel.setVid(UBTMobileAgent.getInstance().getVid());
            deviceInfoModel.setChannel(PalConfig.CHANNEL_NAME);
            deviceInfoModel.setCountry(AppUtil.getCountryZipCode(context));
            deviceInfoModel.setAppLanguage(LanguageUtils.getCurLanguage());
            // getCIClicnetId may persist a new device id here as a side effect.
            trainPalHeaderModel.setDeviceID(getCIClicnetId(context));
            trainPalHeaderModel.setAppVersion(AppUtil.getAppVersionCode(context));
            trainPalHeaderModel.setNewAppVersionName(AppUtil.getVersionName());
            trainPalHeaderModel.setNewAppVersion(AppUtil.getTrainPalVersionCode(context));
            trainPalHeaderModel.setTime(System.currentTimeMillis() + "");
            trainPalHeaderModel.setAuth(SharePreUtils.newInstance().getAuth());
            // The sign is the MD5 of auth, device id, app version, time and tokenV concatenated,
            // so the four setters above must run before this line.
            trainPalHeaderModel.setSign(SecurityUtil.md5(trainPalHeaderModel.getAuth() + trainPalHeaderModel.getDeviceID() + trainPalHeaderModel.getAppVersion() + trainPalHeaderModel.getTime() + SharePreUtils.newInstance().getTokenV()));
            trainPalHeaderModel.setTripToken(SharePreUtils.newInstance().getTripToken());
            trainPalHeaderModel.setTripUid(SharePreUtils.newInstance().getTripUid());
            trainPalHeaderModel.setDeviceInfo(deviceInfoModel);
            trainPalHeaderModel.setCurrency(TPCurrencyManager.Companion.getInstance().getCurrentCurrency());
            trainPalHeaderModel.setTraceId(getTraceId());
            trainPalHeaderModel.setUnion(TPUnionInfoHelper.getUnionInfo());
            UBTMobileAgent.getInstance().updateClientCode(ClientID.getClientID());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(70021);
    }

    /**
     * Returns 32 hex characters: a random UUID with its four dashes removed.
     */
    public static String getTraceId() {
        AppMethodBeat.i(70028);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8905, new Class[0], String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(70028);
            return str;
        }
        String traceId = UUID.randomUUID().toString().replace("-", "");
        AppMethodBeat.o(70028);
        return traceId;
    }

    /**
     * Luhn check; any non-digit character makes the parse throw and leads to the catch below.
     */
    public static boolean matchLuhn(String cardno) {
        AppMethodBeat.i(70026);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cardno}, null, changeQuickRedirect, true, 8903, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(70026);
            return booleanValue;
        }
        boolean matched;
        try {
            int[] cardNoArr = new int[cardno.length()];
            for (int i = 0; i < cardno.length(); i++) {
                cardNoArr[i] = Integer.valueOf(String.valueOf(cardno.charAt(i))).intValue();
            }
            // Starting from the second-to-last digit, every other digit is doubled and its two
            // digits summed; e.g. "18": 1 becomes 2, 2 + 8 = 10, so it matches.
            for (int i = cardNoArr.length - 2; i >= 0; i = i - 2) {
                cardNoArr[i] = cardNoArr[i] << 1;
                cardNoArr[i] = cardNoArr[i] / 10 + cardNoArr[i] % 10;
            }
            int sum = 0;
            for (int i = 0; i < cardNoArr.length; i++) {
                sum += cardNoArr[i];
            }
            // An empty string leaves sum 0, which passes this test.
            matched = sum % 10 == 0;
        } catch (Exception ignore) {
            AppMethodBeat.o(70026);
            return true;
        }
        AppMethodBeat.o(70026);
        return matched;
    }

    /**
     * Shows a dialog with a single negative button; clicking it passes the button's which-value to
     * callBack.onError. Errors while building or showing are swallowed and no dialog appears.
     */
    public static void showRquestDialog(Context context, String message, RequestErrorCallBack callBack) {
        AppMethodBeat.i(70025);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, message, callBack}, null, changeQuickRedirect, true, 8902, new Class[]{Context.class, String.class, RequestErrorCallBack.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(70025);
            return;
        }
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // A null or empty message is shown as an empty dialog body.
            builder.setMessage(StringUtil.emptyOrNull(message) ? "" : message);
            builder.setNegativeButton(TPI18nUtil.getString(2131765937, new Object[0]), new DialogInterface.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    AppMethodBeat.i(70012);
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 8906, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    if (proxyResult.isSupported) {
                        AppMethodBeat.o(70012);
                        return;
                    }
                    callBack.onError(i);
                    AppMethodBeat.o(70012);
                }
            });
            builder.create().show();
        } catch (Exception ex) {
        }
        AppMethodBeat.o(70025);
    }

    /**
     * Maps seat preference labels to request codes; Facing and Back share one code, as do Aisle
     * and Window, so a reverse lookup by code is ambiguous. A new map is built on each call.
     */
    public static HashMap<String, String> getSeatChooseMap() {
        AppMethodBeat.i(70016);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8893, new Class[0], HashMap.class);
        if (proxyResult.isSupported) {
            HashMap hashMap = (HashMap) proxyResult.result;
            AppMethodBeat.o(70016);
            return hashMap;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("Facing", "DIRECTION");
        map.put("Back", "DIRECTION");
        map.put("Aisle", "POSITION");
        map.put("Window", "POSITION");
        map.put("Quiet coach", "QUIET");
        map.put("Near luggage rack", "LUGG");
        map.put("Near toilet", "NRWC");
        map.put("Table seat", "TABL");
        map.put("Power socket", "POWE");
        AppMethodBeat.o(70016);
        return map;
    }

    /**
     * 获取通用请求头
     */
    public static HashMap<String, String> getCommonHead() {
        AppMethodBeat.i(70027);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8904, new Class[0], HashMap.class);
        if (proxyResult.isSupported) {
            HashMap hashMap = (HashMap) proxyResult.result;
            AppMethodBeat.o(70027);
            return hashMap;
        }
        // The single "uuid" value is 32 hex characters followed by the current epoch milliseconds,
        // so it changes on each call.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uuid", UUID.randomUUID().toString().replace("-", "") + System.currentTimeMillis());
        AppMethodBeat.o(70027);
        return hashMap;
    }

    /**
     * On any exception a new empty request model is returned in place of an encoded one, so
     * callers get no null from this method's own body.
     */
    public static TrainPalBaseRequestModelV2 getSecurityEncodeInfo(String paramsJson) {
        AppMethodBeat.i(70024);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paramsJson}, null, changeQuickRedirect, true, 8901, new Class[]{String.class}, TrainPalBaseRequestModelV2.class);
        if (proxyResult.isSupported) {
            TrainPalBaseRequestModelV2 trainPalBaseRequestModelV2 = (TrainPalBaseRequestModelV2) proxyResult.result;
            AppMethodBeat.o(70024);
            return trainPalBaseRequestModelV2;
        }
        TrainPalBaseRequestModelV2 requestModel = null;
        try {
            requestModel = new TrainPalBaseRequestModelV2();
            TrainPalBaseRequestDataModelV2 AuthModel = new TrainPalBaseRequestDataModelV2();
            // The nonce is the first eight characters of a random UUID; it is RSA-encrypted with
            // the public key from the stored tokenV and also serves as the DES key for paramsJson.
            String nonStr = UUID.randomUUID().toString().substring(0, 8);
            String token = SecurityUtil.rsaEncrypt(nonStr, SecurityUtil.getPublicKey(SharePreUtils.newInstance().getTokenV()));
            AuthModel.setPostData(SecurityUtil.desEncrypt(paramsJson, nonStr));
            AuthModel.setToken(token);
            requestModel.setEncoded(AuthModel);
        } catch (Exception e) {
            requestModel = new TrainPalBaseRequestModelV2();
        }
        AppMethodBeat.o(70024);
        return requestModel;
    }
}
