package com.ctrip.ibu.localization.site;

import android.content.Context;
import android.text.TextUtils;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.site.country.DefaultCountryRepo;
import com.ctrip.ibu.localization.site.model.IBUCountry;
import com.ctrip.ibu.localization.site.util.SiteSPUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The country list in the current locale and the country the user chose in the settings (by
 * default the country of the current locale).
 */
public class IBUCountryManager {

    private static final IBUCountryManager sInstance = new IBUCountryManager();

    private List<IBUCountry> countryList;
    private String countryListLocale;

    private IBUCountryManager() {
    }

    public static IBUCountryManager get() {
        return sInstance;
    }

    /**
     * Whether the user's country is Taiwan, where the app's texts name it strictly.
     */
    public static boolean isStrictTaiwan() {
        return "TW".equalsIgnoreCase(get().getSettingCountryCode(Shark.getContext()));
    }

    public synchronized List<IBUCountry> getCountryList(Context context) {
        String locale = IBULocaleManager.getInstance().getCurrentLocale().getLocale();
        if (countryList == null || !TextUtils.equals(locale, countryListLocale)) {
            List<IBUCountry> list = new DefaultCountryRepo().loadCountryData(context, locale);
            countryList = list == null ? Collections.<IBUCountry>emptyList() : list;
            countryListLocale = locale;
        }
        return countryList;
    }

    private IBUCountry findByCountryCode(Context context, String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return null;
        }
        for (IBUCountry country : getCountryList(context)) {
            if (countryCode.equalsIgnoreCase(country.getShortName())) {
                return country;
            }
        }
        return null;
    }

    /**
     * The name of the country in the current locale, or "" when it is unknown.
     */
    public String getCountryName(String countryCode) {
        IBUCountry country = findByCountryCode(Shark.getContext(), countryCode);
        return country == null || country.getCountryName() == null ? "" : country.getCountryName();
    }

    public String getPhoneCodeByCountryCode(Context context, String countryCode) {
        IBUCountry country = findByCountryCode(context, countryCode);
        return country == null || country.getCode() == null ? "" : country.getCode();
    }

    /**
     * The codes of the countries that use the phone code, in list order.
     */
    public List<String> getCountryCodeByPhoneNo(Context context, String phoneCode) {
        List<String> codes = new ArrayList<>();
        for (IBUCountry country : getCountryList(context)) {
            if (TextUtils.equals(phoneCode, country.getCode())) {
                codes.add(country.getShortName());
            }
        }
        return codes;
    }

    /**
     * The drawable id (as text) of the country's flag, or null when the app has no flag for it.
     */
    public String countryFlagResourceId(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return null;
        }
        Context context = Shark.getContext();
        int id = context.getResources().getIdentifier("flag_" + countryCode.toLowerCase(Locale.US), "drawable", context.getPackageName());
        return id == 0 ? null : String.valueOf(id);
    }

    public String getSettingCountryCode(Context context) {
        String countryCode = SiteSPUtil.getUserCountryCode(context);
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = IBULocaleManager.getInstance().getCurrentLocale().getCountryCode();
        }
        return countryCode;
    }

    public void setCountryCode(Context context, String countryCode) {
        SiteSPUtil.setUserCountryCode(context, countryCode);
    }
}
