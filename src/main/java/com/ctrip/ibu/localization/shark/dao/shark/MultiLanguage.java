/*
 * A plain holder of one MULTI_LANGUAGE row that MultiLanguageDao fills from cursors and binds into
 * statements; every field is a nullable object, so a NULL column stays null.
 */
package com.ctrip.ibu.localization.shark.dao.shark;

/**
 * One translated text: the value of key in language for one shark application id.
 */
public class MultiLanguage {

    /**
     * Null until the row is inserted; MultiLanguageDao then sets it to the row id.
     */
    private Long id;
    /**
     * Stored in an INTEGER column and read back with getInt.
     */
    private Integer sharkApplicationId;
    private String key;
    private String language;
    private String value;

    /**
     * For an empty object filled through the setters.
     */
    public MultiLanguage() {
    }

    public MultiLanguage(Long id, Integer sharkApplicationId, String key, String language, String value) {
        this.id = id;
        this.sharkApplicationId = sharkApplicationId;
        this.key = key;
        this.language = language;
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getSharkApplicationId() {
        return sharkApplicationId;
    }

    public void setSharkApplicationId(Integer sharkApplicationId) {
        this.sharkApplicationId = sharkApplicationId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
