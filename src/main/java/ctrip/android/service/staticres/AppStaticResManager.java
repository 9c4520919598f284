/*
 * Keeps one process-wide copy of the static-resource response, which holds vendor domain mappings
 * and downgrade data, and tells registered listeners when it changes. The constructor waits for
 * the HttpStaticResRecovery mobile config. When that config first switches the feature on, the
 * response cached in key-value storage is loaded and then a remote request is sent. A remote
 * response with result code 200 is merged into the held copy, written back to storage as JSON and
 * pushed to every listener. getVendorDomainMap and getVendorVer read a VendorMapBean for the Image
 * or Download vendor type.
 */
package ctrip.android.service.staticres;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.httpv2.CTHTTPCallback;
import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPError;
import ctrip.android.httpv2.CTHTTPRequest;
import ctrip.android.httpv2.CTHTTPResponse;
import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.foundation.storage.CTKVStorage;
import ctrip.foundation.util.JsonUtils;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppStaticResManager {

    /**
     * Checked by every PatchProxy.proxy call below; when that call reports isSupported, the method
     * returns at once (with the proxy's result where it has one) and its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created eagerly, so the config callback in the constructor is registered the first time this
     * class is used.
     */
    private static final AppStaticResManager INSTANCE = new AppStaticResManager();

    /**
     * Stays null until the local cache or a remote response is loaded, so listeners and callers
     * can receive null.
     */
    private APPStaticResResp staticResResp;
    /**
     * Listeners are only ever appended here; each one is called on every successful merge.
     */
    private final List<OnStaticResUpdateListener> listeners = new ArrayList<>();
    /**
     * 默认关闭,可通过MCD配置开启
     */
    private boolean enabled = false;

    private AppStaticResManager() {
        // Until this callback runs, enabled stays false, so any requestStaticResFromRemote call
        // before then returns without sending anything.
        CtripMobileConfigManager.getMobileConfigModelByCategoryWhenReady("HttpStaticResRecovery", new CtripMobileConfigManager.AsyncCtripMobileConfigCallBack() {
            @Override
            public void getCtripMobileConfigModel(@Nullable CtripMobileConfigManager.CtripMobileConfigModel ctripMobileConfigModel) {

                if (PatchProxy.proxy(new Object[]{ctripMobileConfigModel}, this, changeQuickRedirect, false, 51140, new Class[]{CtripMobileConfigManager.CtripMobileConfigModel.class}).isSupported) {
                    return;
                }

                try {
                    if (ctripMobileConfigModel != null) {
                        LogUtil.e("AppStaticResManager", "sEnable:" + enabled + " getCtripMobileConfigModel:" + ctripMobileConfigModel.configJSON());
                        JSONObject config = ctripMobileConfigModel.configJSON();
                        if (config != null) {
                            LogUtil.d("AppStaticResManager", "" + config);
                            // A config without the configEnable key counts as enabled.
                            boolean sEnabled = config.optBoolean("configEnable", true);//默认开启
                            // Only the off-to-on transition loads the cache and sends a request.
                            // For example, enabled=false with sEnabled=true loads, requests and
                            // leaves enabled true; enabled=true with sEnabled=false just turns the
                            // feature off; true with true does nothing new.
                            if (!enabled && sEnabled) {
                                String local = CTKVStorage.getInstance().getString("AppStaticRes", "v2_all", "");
                                if (StringUtil.isNotEmpty(local)) {
                                    LogUtil.e("AppStaticResManager", "load static res from local");
                                    // The cached JSON replaces the in-memory response wholesale;
                                    // listeners are not notified here, only on a later merge or
                                    // registration.
                                    APPStaticResResp resp = JsonUtils.parse(local, APPStaticResResp.class);
                                    staticResResp = resp;
                                }
                                //local cache first, remote later
                                enabled = true;
                                // enabled must already be true at this call, because
                                // requestStaticResFromRemote returns immediately while it is
                                // false.
                                requestStaticRes();
                            }
                            // Written last: on the transition path it is already true, and on
                            // other paths this applies the config value, including a turn-off.
                            enabled = sEnabled;
                        }
                    }
                } catch (Exception e) {
                    // If parsing the cached JSON throws, the flag is never turned on and no
                    // request is sent.
                    LogUtil.e("AppStaticResManager", "load config>", e);
                }

            }
        }, false);
    }

    public static AppStaticResManager getInstance() {
        return INSTANCE;
    }


    /**
     * Folds a fresh remote response into the held one. If one is already held, only downgrade,
     * vendorMap, vendor and vendorPkg are copied over, so any other fields of the earlier object
     * stay as they were; otherwise the new object is kept as is. Either way the result is stored
     * under the key the constructor reads and handed to each listener on the calling thread.
     */
    private void mergeReplaceResp(APPStaticResResp resp) {
        if (PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 51135, new Class[]{APPStaticResResp.class}).isSupported) {
            return;
        }

        // A null response changes nothing, stores nothing and notifies no one.
        if (resp == null) return;
        if (staticResResp != null) {
            // instance merge
            staticResResp.setDowngrade(resp.getDowngrade());
            staticResResp.setVendorMap(resp.getVendorMap());
            staticResResp.setVendor(resp.getVendor());
            staticResResp.setVendorPkg(resp.getVendorPkg());
        } else {
            // instance replace
            staticResResp = resp;
        }
        // Storing the merged object means the next cache load sees both the kept and the newly
        // copied fields.
        CTKVStorage.getInstance().setString("AppStaticRes", "v2_all", JsonUtils.toJson(staticResResp));
        LogUtil.e("AppStaticResManager", "load static res from remote success");
        for (OnStaticResUpdateListener listener : listeners) {
            listener.onStaticResUpdate(staticResResp);
        }
    }


    public void requestStaticRes() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 51133, new Class[]{}).isSupported) {
            return;
        }

        // Always asks for the two types vendor and downgrade, through the same singleton.
        getInstance().requestStaticResFromRemote(new ArrayList<String>() {{
            add("vendor");
            add("downgrade");
        }});
    }

    /**
     * Sends the type list with verFlag v2 to 18088/getAppStaticResource and merges the answer when
     * the response callback runs.
     */
    public void requestStaticResFromRemote(List<String> types) {
        if (PatchProxy.proxy(new Object[]{types}, this, changeQuickRedirect, false, 51134, new Class[]{List.class}).isSupported) {
            return;
        }

        if (!enabled) return;
        LogUtil.e("AppStaticResManager", "start load static res from remote");
        JSONObject requestParams = new JSONObject();
        try {
            // For the default list this builds {"types":["vendor","downgrade"],"verFlag":"v2"}.
            requestParams.put("types", new JSONArray(types));
            requestParams.put("verFlag", "v2");
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked to the caller instead of being swallowed.
            throw new RuntimeException(e);
        }
        final CTHTTPRequest request = CTHTTPRequest.buildHTTPRequest("18088/getAppStaticResource", requestParams, APPStaticResResp.class);
        request.disableSOTPProxy(true);
        CTHTTPClient.getInstance().sendRequest(request, new CTHTTPCallback<APPStaticResResp>() {
            @Override
            public void onResponse(CTHTTPResponse<APPStaticResResp> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 51141, new Class[]{CTHTTPResponse.class}).isSupported) {
                    return;
                }

                if (response != null) {
                    APPStaticResResp bean = response.responseBean;
                    // Only a non-null bean with result code 200 is merged; any other code, and
                    // onError below, leave the held response and listeners untouched.
                    if (bean != null && bean.getResultCode() == 200) {
                        mergeReplaceResp(bean);
                    }
                }
            }
            @Override
            public void onError(CTHTTPError error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 51142, new Class[]{CTHTTPError.class}).isSupported) {
                    return;
                }

                LogUtil.e("AppStaticResManager", "onError:" + error);
            }
        });
    }


    public Map<String, String> getVendorDomainMap(APPStaticResResp.VendorMapBean vendorMap, APPStaticResResp.VendorType type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{vendorMap, type}, this, changeQuickRedirect, false, 51137, new Class[]{APPStaticResResp.VendorMapBean.class, APPStaticResResp.VendorType.class});
        if (proxyResult.isSupported) {
            return (Map<String, String>) proxyResult.result;
        }

        if (vendorMap == null) {
            return null;
        }
        HashMap<String, List<APPStaticResResp.VendorBean>> vendorData = null;
        if (APPStaticResResp.VendorType.Image == type) {
            vendorData = vendorMap.getImage();
        } else if (APPStaticResResp.VendorType.Download == type) {
            vendorData = vendorMap.getDownload();
        }

        if (vendorData == null || vendorData.isEmpty()) {
            return null;
        }

        // Only the vendorDataList key of the per-type map is read; other keys are ignored.
        List<APPStaticResResp.VendorBean> vendorDataList = vendorData.get("vendorDataList");
        if (vendorDataList == null || vendorDataList.isEmpty()) {
            return null;
        }
        Map<String, String> domainMapVendorMap = new HashMap<>();
        for (int i = 0; i < vendorDataList.size(); i++) {
            APPStaticResResp.VendorBean vendorBean = vendorDataList.get(i);
            List<String> allowList = vendorBean.getAllowLists();
            String toDomain = vendorBean.getToDomain();
            if (allowList != null && allowList.size() > 0) {
                for (int j = 0; j < allowList.size(); j++) {
                    // Empty or null host strings are skipped, so they never become map keys.
                    if (!TextUtils.isEmpty(allowList.get(j))) {
                        domainMapVendorMap.put(allowList.get(j), toDomain);
                    }
                }
            }
        }
        return domainMapVendorMap;
    }


    /**
     * Returns the version of the first entry in the chosen type's vendorDataList. Each
     * missing-data case returns an empty string instead of the null that getVendorDomainMap uses.
     */
    public String getVendorVer(APPStaticResResp.VendorMapBean vendorMap, APPStaticResResp.VendorType type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{vendorMap, type}, this, changeQuickRedirect, false, 51138, new Class[]{APPStaticResResp.VendorMapBean.class, APPStaticResResp.VendorType.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        if (vendorMap == null) {
            return "";
        }
        HashMap<String, List<APPStaticResResp.VendorBean>> vendorData = null;
        if (APPStaticResResp.VendorType.Image == type) {
            vendorData = vendorMap.getImage();
        } else if (APPStaticResResp.VendorType.Download == type) {
            vendorData = vendorMap.getDownload();
        }

        if (vendorData == null || vendorData.isEmpty()) {
            return "";
        }

        List<APPStaticResResp.VendorBean> vendorDataList = vendorData.get("vendorDataList");
        if (vendorDataList == null || vendorDataList.isEmpty()) {
            return "";
        }
        // Only index 0 is read, so a null first entry gives an empty string even when later
        // entries exist.
        APPStaticResResp.VendorBean tmpBean = vendorDataList.get(0);
        if (tmpBean != null) {
            return tmpBean.getVer();
        }
        return "";
    }


    /**
     * The argument can be null when a listener registers before any response has been loaded.
     */
    public interface OnStaticResUpdateListener {
        void onStaticResUpdate(APPStaticResResp resp);
    }

    /**
     * Adds the listener and calls it at once with the current response, which may be null, so it
     * need not wait for the next merge. Registering the same listener twice adds it twice, and it
     * is then called twice per update.
     */
    public void registerOnStaticResUpdateListener(OnStaticResUpdateListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 51136, new Class[]{OnStaticResUpdateListener.class}).isSupported) {
            return;
        }

        if (listener == null) return;
        listeners.add(listener);
        listener.onStaticResUpdate(staticResResp);
    }
}
