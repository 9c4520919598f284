package ctrip.business.cache;

import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.comm.Task;

/**
 * Keeps service answers for reuse.
 */
public interface CachePolicy {

    class CacheData {
        public BusinessResponseEntity responseEntity;
        public Task task;
        public String cacheKey;
        /** Age of the cached answer in ms when it was read. */
        public long cachedTime;
        public boolean cacheFromDisk;

        public CacheData(BusinessResponseEntity responseEntity, Task task) {
            this.responseEntity = responseEntity;
            this.task = task;
        }
    }

    boolean cacheResponse(Task task, BusinessRequestEntity requestEntity, BusinessResponseEntity responseEntity);

    CacheData getCache(String cacheKey);

    void removeCache(String cacheKey);
}
