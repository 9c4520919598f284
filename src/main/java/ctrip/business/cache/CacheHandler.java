/*
 * Sits in front of a CachePolicy, turning stored entries into responses marked as cached and
 * storing fresh responses with a save timestamp. Reads go through getCache, which also updates the
 * Task and may drop a single-use entry, or through getCacheFromKey, which only builds the
 * response. Raw cache keys are passed to the policy as given, and any key wrapping is left to the
 * policy. Every method does nothing or returns null when the policy is null.
 */
package ctrip.business.cache;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.comm.Task;

public class CacheHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CachePolicy cachePolicy;

    public CacheHandler(CachePolicy cachePolicy){
        this.cachePolicy = cachePolicy;
    }

    public BusinessResponseEntity getCache(Task task, BusinessRequestEntity businessRequestEntity){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{task, businessRequestEntity}, this, changeQuickRedirect, false, 60697, new Class[]{Task.class, BusinessRequestEntity.class});
        if (patchProxyResult.isSupported) {
            return (BusinessResponseEntity) patchProxyResult.result;
        }
        // Every link down to the cache key must be non-null, including the request bean, which is
        // checked here but not otherwise read; any missing piece yields null, the same as a miss.
        if(cachePolicy != null && businessRequestEntity != null && businessRequestEntity.getRequestBean() != null && task != null && businessRequestEntity.getCacheConfig() != null && businessRequestEntity.getCacheConfig().cacheKey != null) {
            CachePolicy.CacheData cacheData = cachePolicy.getCache(businessRequestEntity.getCacheConfig().cacheKey);
            if (cacheData != null) {
                //存在缓存内容
                BusinessResponseEntity result = cacheData.responseEntity.clone();
                result.setFromCache(true);
                result.setCachedTime(cacheData.cachedTime);
                task.setFromCache(true);

                // Only disk-backed entries change the task's cache location; memory hits leave it
                // as it was.
                if (cacheData.cacheFromDisk) {
                    task.setCacheLocation(CacheConfig.CacheLocation.MEM_AND_DISK);
                }
                //是否用完即删
                if (businessRequestEntity.getCacheConfig().removeCacheWhenUsedOnce) {
                    // Removal happens after the clone is taken, so this call still returns the
                    // response while later reads of the same key miss.
                    removeCache(businessRequestEntity.getCacheConfig().cacheKey);
                }
                return result;
            }
        }
        return null;
    }

    /**
     * Looks up by a bare key with no Task, so there are no task flags, no location change and no
     * single-use removal; it returns the marked clone, or null on a miss or a null policy.
     */
    public BusinessResponseEntity getCacheFromKey(String str){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 60698, new Class[]{String.class});
        if (patchProxyResult.isSupported) {
            return (BusinessResponseEntity) patchProxyResult.result;
        }
        if(cachePolicy == null){
            return null;
        } else {
            CachePolicy.CacheData cacheData = cachePolicy.getCache(str);
            if (cacheData != null) {
                BusinessResponseEntity result = cacheData.responseEntity.clone();
                result.setFromCache(true);
                result.setCachedTime(cacheData.cachedTime);
                return result;
            }
            return null;
        }
    }

    public void removeCache(String cacheKey){
        if (PatchProxy.proxy(new Object[]{cacheKey}, this, changeQuickRedirect, false, 60700, new Class[]{String.class}).isSupported) {
            return;
        }
        // Null or empty keys are ignored instead of being passed to the policy.
        if(cachePolicy != null && !TextUtils.isEmpty(cacheKey)) {
            cachePolicy.removeCache(cacheKey);
        }
    }

    public void saveCache(Task task, BusinessRequestEntity businessRequestEntity, BusinessResponseEntity businessResponseEntity){
        if (PatchProxy.proxy(new Object[]{task, businessRequestEntity, businessResponseEntity}, this, changeQuickRedirect, false, 60699, new Class[]{Task.class, BusinessRequestEntity.class, BusinessResponseEntity.class}).isSupported) {
            return;
        }
        if(cachePolicy != null && businessRequestEntity != null && businessResponseEntity != null) {
            // The timestamp is set on the caller's own response object before it goes to the
            // policy; the task is passed on even when it is null, and the policy's boolean result
            // is dropped.
            businessResponseEntity.setSaveCacheTimestamp(System.currentTimeMillis());
            cachePolicy.cacheResponse(task, businessRequestEntity, businessResponseEntity);
        }
    }


}
