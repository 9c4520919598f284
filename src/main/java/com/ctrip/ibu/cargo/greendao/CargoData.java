/*
 * Holds one config row: a database id plus application id, locale, key, value and environment
 * strings, read and written through plain getters and setters that check nothing.
 */
package com.ctrip.ibu.cargo.greendao;

/**
 * One config value of table "table_data". key, value and environment are NOT NULL columns.
 */
public class CargoData {

    /**
     * A boxed Long rather than long, so a row can be built and passed around without any id.
     */
    private Long id;
    private String applicationId;
    private String locale;
    private String key;
    private String value;
    private String environment;

    /**
     * Leaves every field null; the setters must fill in the columns that may not be null.
     */
    public CargoData() {
    }

    /**
     * Stores all six values as given with no null checks, so the caller must pass non-null key,
     * value and environment.
     */
    public CargoData(Long id, String applicationId, String locale, String key, String value, String environment) {
        this.id = id;
        this.applicationId = applicationId;
        this.locale = locale;
        this.key = key;
        this.value = value;
        this.environment = environment;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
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

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

}
