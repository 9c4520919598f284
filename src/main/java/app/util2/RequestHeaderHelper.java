/*
 * Fills in and wraps outgoing API requests. prepareRequest adds a security token to the JSON
 * Header of listed endpoints through injectBnlabel and then sets a fresh uuid header map.
 * fillHeaderModel populates a header model with device, app, user and session values, plus a
 * signature from CryptoUtil.digestHex over several of those fields. buildEncodedRequest encrypts a
 * body with a random DES key, which is itself RSA-encrypted with the stored public key.
 * getDeviceId reads through a static in-memory cache backed by SharedPrefs and generates and
 * stores an id on first use.
 */
package app.util2;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.ctrip.ubt.mobile.UBTMobileAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.attribution.helper.UnionModelStore;
import com.eltatro.base.model.business.TrainPalBaseRequestDataModelV2;
import com.eltatro.base.model.business.TrainPalBaseRequestModelV2;
import com.eltatro.base.model.business.TrainPalDeviceInfoModel;
import com.eltatro.base.model.business.TrainPalHeaderModel;
import com.eltatro.base.model.others.RequestModel;
import com.eltatro.base.util.LanguageUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

import app.locale.HelpUrls;
import attribution2.SessionState;
import currency.CurrencyStore;

import ctrip.android.security.SecurityUtil;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.foundation.FoundationContextHolder;

import java.security.PublicKey;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

