/*
 * Holds per-API retry settings parsed from a JSON config and hands out fresh retry policies built
 * from them. parseRetryPolicyConfigAsync makes sure a shared map exists and passes it to a
 * background task on the AsyncTask thread pool. That task parses the JSON, builds a table keyed by
 * lowercased API name and folds it into the shared map. getRetryPolicy looks names up in that map;
 * before any parse, or for names not in it, it returns a policy that never retries. The manager
 * itself is a lazily created singleton.
 */
package com.ctrip.ibu.framework.common.communiaction.retry;

import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ctrip.ibu.utility.JsonUtil;
import com.ctrip.ibu.utility.ListUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.ConcurrentHashMap;

@Deprecated
public class IBURetryPolicyManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Keyed by lowercased API name; null until the first parse request, and shared by reference
     * with each task.
     */
    @Nullable
    private ConcurrentHashMap<String, IBURetryPolicyConfig.IBURetryParams> retryPolicyConfigCache;

    /**
     * volatile so the double-checked creation in getInstance publishes a fully built object to
     * other threads.
     */
    @Nullable
    private static volatile IBURetryPolicyManager instance;

    private IBURetryPolicyManager() {
    }

    public static IBURetryPolicyManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13154, new Class[0]);
        if (result.isSupported) {
            return (IBURetryPolicyManager) result.result;
        }
        // The first check skips the lock once the instance exists; the second, under the lock,
        // stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (IBURetryPolicyManager.class) {
                if (instance == null) {
                    instance = new IBURetryPolicyManager();
                }
            }
        }
        return instance;
    }

    public void parseRetryPolicyConfigAsync(String retryPolicyConfig) {
        if (PatchProxy.proxy(new Object[]{retryPolicyConfig}, this, changeQuickRedirect, false, 13155,
                new Class[]{String.class}).isSupported) {
            return;
        }
        // 任务直接填充此缓存，需保证其已创建
        if (retryPolicyConfigCache == null) {
            retryPolicyConfigCache = new ConcurrentHashMap<>();
        }
        // Returns at once and the map is updated later on a pool thread, so a getRetryPolicy call
        // right after this may still see the old entries or none.
        new MyAsyncTask(retryPolicyConfig, retryPolicyConfigCache).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public static class MyAsyncTask extends AsyncTask<Void, Void, Void> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private ConcurrentHashMap<String, IBURetryPolicyConfig.IBURetryParams> retryPolicyConfigCache;
        private String configContent;

        public MyAsyncTask(String configContent, ConcurrentHashMap<String, IBURetryPolicyConfig.IBURetryParams> retryPolicyConfigCache) {
            this.configContent = configContent;
            this.retryPolicyConfigCache = retryPolicyConfigCache;
        }

        @Override
        public Void doInBackground(Void... voids) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{voids}, this, changeQuickRedirect, false, 13157,
                    new Class[]{Void[].class});
            if (result.isSupported) {
                return (Void) result.result;
            }
            // 首先解析配置
            IBURetryPolicyConfig config=null;
            // Null or empty content leaves the cache as it was, and so does a parse that yields
            // null.
            if (!TextUtils.isEmpty(configContent)){
                config=JsonUtil.fromJson(configContent,IBURetryPolicyConfig.class);
            }
            if (config==null){
                return null;
            }
            // 先填充新表，再整体更新缓存
            ConcurrentHashMap<String, IBURetryPolicyConfig.IBURetryParams> newCache = new ConcurrentHashMap<>();
            // Every non-empty name in the default policy's apiList maps to that same params
            // object.
            if (config.defaultRetryPolicy != null && !ListUtil.isNullOrEmpty(config.defaultRetryPolicy.apiList)){
                for (String s:config.defaultRetryPolicy.apiList){
                    if (!TextUtils.isEmpty(s)){
                        newCache.put(s.toLowerCase(),config.defaultRetryPolicy);
                    }
                }
            }
            // Customized entries go in after the defaults, so a name in both lists keeps its
            // customized params; for example, "GetOrder" in apiList and a customized "getorder"
            // share the key getorder, and the customized one wins.
            if (!ListUtil.isNullOrEmpty(config.customizedRetryPolicyList)){
                for (IBURetryPolicyConfig.IBUCustomizedRetryParams params:config.customizedRetryPolicyList) {
                    if (!TextUtils.isEmpty(params.apiName)) {
                        newCache.put(params.apiName.toLowerCase(), params);
                    }
                }
            }
            if (retryPolicyConfigCache == null) {
                retryPolicyConfigCache = newCache;
            } else {
                // New entries are written before stale keys are dropped, so a lookup always sees
                // either the old or the new entry; the lock keeps overlapping refreshes apart.
                synchronized (retryPolicyConfigCache) {
                    retryPolicyConfigCache.putAll(newCache);
                    retryPolicyConfigCache.keySet().retainAll(newCache.keySet());
                }
            }
            return null;
        }
    }

    /**
     * A new policy is built on each call because retry() changes its counters, and sharing one
     * would carry counts across requests.
     */
    public IBURetryPolicy getRetryPolicy(String apiName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{apiName}, this, changeQuickRedirect, false, 13156,
                new Class[]{String.class});
        if (result.isSupported) {
            return (IBURetryPolicy) result.result;
        }
        if (retryPolicyConfigCache == null || TextUtils.isEmpty(apiName)) {
            return IBURetryPolicy.notRetryPolicy();
        }else {
            // Lowercasing here matches how keys were stored, so "GetOrder" and "getorder" find the
            // same entry.
            IBURetryPolicyConfig.IBURetryParams ibuRetryParams=retryPolicyConfigCache.get(apiName.toLowerCase());
            if (!isRetryParamsLegal(ibuRetryParams)){
                return IBURetryPolicy.notRetryPolicy();
            }
            return new IBURetryPolicy(ibuRetryParams);
        }
    }

    /**
     * Only null is rejected; no field values are checked.
     */
    private boolean isRetryParamsLegal(IBURetryPolicyConfig.IBURetryParams ibuRetryParams){
        if (ibuRetryParams==null){
            return false;
        }
        return true;
    }
}
