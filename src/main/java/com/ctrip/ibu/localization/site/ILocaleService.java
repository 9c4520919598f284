/*
 * Contract for the locale service: listing the supported locales, reading and setting the current
 * one, looking a locale up by its string or by the system setting, and managing change listeners.
 */
package com.ctrip.ibu.localization.site;

import com.ctrip.ibu.localization.site.exception.LocaleLoadException;
import com.ctrip.ibu.localization.site.model.IBULocale;

import java.util.List;

public interface ILocaleService {

    interface LocaleChangeListener {
        void onLocaleChange(IBULocale locale);
    }

    List<IBULocale> getAllLocale() throws LocaleLoadException;

    IBULocale getCurrentLocale();

    void setCurrentLocale(IBULocale locale);

    IBULocale getIBULocale(String localeStr);

    IBULocale getIBULocaleBySysSetting();

    void registerLocaleChangeListener(LocaleChangeListener listener);

    void unRegisterLocaleChangeListener(LocaleChangeListener listener);

    void removeAllListener();
}
