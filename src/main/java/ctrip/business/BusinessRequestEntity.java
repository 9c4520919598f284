/*
 * Mutable holder for the settings of one service call, filled through setters and read by whatever
 * sends it. getInstance makes a fresh object on each call, so settings never carry over between
 * calls. Defaults are an empty token, a 15000 ms timeout, retry on, SotpJson encoding, no cache
 * config, and the other flags off.
 */
package ctrip.business;

import java.util.Map;

import ctrip.business.cache.CacheConfig;
import ctrip.business.util.CommEncodingType;

/**
 * One service call: its body, token, timeout, how it is sent and cached.
 */
public class BusinessRequestEntity {
    private CtripBusinessBean requestBean;
    /**
     * Empty rather than null by default, so readers need no null check unless a caller sets null.
     */
    private String token = "";
    /**
     * In milliseconds (15000 is 15 s); the setter stores any value as given, with no range check.
     */
    private int timeoutInterval = 15000;
    private boolean shortConn;
    private boolean protocolBuffer;
    /**
     * On unless a caller turns it off.
     */
    private boolean needRetry = true;
    private boolean supportExtention;
    private Map<String, String> logExtInfo;
    /**
     * Null unless set, in which case the call carries no cache settings.
     */
    private CacheConfig cacheConfig;
    private CommEncodingType commEncodingType = CommEncodingType.SotpJson;

    /**
     * Not a singleton despite the name: each call returns a new entity.
     */
    public static BusinessRequestEntity getInstance() {
        return new BusinessRequestEntity();
    }

    public CtripBusinessBean getRequestBean() {
        return requestBean;
    }

    public void setRequestBean(CtripBusinessBean requestBean) {
        this.requestBean = requestBean;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getTimeoutInterval() {
        return timeoutInterval;
    }

    public void setTimeoutInterval(int timeoutInterval) {
        this.timeoutInterval = timeoutInterval;
    }

    public boolean isShortConn() {
        return shortConn;
    }

    public void setShortConn(boolean shortConn) {
        this.shortConn = shortConn;
    }

    public boolean isProtocolBuffer() {
        return protocolBuffer;
    }

    public void setProtocolBuffer(boolean protocolBuffer) {
        this.protocolBuffer = protocolBuffer;
    }

    public boolean isNeedRetry() {
        return needRetry;
    }

    public void setNeedRetry(boolean needRetry) {
        this.needRetry = needRetry;
    }

    public boolean isSupportExtention() {
        return supportExtention;
    }

    public void setSupportExtention(boolean supportExtention) {
        this.supportExtention = supportExtention;
    }

    public Map<String, String> getLogExtInfo() {
        return logExtInfo;
    }

    public void setLogExtInfo(Map<String, String> logExtInfo) {
        this.logExtInfo = logExtInfo;
    }

    public CacheConfig getCacheConfig() {
        return cacheConfig;
    }

    public void setCacheConfig(CacheConfig cacheConfig) {
        this.cacheConfig = cacheConfig;
    }

    public CommEncodingType getCommEncodingType() {
        return commEncodingType;
    }

    public void setCommEncodingType(CommEncodingType commEncodingType) {
        this.commEncodingType = commEncodingType;
    }
}
