/*
 * Implements CachePolicy in memory, keeping CacheData entries in a TimedCache created with the
 * given size under hashed keys. Every public entry point runs the caller's key through the private
 * cacheKeyWrap. So an entry stored from a request's cache config is found again when getCache or
 * removeCache gets that same raw key. Each stored entry takes its expiry from the request's cache
 * config, and each read writes the entry's age and hashed key back into the shared CacheData
 * object.
 */
package ctrip.business.cache;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.comm.Task;
import ctrip.foundation.cache.TimedCache;
import ctrip.foundation.FoundationFacade;
import ctrip.foundation.util.MD5;

public class DefaultMemCachePolicy implements CachePolicy{
    public static ChangeQuickRedirect changeQuickRedirect;
    private TimedCache<String, CacheData> responseEntityTimedCache;
    /**
     * Passed to the TimedCache constructor as its default expiry; the single put below always
     * supplies its own expiry instead.
     */
    private long defaultCacheExpire = 10000L;

    public DefaultMemCachePolicy(int cacheSize){
        responseEntityTimedCache = new TimedCache<>(cacheSize, defaultCacheExpire);
    }

    /**
     * Returns null when the request or its cache config is null; otherwise it returns the wrapped
     * cacheKey of the config, which is also null for an empty key.
     */
    public static String cacheKeyWrap(BusinessRequestEntity businessRequestEntity){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{businessRequestEntity}, null, changeQuickRedirect, true, 60701, new Class[]{BusinessRequestEntity.class});
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        if(businessRequestEntity != null && businessRequestEntity.getCacheConfig() != null) {
            return cacheKeyWrap(businessRequestEntity.getCacheConfig().cacheKey);
        }
        return null;
    }

    // Prefixes the key before hashing it with MD5
    private static String cacheKeyWrap(String str){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 60702, new Class[]{String.class});
        // For example, with a configured prefix p and key k the hashed input is p_k, and the MD5
        // hex of that string becomes the stored key; a different prefix therefore leads to
        // different stored keys for the same raw key.
        return patchProxyResult.isSupported ? (String) patchProxyResult.result : !TextUtils.isEmpty(str) ? MD5.hex(FoundationFacade.getConfig().getCacheKeyPrefix() + "_" + str) : null;
    }

    @Override
    public boolean cacheResponse(Task task, BusinessRequestEntity businessRequestEntity, BusinessResponseEntity businessResponseEntity){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{task, businessRequestEntity, businessResponseEntity}, this, changeQuickRedirect, false, 60703, new Class[]{Task.class, BusinessRequestEntity.class, BusinessResponseEntity.class});
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        } else if(businessRequestEntity.getCacheConfig() == null || businessResponseEntity == null || !businessRequestEntity.getCacheConfig().enableCache){
            return false;
        } else {
            String cacheKeyWrap = cacheKeyWrap(businessRequestEntity);
            if(!TextUtils.isEmpty(cacheKeyWrap)) {
                // Each entry's lifetime comes from the request's cacheExpireTime rather than the
                // default, and the Task is kept inside CacheData together with the response.
                responseEntityTimedCache.put(cacheKeyWrap, new CacheData(businessResponseEntity, task), businessRequestEntity.getCacheConfig().cacheExpireTime);
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public CacheData getCache(String cacheKey){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{cacheKey}, this, changeQuickRedirect, false, 60704, new Class[]{String.class});
        if (patchProxyResult.isSupported) {
            return (CacheData) patchProxyResult.result;
        } else if(!TextUtils.isEmpty(cacheKey)) {
            String cacheKeyWrap = cacheKeyWrap(cacheKey);
            if(!TextUtils.isEmpty(cacheKeyWrap)) {
                CacheData cacheData = responseEntityTimedCache.get(cacheKeyWrap);
                if (cacheData != null) {
                    // The age is now minus the pair's first value: if first is 1000 and the clock
                    // reads 4000, cachedTime becomes 3000. Missing entry info leaves the previous
                    // cachedTime in place.
                    Pair<Long, Long> cacheTime = responseEntityTimedCache.getEntryInfo(cacheKeyWrap);
                    if (cacheTime != null) {
                        cacheData.cachedTime = System.currentTimeMillis() - ((Long) cacheTime.first).longValue();
                    }
                    // This changes the stored CacheData itself, so every reader sees the latest
                    // age and the hashed rather than the raw key.
                    cacheData.cacheKey = cacheKeyWrap;
                }
                return cacheData;
            }
        }
        return null;
    }

    @Override
    public void removeCache(String cacheKey){
        if (PatchProxy.proxy(new Object[]{cacheKey}, this, changeQuickRedirect, false, 60705, new Class[]{String.class}).isSupported) {
            return;
        }
        if(!TextUtils.isEmpty(cacheKey)) {
            // The raw key is wrapped the same way as when storing, so callers pass the unhashed
            // key.
            String cacheKeyWrap = cacheKeyWrap(cacheKey);
            if (!TextUtils.isEmpty(cacheKeyWrap)) {
                responseEntityTimedCache.remove(cacheKeyWrap);
            }
        }
    }
}
