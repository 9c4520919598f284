/*
 * Holds the outcome of one service call, set field by field. The state defaults to "0" with empty
 * error text, so a fresh entity reads as a success until a caller marks it otherwise, as
 * Executors.doService does with "1" and code 90001. clone gives a shallow copy.
 */
package ctrip.business;

/**
 * The answer to a service call: state ("0" success, "1" failure), error code and text, the body,
 * and whether it came from the cache or a preloaded ("on road") request.
 */
public class BusinessResponseEntity implements Cloneable {
    /**
     * "0" means success and "1" failure; a new entity starts as success.
     */
    private String responseState = "0";
    private int errorCode;
    private String errorInfo = "";
    private CtripBusinessBean responseBean;
    private boolean fromCache;
    private long cachedTime;
    private boolean fromRoad;
    private long saveCacheTimestamp;

    /**
     * Each call returns a new entity, never a shared one.
     */
    public static BusinessResponseEntity getInstance() {
        return new BusinessResponseEntity();
    }

    public String getResponseState() {
        return responseState;
    }

    public void setResponseState(String responseState) {
        this.responseState = responseState;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public CtripBusinessBean getResponseBean() {
        return responseBean;
    }

    public void setResponseBean(CtripBusinessBean responseBean) {
        this.responseBean = responseBean;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public long getCachedTime() {
        return cachedTime;
    }

    public void setCachedTime(long cachedTime) {
        this.cachedTime = cachedTime;
    }

    public boolean isFromRoad() {
        return fromRoad;
    }

    public void setFromRoad(boolean fromRoad) {
        this.fromRoad = fromRoad;
    }

    public long getSaveCacheTimestamp() {
        return saveCacheTimestamp;
    }

    public void setSaveCacheTimestamp(long saveCacheTimestamp) {
        this.saveCacheTimestamp = saveCacheTimestamp;
    }

    @Override
    public BusinessResponseEntity clone() {
        try {
            // Object.clone copies each field, so the copy shares the same response bean object
            // with the original while the primitives are copied. The catch cannot run because the
            // class implements Cloneable.
            return (BusinessResponseEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
