/*
 * Holds one translated text for a location code in a given locale, with an optional Long id. The
 * object can be built empty and filled by setters or built with all four values at once.
 */
package com.eltatro.base.component.db.greendao.entity;

import org.greenrobot.greendao.annotation.Keep;

import java.io.Serializable;

@Keep
public class PalStationLangModel implements Serializable {
    /**
     * Fixed version for Java serialization; it only has to be unique per class.
     */
    private static final long serialVersionUID = 536871008L;

    String locale;
    String locationCode;
    String translation;


    @Keep
    public Long getId() {
        return id;
    }

    @Keep
    public String getLocale() {
        return locale;
    }

    @Keep
    public String getLocationCode() {
        return locationCode;
    }

    @Keep
    public String getTranslation() {
        return translation;
    }

    @Keep
    public void setId(Long id) {
        this.id = id;
    }

    @Keep
    public void setLocale(String locale) {
        this.locale = locale;
    }

    @Keep
    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    @Keep
    public void setTranslation(String translation) {
        this.translation = translation;
    }



    /**
     * locationCode comes before locale here, unlike the field declaration order. Both are Strings,
     * so swapping them compiles and stores each in the other's field.
     */
    @Keep
    public PalStationLangModel(Long id, String locationCode, String locale, String translation) {
        this.id = id;
        this.locationCode = locationCode;
        this.locale = locale;
        this.translation = translation;
    }

    @Keep
    public PalStationLangModel() {
    }
    /**
     * A boxed Long, so the id may be null, as after the no-argument constructor.
     */
    Long id;
}