public class RequestHeaderHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    // 对下单、登录、注册、支付等接口，在请求体的Header中注入Bnlabel
    public static void injectBnlabel(String operation, RequestModel requestModel) {
        AppMethodBeat.i(5402);
        if (PatchProxy.proxy(new Object[]{operation, requestModel}, null, changeQuickRedirect, true, 24670, new Class[]{String.class, RequestModel.class}).isSupported) {
            AppMethodBeat.o(5402);
            return;
        }
        // Matching is by exact string, which is why the exchange path appears both with and
        // without a leading slash; unlisted operations leave the body untouched, and a null
        // operation throws a NullPointerException from the switch.
        switch (operation) {
            case "/uk/api/v2/order/createSplitTicketOrder":
            case "eu/api/v2/order/CreateOrder":
            case "/palstore/api/v2/createRailCardOrder":
            case "uk/api/v2/account/Login":
            case "/palstore/order/api/v2/createorder":
            case "uk/api/v2/account/Regist":
            case "/bus/api/v1/order/CreateOrder":
            case "uk/api/v3/order/payment":
            case "common/exchange/api/v2/createExchangeOrder":
            case "/common/exchange/api/v2/createExchangeOrder":
            case "/uk/api/v2/order/CreateOrder":
            case "/common/ewallet/api/v1/placeOrder":
                try {
                    // The body must be a JSON object holding a "Header" object; otherwise a
                    // JSONException is caught and the original body stays as it was, because the
                    // body is replaced only after the put succeeds.
                    JSONObject postData = new JSONObject(requestModel.getParamsBody());
                    postData.getJSONObject("Header").put("Bnlabel", SecurityUtil.getInstance().bnGetToken2());
                    requestModel.setParamsBody(postData.toString());
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
        }
        AppMethodBeat.o(5402);
    }

    public static String getDeviceId(Context context) {
        AppMethodBeat.i(5393);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 24661, new Class[]{Context.class});
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(5393);
            return str;
        }
        // An empty cache means the id has not been loaded yet in this process.
        if (!deviceIdCache.equalsIgnoreCase("")) {
            String str2 = deviceIdCache;
            AppMethodBeat.o(5393);
            return str2;
        }
        // Stored preferences win; DeviceIdUtil generates a new id only when none is stored, and
        // that id is saved so later launches reuse it.
        String deviceId = SharedPrefs.getString3(context, "deviceId");
        if (CommonUtil2.isEmpty(deviceId)) {
            deviceId = DeviceIdUtil.getDeviceId();
            SharedPrefs.putString(context, "deviceId", deviceId);
        }
        deviceIdCache = deviceId;
        AppMethodBeat.o(5393);
        return deviceId;
    }

    public static HashMap<String, String> buildUuidMap() {
        AppMethodBeat.i(5407);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 24675, new Class[0]);
        if (proxyResult.isSupported) {
            HashMap<String, String> hashMap = (HashMap) proxyResult.result;
            AppMethodBeat.o(5407);
            return hashMap;
        }
        HashMap<String, String> uuidMap = new HashMap<>();
        // 32 hex characters followed by the millisecond timestamp; a 13-digit timestamp gives a
        // 45-character value.
        uuidMap.put("uuid", UUID.randomUUID().toString().replace("-", "") + System.currentTimeMillis());
        AppMethodBeat.o(5407);
        return uuidMap;
    }

    public static TrainPalBaseRequestModelV2 buildEncodedRequest(String postData) {
        AppMethodBeat.i(5404);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{postData}, null, changeQuickRedirect, true, 24672, new Class[]{String.class});
        if (proxyResult.isSupported) {
            TrainPalBaseRequestModelV2 trainPalBaseRequestModelV2 = (TrainPalBaseRequestModelV2) proxyResult.result;
            AppMethodBeat.o(5404);
            return trainPalBaseRequestModelV2;
        }
        try {
            TrainPalBaseRequestModelV2 model = new TrainPalBaseRequestModelV2();
            TrainPalBaseRequestDataModelV2 baseRequestData = new TrainPalBaseRequestDataModelV2();
            // The first 8 characters of a UUID string are hex digits before the first dash, which
            // gives exactly the 8 ASCII bytes that desEncrypt needs for both key and IV.
            String randomKey = UUID.randomUUID().toString().substring(0, 8);
            // If the stored key cannot be parsed, parsePublicKey returns null, rsaEncrypt then
            // fails, and the catch below returns an empty model.
            PublicKey publicKey = CryptoUtil.parsePublicKey(UserPrefs.getInstance().getPublicKey());
            String encryptedKey = CryptoUtil.rsaEncrypt(randomKey, publicKey);
            // desEncrypt does not throw; on its own failure it returns an empty string, so the
            // model is still built, with empty postData.
            String encryptedBody = CryptoUtil.desEncrypt(postData, randomKey);
            baseRequestData.setPostData(encryptedBody);
            // The token carries the RSA-encrypted DES key that pairs with the encrypted body
            // above.
            baseRequestData.setToken(encryptedKey);
            model.setEncoded(baseRequestData);
            AppMethodBeat.o(5404);
            return model;
        } catch (Exception e) {
            // On any failure the caller gets a model with no encoded data rather than an
            // exception.
            TrainPalBaseRequestModelV2 trainPalBaseRequestModelV22 = new TrainPalBaseRequestModelV2();
            AppMethodBeat.o(5404);
            return trainPalBaseRequestModelV22;
        }
    }

    public static String newTraceId() {
        AppMethodBeat.i(5408);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 24676, new Class[0]);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(5408);
            return str;
        }
        // A UUID with its dashes removed gives 32 lowercase hex characters.
        String replace = UUID.randomUUID().toString().replace("-", "");
        AppMethodBeat.o(5408);
        return replace;
    }

    public static void prepareRequest(String operation, RequestModel requestModel) {
        AppMethodBeat.i(5403);
        if (PatchProxy.proxy(new Object[]{operation, requestModel}, null, changeQuickRedirect, true, 24671, new Class[]{String.class, RequestModel.class}).isSupported) {
            AppMethodBeat.o(5403);
            return;
        }
        // The body is rewritten first, then the headers are set to a new map whose only entry is
        // uuid.
        injectBnlabel(operation, requestModel);
        requestModel.setHeaders(buildUuidMap());
        AppMethodBeat.o(5403);
    }

    public static void fillHeaderModel(TrainPalHeaderModel headerModel) {
        AppMethodBeat.i(5401);
        if (PatchProxy.proxy(new Object[]{headerModel}, null, changeQuickRedirect, true, 24669, new Class[]{TrainPalHeaderModel.class}).isSupported) {
            AppMethodBeat.o(5401);
            return;
        }
        try {
            // Every step shares one try, so an exception stops filling midway: fields set earlier
            // keep their values and later ones, such as deviceInfo, stay unset.
            Application context = FoundationContextHolder.getApplication();
            HashMap<String, Object> screenInfo = CommonUtil2.getScreenInfo();
            TrainPalDeviceInfoModel deviceInfoModel = new TrainPalDeviceInfoModel();
            deviceInfoModel.setAndID(DeviceInfoUtil2.getMacAddress(context) + Build.SERIAL);
            deviceInfoModel.setDevOS("android");
            deviceInfoModel.setDevDeviceName(Build.MODEL + "/" + Build.BRAND);
            deviceInfoModel.setDevScreen(screenInfo.get("") + "" + screenInfo.get(""));
            deviceInfoModel.setDevLanguage(CommonUtil2.getLanguage());
            deviceInfoModel.setDevTimezone(CommonUtil2.getTimeZoneOffset());
            deviceInfoModel.setDevNetwork(DeviceInfoUtil2.getNetworkType(context));
            deviceInfoModel.setClientID(ClientID.getClientID());
            deviceInfoModel.setAdjustID(SessionState.INSTANCE.getCurrentValue());
            deviceInfoModel.setVid(UBTMobileAgent.getInstance().getVid());
            deviceInfoModel.setChannel(HelpUrls.appChannel);
            deviceInfoModel.setCountry(DeviceInfoUtil2.getCountryCode(context));
            deviceInfoModel.setAppLanguage(LanguageUtil.getCurrentLocaleCode());
            // Goes through the cached getDeviceId, so only the first call in a process touches
            // preferences.
            headerModel.setDeviceID(getDeviceId(context));
            headerModel.setAppVersion(DeviceInfoUtil2.getPrefixedDeviceCode(context));
            headerModel.setNewAppVersionName(DeviceInfoUtil2.getVersionString());
            headerModel.setNewAppVersion(DeviceInfoUtil2.getVersionNumber(context));
            headerModel.setTime(System.currentTimeMillis() + "");
            headerModel.setAuth(UserPrefs.getInstance().getAuth());
            // The signature covers auth, deviceID, appVersion, time and the public key joined with
            // no separator, so those fields must be set above before this line; a null field joins
            // as the text "null".
            headerModel.setSign(CryptoUtil.digestHex(headerModel.getAuth() + headerModel.getDeviceID() + headerModel.getAppVersion() + headerModel.getTime() + UserPrefs.getInstance().getPublicKey()));
            headerModel.setTripToken(UserPrefs.getInstance().getTripToken());
            headerModel.setTripUid(UserPrefs.getInstance().getTripUid());
            headerModel.setDeviceInfo(deviceInfoModel);
            headerModel.setCurrency(CurrencyStore.INSTANCE.getCurrency());
            headerModel.setTraceId(newTraceId());
            headerModel.setUnion(UnionModelStore.readUnionModel());
            // Also pushes the current client ID to the UBT agent, a side effect beyond filling the
            // header.
            UBTMobileAgent.getInstance().updateClientCode(ClientID.getClientID());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(5401);
    }

    /**
     * Shared by all callers; an empty value means it has not been loaded, and it is filled by the
     * first getDeviceId call.
     */
    public static String deviceIdCache = "";
}
