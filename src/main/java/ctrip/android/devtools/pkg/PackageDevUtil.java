/*
 * Builds the list of packages the server offers for this app and version. fetchPkgInfoDatas
 * gathers channel names from the webapp assets and from webapp/pkgs.json. It posts them, with the
 * app id and version, to an endpoint chosen by environment, then turns the returned array into
 * PackageDevModel entries. doRequest sends the JSON request and relays success or failure through
 * a main-looper Handler, so SOACallBack.onBack runs on the main thread. The instance is a lazily
 * created singleton, and its packageList points at the list of the latest fetch.
 */
package ctrip.android.devtools.pkg;

import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.httpv2.CTHTTPCallback;
import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPError;
import ctrip.android.httpv2.CTHTTPRequest;
import ctrip.android.httpv2.CTHTTPResponse;
import ctrip.android.pkg.util.PackageDebugUtil;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.config.AppInfoConfig;
import ctrip.foundation.util.StringUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class PackageDevUtil {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String tag = "DevTools_PackageDevUtil";
    private static PackageDevUtil instance;
    private static String url = "12378/json/getInitConfig";
    public String URL_PRO_PREFIX;
    public String URL_FAT_PREFIX;
    public String URL_UAT_PREFIX;
    public ArrayList<PackageDebugUtil.PackageDevModel> packageList;

    private PackageDevUtil() {
        AppMethodBeat.i(86785);
        this.URL_FAT_PREFIX = "m.fat.test.example/restapi/soa2/";
        this.URL_UAT_PREFIX = "m.uat.test.example/restapi/soa2/";
        this.URL_PRO_PREFIX = "m.app.example/restapi/soa2/";
        this.packageList = new ArrayList<>();
        AppMethodBeat.o(86785);
    }

    /**
     * For each file in the webapp asset folder, removes ".7z" and ".zip", splits on "-", and keeps
     * the first piece. Then every pkgName from pkgs.json is appended. For example, "abc-12.7z"
     * becomes "abc-12", then ["abc","12"], giving "abc". A name with no "-" yields one piece and
     * is skipped. Duplicates are kept. An IOException while listing is printed, and the pkgs.json
     * names are still added.
     */
    private static List<String> getChannelsFromAPKAssert() {
        AppMethodBeat.i(86789);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 22151, new Class[0], List.class);
        if (proxy.isSupported) {
            List<String> list = (List) proxy.result;
            AppMethodBeat.o(86789);
            return list;
        }
        ArrayList arrayList = new ArrayList();
        AssetManager assets = FoundationContextHolder.context.getAssets();
        try {
            String[] list2 = assets.list("webapp");
            if (list2 != null) {
                for (int i = 0; i < list2.length; i++) {
                    String[] split = list2[i].replace(".7z", "").replace(".zip", "").split("-");
                    if (split != null && split.length >= 2) {
                        String str = split[0];
                        if (!StringUtil.emptyOrNull(str)) {
                            arrayList.add(str);
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        List<String> channelsFromAPKAssertPkgs = getChannelsFromAPKAssertPkgs();
        if (channelsFromAPKAssertPkgs.size() > 0) {
            arrayList.addAll(channelsFromAPKAssertPkgs);
        }
        AppMethodBeat.o(86789);
        return arrayList;
    }

    /**
     * Expects a JSON array of objects and keeps each non-empty pkgName. An unreadable asset comes
     * back as "", which fails to parse. The JSONException is caught, so the names collected so far
     * are returned, none in that case.
     */
    private static List<String> getChannelsFromAPKAssertPkgs() {
        AppMethodBeat.i(86790);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 22152, new Class[0], List.class);
        if (proxy.isSupported) {
            List<String> list = (List) proxy.result;
            AppMethodBeat.o(86790);
            return list;
        }
        ArrayList arrayList = new ArrayList();
        JSONArray jSONArray = null;
        String fileContentFromAPK = getFileContentFromAPK("webapp/pkgs.json");
        try {
            jSONArray = new JSONArray(fileContentFromAPK);
            for (int i = 0; i < jSONArray.length(); i++) {
                String string = getString((org.json.JSONObject) jSONArray.get(i), "pkgName");
                if (!StringUtil.emptyOrNull(string)) {
                    arrayList.add(string);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(86790);
        return arrayList;
    }

    /**
     * Joins the asset's lines with no separator, so line breaks are dropped. A null or empty path
     * returns null. A read failure before the content is assembled is printed and returns "".
     */
    private static String getFileContentFromAPK(String str) {
        AppMethodBeat.i(86792);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 22154, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            String str2 = (String) proxy.result;
            AppMethodBeat.o(86792);
            return str2;
        } else if (StringUtil.emptyOrNull(str)) {
            AppMethodBeat.o(86792);
            return null;
        } else {
            String str3 = "";
            AssetManager assets = FoundationContextHolder.context.getAssets();
            try {
                InputStream open = assets.open(str);
                InputStreamReader inputStreamReader = new InputStreamReader(open);
                StringBuilder sb = new StringBuilder();
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                for (String readLine = bufferedReader.readLine(); readLine != null; readLine = bufferedReader.readLine()) {
                    sb.append(readLine);
                }
                str3 = new String(sb.toString());
                open.close();
                inputStreamReader.close();
                bufferedReader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppMethodBeat.o(86792);
            return str3;
        }
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static PackageDevUtil getInstance() {
        AppMethodBeat.i(86786);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 22148, new Class[0], PackageDevUtil.class);
        if (proxy.isSupported) {
            PackageDevUtil packageDevUtil = (PackageDevUtil) proxy.result;
            AppMethodBeat.o(86786);
            return packageDevUtil;
        }
        if (instance == null) {
            instance = new PackageDevUtil();
        }
        PackageDevUtil packageDevUtil2 = instance;
        AppMethodBeat.o(86786);
        return packageDevUtil2;
    }

    /**
     * i picks the environment and str is the version, which falls back to the app's inner version
     * code when empty. The callback is reached through doRequest's main-thread handler, not from
     * this method directly.
     */
    public void fetchPkgInfoDatas(int i, String str, final PackageDebugUtil.FetchPackageDataCallBack fetchPackageDataCallBack) {
        AppMethodBeat.i(86787);
        if (PatchProxy.proxy(new Object[]{new Integer(i), str, fetchPackageDataCallBack}, this, changeQuickRedirect, false, 22149, new Class[]{Integer.TYPE, String.class, PackageDebugUtil.FetchPackageDataCallBack.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(86787);
            return;
        }
        if (StringUtil.isEmpty(str)) {
            str = AppInfoConfig.getAppInnerVersionCode();
        }
        // 1 selects the FAT prefix and 3 the UAT prefix. Any other value, such as 0 or 2, falls
        // through to the production prefix.
        String str2 = i == 1 ? "https://" + this.URL_FAT_PREFIX : i == 3 ? "https://" + this.URL_UAT_PREFIX : "https://" + this.URL_PRO_PREFIX;
        final String str3 = str2 + url;
        List<String> channelsFromAPKAssert = getChannelsFromAPKAssert();
        // Request body: app id, the channel list read from the assets, and the version.
        HashMap hashMap = new HashMap();
        hashMap.put("appId", AppInfoConfig.getAppId());
        hashMap.put("channels", channelsFromAPKAssert);
        hashMap.put("version", str);
        // Each fetch gets a new list before sending. The callback appends to that list and hands
        // it to the caller, so a later fetch leaves what an earlier caller received alone.
        final ArrayList<PackageDebugUtil.PackageDevModel> pkgList = new ArrayList<>();
        this.packageList = pkgList;
        doRequest(str3, hashMap, -1, new SOACallBack() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // ctrip.android.devtools.pkg.PackageDevUtil.SOACallBack
            public void onBack(int i, JSONArray jSONArray) {
                AppMethodBeat.i(86781);
                Object[] objArr = {new Integer(i), jSONArray};
                if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 22155, new Class[]{Integer.TYPE, JSONArray.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(86781);
                    return;
                }
                // On failure doRequest passes a null array, so the first length call throws into
                // the catch below. The caller still gets a callback, with an empty list.
                try {
                    for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                        org.json.JSONObject jSONObject = jSONArray.getJSONObject(i2);
                        // Only objects carrying packageType become entries. Missing fields become
                        // "", and buildId and pkgId both come from hybridPackageInfoID.
                        if (jSONObject.has("packageType")) {
                            jSONObject.getString("packageType");
                            PackageDebugUtil.PackageDevModel packageDevModel = new PackageDebugUtil.PackageDevModel();
                            packageDevModel.buildId = jSONObject.optString("hybridPackageInfoID", "");
                            packageDevModel.packageName = jSONObject.optString("productName", "");
                            packageDevModel.packageCode = jSONObject.optString("productCode", "");
                            packageDevModel.pkgUrl = jSONObject.optString("pkgURL", "");
                            packageDevModel.pkgId = jSONObject.optString("hybridPackageInfoID", "");
                            // The current build id is looked up by product code through
                            // PackageDebugUtil, separately from the server data.
                            packageDevModel.currentBuildId = PackageDebugUtil.getCurrentBuildId(packageDevModel.packageCode);
                            pkgList.add(packageDevModel);
                        }
                    }
                } catch (Exception unused) {
                    CommonUtil.showToastOnUiThread("拉取数据失败");
                }
                // The message argument passed to the caller is the literal "" here, even after a
                // parse failure.
                PackageDebugUtil.FetchPackageDataCallBack callBack = fetchPackageDataCallBack;
                if (callBack != null) {
                    callBack.onFetchPkgInfoDatas(pkgList, "");
                }
                AppMethodBeat.o(86781);
            }
        }, true);
        AppMethodBeat.o(86787);
    }

    /**
     * Sends hashMap as a JSON request to str and reports the outcome through sOACallBack on the
     * main thread. Success passes status 0 with the parsed data array; failure passes status 1
     * with null.
     */
    public static void doRequest(final String str, HashMap<String, Object> hashMap, long j, final SOACallBack sOACallBack, final boolean z) {
        AppMethodBeat.i(86788);
        if (PatchProxy.proxy(new Object[]{str, hashMap, new Long(j), sOACallBack, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 22150, new Class[]{String.class, HashMap.class, Long.TYPE, SOACallBack.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(86788);
            return;
        }
        // Bound to the main looper, so onBack runs on the UI thread whichever thread the HTTP
        // callbacks use. what 0 carries the data string and becomes status 0 when it parses as a
        // JSONArray; a parse failure becomes status 1. what 1 and any other value become status 1.
        final Handler handler = new Handler(Looper.getMainLooper()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void handleMessage(Message message) {
                AppMethodBeat.i(86782);
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 22156, new Class[]{Message.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(86782);
                    return;
                }
                int i = message.what;
                if (i != 0) {
                    if (i != 1) {
                        sOACallBack.onBack(1, null);
                    } else {
                        sOACallBack.onBack(1, null);
                    }
                } else {
                    try {
                        sOACallBack.onBack(0, new JSONArray(message.obj.toString()));
                    } catch (Exception unused) {
                        sOACallBack.onBack(1, null);
                    }
                }
                AppMethodBeat.o(86782);
            }
        };
        try {
            // A null map is replaced by an empty one so the request can still be built.
            if (hashMap == null) {
                hashMap = new HashMap<>();
            }
            CTHTTPClient.getInstance().sendRequest(CTHTTPRequest.buildHTTPRequestForJson(str, hashMap).disableSOTPProxy(true), new CTHTTPCallback<JSONObject>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // ctrip.android.httpv2.CTHTTPCallback
                public void onError(CTHTTPError cTHTTPError) {
                    AppMethodBeat.i(86784);
                    if (PatchProxy.proxy(new Object[]{cTHTTPError}, this, changeQuickRedirect, false, 22158, new Class[]{CTHTTPError.class}, Void.TYPE).isSupported) {
                        AppMethodBeat.o(86784);
                        return;
                    }
                    Message message = new Message();
                    message.what = 1;
                    message.obj = "请求失败";
                    handler.sendMessage(message);
                    AppMethodBeat.o(86784);
                }

                public void onResponse(CTHTTPResponse<JSONObject> cTHTTPResponse) {
                    AppMethodBeat.i(86783);
                    if (PatchProxy.proxy(new Object[]{cTHTTPResponse}, this, changeQuickRedirect, false, 22157, new Class[]{CTHTTPResponse.class}, Void.TYPE).isSupported) {
                        AppMethodBeat.o(86783);
                        return;
                    }
                    Message message = new Message();
                    message.what = 0;
                    // A response without a data key still goes out as what 0 with "", which the
                    // handler fails to parse and reports as status 1.
                    if (cTHTTPResponse.responseBean.containsKey("data")) {
                        message.obj = cTHTTPResponse.responseBean.getString("data");
                    } else {
                        message.obj = "";
                    }
                    handler.sendMessage(message);
                    AppMethodBeat.o(86783);
                }
            });
        } catch (Exception unused) {
            Message message = new Message();
            message.what = 1;
            message.obj = "请求失败";
            handler.sendMessage(message);
        }
        AppMethodBeat.o(86788);
    }

    /**
     * Returns the key's value as a string, or "" when the key is absent or getString throws.
     */
    private static String getString(org.json.JSONObject jSONObject, String str) {
        AppMethodBeat.i(86791);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jSONObject, str}, null, changeQuickRedirect, true, 22153, new Class[]{org.json.JSONObject.class, String.class}, String.class);
        if (proxy.isSupported) {
            String str2 = (String) proxy.result;
            AppMethodBeat.o(86791);
            return str2;
        } else if (jSONObject.has(str)) {
            try {
                String string = jSONObject.getString(str);
                AppMethodBeat.o(86791);
                return string;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(86791);
        return "";
    }

    /**
     * i is 0 with the parsed array on success, and 1 with a null array on any failure, as
     * doRequest's handler sets them.
     */
    public interface SOACallBack {
        void onBack(int i, JSONArray jSONArray);
    }

}
