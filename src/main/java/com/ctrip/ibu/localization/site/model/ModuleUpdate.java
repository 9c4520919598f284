/*
 * Plain bean for one row of increment versions: the key, the locale it belongs to, and the version
 * string that ModuleUpdateService reads and writes.
 */
package com.ctrip.ibu.localization.site.model;

/**
 * The last increment version of the translations of one locale.
 */
public class ModuleUpdate {

    /**
     * Null for a new row, so that insertOrReplace adds it as a new record.
     */
    private Long id;
    private String locale;
    private String version;

    public ModuleUpdate() {
    }

    public ModuleUpdate(Long id, String locale, String version) {
        this.id = id;
        this.locale = locale;
        this.version = version;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
