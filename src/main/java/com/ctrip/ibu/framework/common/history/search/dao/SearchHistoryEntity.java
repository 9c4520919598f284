/*
 * Plain data holder for one row of SEARCH_HISTORY_ENTITY, with getters and setters that
 * SearchHistoryDao uses to bind and read values. The fields match the table's columns one for one.
 */
package com.ctrip.ibu.framework.common.history.search.dao;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Entity mapped to table "SEARCH_HISTORY_ENTITY".
 */
public class SearchHistoryEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A boxed Long so that it can be null: a null id is inserted as NULL, SQLite assigns the row
     * id, and updateKeyAfterInsert then sets it.
     */
    private Long id;
    private int bizType;
    private String pageId;
    private String deepLink;
    /**
     * The only field whose column allows NULL. The other String fields must be non-null when
     * saved.
     */
    private String extraInfo;
    private String locale;
    /**
     * Stored in an INTEGER column that is NOT NULL, and read back as a primitive, so an unset
     * value is 0.
     */
    private long timeStamp;

    public SearchHistoryEntity() {
    }

    public SearchHistoryEntity(Long id) {
        this.id = id;
    }

    /**
     * Parameter order matches the column order, which is the order SearchHistoryDao.readEntity
     * uses to pass cursor values in.
     */
    public SearchHistoryEntity(Long id, int bizType, String pageId, String deepLink, String extraInfo, String locale, long timeStamp) {
        this.id = id;
        this.bizType = bizType;
        this.pageId = pageId;
        this.deepLink = deepLink;
        this.extraInfo = extraInfo;
        this.locale = locale;
        this.timeStamp = timeStamp;
    }

    public int getBizType() {
        return bizType;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public Long getId() {
        return id;
    }

    public String getLocale() {
        return locale;
    }

    public String getPageId() {
        return pageId;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
