/*
 * A plain entity holding one stored entry, which maps to one row of the storage table.
 * StorageManager fills it when saving and reads it back when getting, and getModel compares
 * timestamp and max_age to decide whether the entry has expired.
 */
package com.ctrip.ibu.framework.common.storageManager.dao;

import com.meituan.robust.ChangeQuickRedirect;

public class StorageManagerModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Primary key. It is left null on the objects StorageManager builds before inserting them.
     */
    private Long id;
    private String business;
    private String key;
    /**
     * Holds an empty string for global entries and the account uid for user entries.
     */
    private String uid;
    private String value;
    /**
     * Length of the value in whole kilobytes, by integer division by 1000.
     */
    private Long size;
    /**
     * Time of the last save, in seconds since the epoch.
     */
    private Long timestamp;
    /**
     * Lifetime in seconds, counted from timestamp; 0 means the entry never expires.
     */
    private Long max_age;

    public StorageManagerModel() {
    }

    public StorageManagerModel(Long id) {
        this.id = id;
    }

    public StorageManagerModel(Long id, String business, String key, String uid, String value, Long size, Long timestamp, Long max_age) {
        this.id = id;
        this.business = business;
        this.key = key;
        this.uid = uid;
        this.value = value;
        this.size = size;
        this.timestamp = timestamp;
        this.max_age = max_age;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public Long getMax_age() {
        return max_age;
    }

    public void setMax_age(Long max_age) {
        this.max_age = max_age;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

}
