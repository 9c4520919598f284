/*
 * Looks up a per-device client id for debug use. The asset JSON is read into a static cache,
 * parsed into CidModel entries and matched on the device's Android id. mockCid returns a Pair
 * whose first element says whether a mock applies and whose second is the matching cid or an empty
 * string. After one failed match, the static flag turns off and later calls skip parsing.
 */
package com.ctrip.ibu.framework.common.mainctrip;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class MockCidHelper {
    // 调试环境下按 androidId 从 assets 中的 cid_mock.json 取 Mock Cid
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts true and is only ever set to false, so one failed match disables mocking for the rest
     * of the process.
     */
    private static boolean useMock = true;
    /**
     * Cached asset text; while it is empty, mockCid reads the asset again on the next call.
     */
    private static String cidMock;

    /**
     * One row of the mock JSON array; Gson fills the public fields by name.
     */
    public static class CidModel {
        public String name;
        public String androidId;
        public String cid;
        public String deviceId;

        CidModel() {
        }
    }

    static String getJson(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 13853, new Class[]{Context.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Lines are appended without line breaks; a missing or unreadable asset leaves only the
        // lines read before the error, possibly none.
        StringBuilder buffer = new StringBuilder();
        try (InputStreamReader inputStreamReader = new InputStreamReader(context.getAssets().open("cid_mock.json"));
             BufferedReader br = new BufferedReader(inputStreamReader)) {
            String str = "";
            while ((str = br.readLine()) != null) {
                buffer.append(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return buffer.toString();
    }

    static String getAndroidId(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 13854, new Class[]{Context.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The result may be null, which then matches no entry because equals is called on each
        // entry's id.
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    static Pair<Boolean, String> mockCid(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 13852, new Class[]{Context.class});
        if (proxyResult.isSupported) {
            return (Pair<Boolean, String>) proxyResult.result;
        }
        List<CidModel> dataList;
        // Reads the asset only while nothing has been cached.
        if (TextUtils.isEmpty(cidMock)) {
            cidMock = getJson(context);
        }
        // With no asset text, nothing is parsed and the Pair is (true, ""), so
        // CtripSDKConfig.getClientID then returns the empty string.
        if (!TextUtils.isEmpty(cidMock) && useMock) {
            Gson gson = new Gson();
            dataList = gson.fromJson(cidMock, new TypeToken<List<CidModel>>() {
            }.getType());
            String androidId = getAndroidId(context);
            for (CidModel cidModel : dataList) {
                // The first entry whose androidId equals the device id wins; an entry with a null
                // androidId throws NullPointerException here.
                if (cidModel.androidId.equals(androidId)) {
                    return new Pair(useMock, cidModel.cid);
                }
            }
            // No entry matched, so mocking is switched off and later calls go straight to the real
            // ClientID.
            useMock = false;
        }
        // Here first is false after a failed match, or true when no asset text was found.
        return new Pair(useMock, "");
    }
}
