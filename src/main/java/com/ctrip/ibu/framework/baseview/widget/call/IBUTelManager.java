/*
 * Keeps one shared instance that holds two phone-list payloads: a help-center call list and a
 * multi-VoIP list. init requests both from the network. A successful response is kept in memory
 * and written to a file cache on an io thread through saveData. A failed one falls back to
 * loadLocalData, which tries that cache first and then a bundled asset with the same name.
 * getVoipInfoList and getVoIPCallVMList read only the in-memory VoIP payload, so they return null
 * until init's VoIP callback has run. The two openVoIP overloads hand their arguments straight to
 * VoipHelper.
 */
package com.ctrip.ibu.framework.baseview.widget.call;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.cmpc.CMPC;
import com.ctrip.ibu.framework.common.business.model.EBusinessType;
import com.ctrip.ibu.framework.model.cache.FileCache;
import com.ctrip.ibu.framework.model.request.HelpCenterTelListRequest;
import com.ctrip.ibu.framework.model.request.VoipTelListRequest;
import com.ctrip.ibu.framework.model.response.CompositeCallListPayload;
import com.ctrip.ibu.framework.model.response.MultiVoipPayload;
import com.ctrip.ibu.framework.model.response.VoIPCallVM;
import com.ctrip.ibu.framework.model.response.VoipPayload;
import com.ctrip.ibu.framework.util.TripKitI18NUtil;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.network.IbuNetworkCallback;
import com.ctrip.ibu.network.IbuNetworkClient;
import com.ctrip.ibu.network.IbuNetworkResult;
import com.ctrip.ibu.network.request.IbuRequest;
import com.ctrip.ibu.network.response.IbuResponsePayload;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.JsonUtil;
import com.ctrip.ibu.utility.ListUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class IBUTelManager {
    /**
     * Handle passed to PatchProxy.proxy at the start of each method; when the proxy result reports
     * isSupported, the method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Name of the FileCache built by getResponseCache; both list files are stored under this one
     * cache.
     */
    public static final String CACHE = "cache";
    /**
     * Used both as the cache key and as the asset file name for the help-center list.
     */
    public static final String HELP_CENTER_TEL_FILE = "helpCenterTelList.json";
    /**
     * Used both as the cache key and as the asset file name for the multi-VoIP list; loadLocalData
     * compares names against this same text to pick the parse type.
     */
    public static final String MULTI_VOIP_TEL_FILE = "MultiVoipTel.json";
    /**
     * Written only by the help-center callback in init, with either the network payload or the
     * local fallback, which may be null.
     */
    @Nullable
    private CompositeCallListPayload payload;
    /**
     * Set by the multi-VoIP callback in init; getVoipInfoList treats null as "not loaded yet" and
     * returns null.
     */
    @Nullable
    private VoipPayload voipPayload;

    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a reference to a half-constructed instance.
     */
    @NonNull
    private volatile static IBUTelManager ibuTelManager;

    /**
     * Private so that getInstance is the only way to get an instance.
     */
    private IBUTelManager() {
    }

    public static IBUTelManager getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7149, new Class[0]);
        if (proxyResult.isSupported) {
            return (IBUTelManager) proxyResult.result;
        }
        // The first check skips the lock once the instance exists; the second check, inside the
        // lock, stops two racing threads from each creating one.
        if (ibuTelManager == null) {
            synchronized (IBUTelManager.class) {
                if (ibuTelManager == null) {
                    ibuTelManager = new IBUTelManager();
                }
            }
        }
        return ibuTelManager;
    }

    /**
     * Builds a new FileCache over the CACHE name on every call; reads and writes therefore meet
     * only through that shared name.
     */
    private static FileCache<IbuResponsePayload> getResponseCache(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 7144, new Class[]{Context.class});
        return proxyResult.isSupported ? (FileCache) proxyResult.result : new FileCache<>(context, CACHE);
    }

    // Returns the cached payload, or parses the bundled asset of the same name when nothing is cached.
    public static IbuResponsePayload loadLocalData(String str) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 7142, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (IbuResponsePayload) proxyResult.result;
        }
        FileCache responseCache = getResponseCache(ContextHolder.sContext);
        // A cache hit returns the stored object as is and never touches the asset.
        IbuResponsePayload ibuResponsePayload = (IbuResponsePayload) responseCache.get(str);
        if (ibuResponsePayload != null) {
            return ibuResponsePayload;
        }
        InputStreamReader inputStreamReader = null;
        try {
            // Any failure, such as a missing asset or bad JSON, lands in the catch and yields
            // null, so callers get null when neither the cache nor the asset has data.
            InputStream inputStream = ContextHolder.sContext.getAssets().open(str);
            inputStreamReader = new InputStreamReader(inputStream, "utf-8");
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            // The literal matches MULTI_VOIP_TEL_FILE; only that name parses as MultiVoipPayload,
            // and every other name parses as CompositeCallListPayload.
            return "MultiVoipTel.json".equals(str) ? (IbuResponsePayload) JsonUtil.fromJson(bufferedReader, MultiVoipPayload.class) : (IbuResponsePayload) JsonUtil.fromJson(bufferedReader, CompositeCallListPayload.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closing the reader also closes the wrapped asset stream; a close failure is only
            // printed and does not change the returned value.
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Thin static pass-through to VoipHelper with four string arguments.
     */
    public static void openVoIP(Activity activity, String str, String str2, String str3, String str4) {
        if (PatchProxy.proxy(new Object[]{activity, str, str2, str3, str4}, null, changeQuickRedirect, true, 7140, new Class[]{Activity.class, String.class, String.class, String.class, String.class}).isSupported) {
            return;
        }
        VoipHelper.openVoIP(activity, str, str2, str3, str4);
    }

    /**
     * Fire-and-forget: it returns at once, and the cache write runs later on the io scheduler, so
     * a loadLocalData call made right afterwards can still miss the new entry.
     */
    public static void saveData(final String str, final IbuResponsePayload ibuResponsePayload) {
        if (PatchProxy.proxy(new Object[]{str, ibuResponsePayload}, null, changeQuickRedirect, true, 7143, new Class[]{String.class, IbuResponsePayload.class}).isSupported) {
            return;
        }
        Flowable.fromCallable(new Callable<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object call() throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7151, new Class[0]);
                if (proxyResult.isSupported) {
                    return proxyResult.result;
                }
                getResponseCache(ContextHolder.sContext).put(str, ibuResponsePayload);
                // Flowable.fromCallable needs a non-null value to emit; nothing reads this string.
                return "success";
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * True for a null list as well as an empty one.
     */
    public boolean checkEmptyList(List list) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 7148, new Class[]{List.class});
        return proxyResult.isSupported ? ((Boolean) proxyResult.result).booleanValue() : ListUtil.isNullOrEmpty(list);
    }

    @Nullable
    public List<VoIPCallVM> getVoIPCallVMList(String str, EBusinessType eBusinessType, String str2) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str, eBusinessType, str2}, this, changeQuickRedirect, false, 7146, new Class[]{String.class, EBusinessType.class, String.class});
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<VoipPayload.VoipInfo> voipInfoList = getVoipInfoList(str);
        if (voipInfoList == null || voipInfoList.isEmpty()) {
            return null;
        }
        // The default title is looked up once and shared by every item that has no title of its
        // own.
        String string = TripKitI18NUtil.getString(com.eltatro.train.R.string.key_voip_call, new Object[0]);
        ArrayList arrayList = new ArrayList();
        for (VoipPayload.VoipInfo voipInfo : voipInfoList) {
            if (voipInfo != null && !checkEmptyList(voipInfo.voipItemList)) {
                for (VoipPayload.VoipItem voipItem : voipInfo.voipItemList) {
                    VoIPCallVM voIPCallVM = new VoIPCallVM();
                    voIPCallVM.tip = str2;
                    // The straight-down number depends on the business type and is filled in only
                    // while the DTMF flag in VoipHelper.VoipConfig is on; otherwise channelNum
                    // stays null.
                    voIPCallVM.channelNum = VoipHelper.VoipConfig.isDtmfOpen ? voipItem.getStraightDownNumber(eBusinessType) : null;
                    voIPCallVM.phoneNum = voipItem.voipNumber;
                    // An empty or null item title falls back to the localized default.
                    voIPCallVM.title = TextUtils.isEmpty(voipItem.title) ? string : voipItem.title;
                    voIPCallVM.desc = voipItem.subtitle;
                    arrayList.add(voIPCallVM);
                }
            }
        }
        return arrayList;
    }

    @Nullable
    public List<VoipPayload.VoipInfo> getVoipInfoList(String str) {
        List<VoipPayload.VoipInfo> arrayList = null;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 7147, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        if (checkNull(this.voipPayload)) {
            return null;
        }
        if (!checkEmptyList(this.voipPayload.getVoipList())) {
            List<VoipPayload.VoipInfo> localeList = new ArrayList<>();
            for (VoipPayload.VoipInfo next : this.voipPayload.getVoipList()) {
                // The call is made on str, so an entry with a null locale never matches, and a
                // null str would throw here.
                if (str.equals(next.locale)) {
                    localeList.add(next);
                }
            }
            arrayList = localeList;
        }
        return arrayList;
    }

    /**
     * Wraps the current locale in a one-item Flowable. Because there is no subscribeOn, the map
     * step runs on the calling thread. That step sends both network requests and the CMPC call,
     * and observeOn only moves the empty consumer onto the computation scheduler.
     */
    public void init(final Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 7145, new Class[]{Context.class}).isSupported) {
            return;
        }
        Flowable.just(IBULocaleManager.getInstance().getCurrentLocale().getLocale()).map(new Function() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object apply(Object obj) throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 7153, new Class[]{Object.class});
                if (proxyResult.isSupported) {
                    return proxyResult.result;
                }
                // Bridges the untyped Function signature to the String overload below.
                return apply((String) obj);
            }

            public Object apply(String str) throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 7152, new Class[]{String.class});
                if (proxyResult.isSupported) {
                    return proxyResult.result;
                }
                // The two requests are sent one after the other without waiting, so their
                // callbacks may arrive in either order.
                IbuRequest create = HelpCenterTelListRequest.create(new HelpCenterTelListRequest.PayLoad());
                IbuNetworkClient.get().sendRequest(create, new IbuNetworkCallback<CompositeCallListPayload>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onNetworkResult(IbuNetworkResult<CompositeCallListPayload> ibuNetworkResult) {
                        if (PatchProxy.proxy(new Object[]{ibuNetworkResult}, this, changeQuickRedirect, false, 7154, new Class[]{IbuNetworkResult.class}).isSupported) {
                            return;
                        }
                        // Success replaces the in-memory payload and refreshes the cache; failure
                        // loads the cache or asset, which may leave payload null.
                        if (ibuNetworkResult.isSuccessful()) {
                            IBUTelManager.this.payload = (CompositeCallListPayload) ibuNetworkResult.getResponse().getPayload();
                            IBUTelManager.saveData(IBUTelManager.HELP_CENTER_TEL_FILE, IBUTelManager.this.payload);
                            return;
                        }
                        IBUTelManager.this.payload = (CompositeCallListPayload) IBUTelManager.loadLocalData(IBUTelManager.HELP_CENTER_TEL_FILE);
                    }
                });
                // Built by createMulti, and its callback is typed as MultiVoipPayload, which is
                // what the cache and asset fallback parse for this file name.
                IbuRequest createMulti = VoipTelListRequest.createMulti(new VoipTelListRequest.PayLoad());
                IbuNetworkClient.get().sendRequest(createMulti, new IbuNetworkCallback<MultiVoipPayload>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onNetworkResult(IbuNetworkResult<MultiVoipPayload> ibuNetworkResult) {
                        if (PatchProxy.proxy(new Object[]{ibuNetworkResult}, this, changeQuickRedirect, false, 7155, new Class[]{IbuNetworkResult.class}).isSupported) {
                            return;
                        }
                        if (ibuNetworkResult.isSuccessful()) {
                            // The multi-VoIP list is kept in memory and also written to the file
                            // cache.
                            IBUTelManager.this.voipPayload = (MultiVoipPayload) ibuNetworkResult.getResponse().getPayload();
                            IBUTelManager.saveData(IBUTelManager.MULTI_VOIP_TEL_FILE, IBUTelManager.this.voipPayload);
                            return;
                        }
                        // The fallback result is cast to VoipPayload and may be null, in which
                        // case getVoipInfoList keeps returning null.
                        IBUTelManager.this.voipPayload = (VoipPayload) IBUTelManager.loadLocalData(IBUTelManager.MULTI_VOIP_TEL_FILE);
                    }
                });
                // Sends the context in a map through an asynchronous CMPC call to
                // "ctcall/setContext" with no callback, so its outcome is not observed.
                HashMap hashMap = new HashMap();
                hashMap.put("context", context);
                CMPC.callAsync("ctcall", "ctcall/setContext", hashMap, null);
                // map must emit a non-null value; the empty string only carries the chain on to
                // the consumer.
                return "";
            }
        }).observeOn(Schedulers.computation()).subscribe(new Consumer<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Does nothing with the value; the subscribe call exists so that the chain, and with
            // it the requests above, actually runs.
            @Override
            public void accept(Object obj) throws Exception {
            }
        });
    }

    /**
     * Overload with a fifth string and a string map, forwarded unchanged to the matching
     * VoipHelper method.
     */
    public static void openVoIP(Activity activity, String str, String str2, String str3, String str4, String str5, Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{activity, str, str2, str3, str4, str5, map}, null, changeQuickRedirect, true, 7141, new Class[]{Activity.class, String.class, String.class, String.class, String.class, String.class, Map.class}).isSupported) {
            return;
        }
        VoipHelper.openVoIP(activity, str, str2, str3, str4, str5, map);
    }

    /**
     * Plain null test, used by getVoipInfoList on the VoIP payload.
     */
    public boolean checkNull(Object obj) {
        return obj == null;
    }
}
