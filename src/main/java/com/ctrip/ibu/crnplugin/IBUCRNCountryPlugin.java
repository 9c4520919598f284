/*
 * Exposes country lookups and a country picker to React Native under the plugin name IBUCountry.
 * Each bridge method reads its arguments from the JS map. It then queries the IBUCountryManager
 * singleton, or opens CountrySelector for picking, and replies through
 * CRNPluginManager.gotoCallback. A success reply carries a success map plus a result map or array;
 * a failure carries a failed map whose message is "error:" followed by the exception message. The
 * lookups share one result shape: countryCode, phoneCode, localizationName and a string
 * "true"/"false" hasFlagIcon flag. No state is kept between calls.
 */
package com.ctrip.ibu.crnplugin;

import android.app.Activity;
import android.text.TextUtils;

import com.ctrip.ibu.framework.baseview.widget.locale.country.CountrySelector;
import com.ctrip.ibu.localization.site.IBUCountryManager;
import com.ctrip.ibu.localization.site.model.IBUCountry;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.StringUtil;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.foundation.storage.CTKVStorage;

import java.util.ArrayList;
import java.util.List;

public class IBUCRNCountryPlugin implements CRNPlugin {
    @Override
    public String getPluginName() {
        return "IBUCountry";
    }

    /**
     * Opens the picker configured from params. The reply comes later from onSelect or onCancel, or
     * right away if parsing or opening fails.
     */
    @CRNPluginMethod("selectCountry")
    public void selectCountry(final Activity activity, final String function, ReadableMap params,
                              Callback callback) {
        try {
            // This final copy is what the anonymous selector callback captures to answer the JS
            // side after the user picks or cancels.
            final Callback cb = callback;

            CountrySelector.Config config = new CountrySelector.Config();

            // Any exception while reading params sends a failed map and returns before the
            // selector opens, so the caller gets no second reply. A null topCountries value, for
            // example, throws on toArrayList and ends up here.
            try {
                if (params.hasKey("topCountries")) {
                    ReadableArray rArray = params.getArray("topCountries");
                    ArrayList<Object> aList = rArray.toArrayList();
                    List<String> list = new ArrayList<>();

                    // Non-string entries are dropped: a topCountries of ["US", 5, "JP"] configures
                    // ["US", "JP"].
                    for (Object object : aList) {
                        if (object instanceof String) {
                            String obj = (String) object;
                            list.add(obj);
                        }
                    }
                    config.topCountries(list);
                }

                if (params.hasKey("countryCode")) {
                    config.selectedCountryCode(params.getString("countryCode"));
                }

                //forbiddenCountries
                if (params.hasKey("forbiddenCountries")) {
                    List<String> list = new ArrayList<>();
                    ReadableArray rArray = params.getArray("forbiddenCountries");
                    // A null forbiddenCountries value leaves forbiddenCountries unset on the
                    // config instead of throwing.
                    if (rArray != null) {
                        ArrayList<Object> aList = rArray.toArrayList();

                        for (Object object : aList) {
                            if (object instanceof String) {
                                String obj = (String) object;
                                list.add(obj);
                            }
                        }
                        config.forbiddenCountries(list);
                    }
                }

                if (params.hasKey("whiteListCountries")) {
                    final List<String> whiteListCountries = new ArrayList<>();
                    ReadableArray whiteListArray = params.getArray("whiteListCountries");

                    // Only a non-empty white list is applied; an empty or null array leaves
                    // whiteListCountries unset on the config.
                    if (whiteListArray != null && whiteListArray.size() > 0) {
                        ArrayList<Object> aList = whiteListArray.toArrayList();

                        for (Object object : aList) {
                            if (object instanceof String) {
                                String obj = (String) object;
                                whiteListCountries.add(obj);
                            }
                        }
                        config.whiteListCountries(whiteListCountries);
                    }
                }
            } catch (Exception e) {
                CRNPluginManager.gotoCallback(cb, CRNPluginManager.buildFailedMap(function, "error:" + e
                        .getMessage()));
                return;
            }

            // needPhoneCode is true unless the caller passes false explicitly: a missing key gives
            // true, true gives true, and false gives false.
            final boolean needPhoneCodeInfo = !params.hasKey("shouldDisplayPhoneCode") || params.getBoolean("shouldDisplayPhoneCode");
            CountrySelector.select(activity, config.needPhoneCode(needPhoneCodeInfo), new CountrySelector.OnSelectCountryCallback() {

                @Override
                public void onCancel() {
                    // Cancelling is reported as a failed map with the message "cancel", so JS
                    // handles it on its failure path.
                    CRNPluginManager.gotoCallback(cb, CRNPluginManager.buildFailedMap(function, "cancel"));
                }

                @Override
                public void onSelect(String countryCode, String phoneCode) {
                    WritableNativeMap result = new WritableNativeMap();
                    result.putString("countryCode", countryCode);
                    result.putString("phoneCode", phoneCode);
                    // The localized name and the flag flag are looked up again from the picked
                    // code rather than taken from the selector.
                    result.putString("localizationName", IBUCountryManager.get().getCountryName(countryCode));
                    result.putString("hasFlagIcon",
                            IBUCountryManager.get().countryFlagResourceId(countryCode) != null ? "true" : "false");

                    CRNPluginManager.gotoCallback(cb, CRNPluginManager.buildSuccessMap(function), result);
                }
            });

        } catch (Exception e) {
            // Catches failures outside the parsing block, namely from reading
            // shouldDisplayPhoneCode or from opening the selector.
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(function,"error:"+e.getMessage()));
        }
    }

    /**
     * Looks up one country by the countryCode argument and returns the shared result shape.
     */
    @CRNPluginMethod("getCountry")
    public void getCountry(Activity activity, String function, ReadableMap params, Callback callback) {
        try {
            String countryCode = CRNPluginManager.checkValidString(params, "countryCode");
            // A missing or empty countryCode becomes "" and is still passed to the lookups. Unlike
            // the current-country methods, a null phone code is not replaced with "" here.
            countryCode = StringUtil.emptyOrNull(countryCode) ? "" : countryCode;

            final String phoneCode = IBUCountryManager.get().getPhoneCodeByCountryCode(ContextHolder.sContext, countryCode);
            String localizationName = IBUCountryManager.get().getCountryName(countryCode);

            WritableNativeMap result = new WritableNativeMap();
            result.putString("countryCode", countryCode);
            result.putString("phoneCode", phoneCode);
            result.putString("localizationName", localizationName);
            result.putString("hasFlagIcon", IBUCountryManager.get().countryFlagResourceId(countryCode) != null ? "true" : "false");

            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), result);
        }
        catch (Exception e) {
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(function, "error:" + e.getMessage()));
        }
    }

    /**
     * Reports the country saved in the user's settings, using the app context instead of the
     * activity.
     */
    @CRNPluginMethod("getCurrentCountry")
    public void getCurrentCountry(Activity activity, String function, ReadableMap params, Callback callback) {
        try {
            String countryCode = IBUCountryManager.get().getSettingCountryCode(ContextHolder.sContext);
            // An unset setting becomes "" before the phone code lookup, and a null phone code also
            // becomes "", so neither field is null in the reply.
            countryCode = StringUtil.emptyOrNull(countryCode) ? "" : countryCode;

            String phoneCode = IBUCountryManager.get().getPhoneCodeByCountryCode(ContextHolder.sContext, countryCode);
            phoneCode = phoneCode != null ? phoneCode : "";

            String localizationName = IBUCountryManager.get().getCountryName(countryCode);

            WritableNativeMap result = new WritableNativeMap();
            result.putString("countryCode", countryCode);
            result.putString("phoneCode", phoneCode);
            result.putString("localizationName", localizationName);
            result.putString("hasFlagIcon", IBUCountryManager.get().countryFlagResourceId(countryCode) != null ? "true" : "false");

            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), result);
        } catch (Exception e) {
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(function, "error:" + e.getMessage()));
        }
    }

    /**
     * Same lookup as getCurrentCountry, with the stored selection timestamp added to the result.
     */
    @CRNPluginMethod("getCurrentCountryWithTimeStamp")
    public void getCurrentCountryAndTimeStamp(Activity activity, String function, ReadableMap params, Callback callback) {
        try {
            String countryCode = IBUCountryManager.get().getSettingCountryCode(ContextHolder.sContext);
            countryCode = StringUtil.emptyOrNull(countryCode) ? "" : countryCode;

            String phoneCode = IBUCountryManager.get().getPhoneCodeByCountryCode(ContextHolder.sContext, countryCode);
            phoneCode = phoneCode != null ? phoneCode : "";

            String localizationName = IBUCountryManager.get().getCountryName(countryCode);
            // The timestamp comes from key-value storage domain CountrySelectActivity, key
            // savedTimeStamp, and is "" when nothing is stored there.
            String timeStamp = CTKVStorage.getInstance().getString("CountrySelectActivity", "savedTimeStamp", "");

            WritableNativeMap result = new WritableNativeMap();
            result.putString("countryCode", countryCode);
            result.putString("phoneCode", phoneCode);
            result.putString("localizationName", localizationName);
            result.putString("hasFlagIcon", IBUCountryManager.get().countryFlagResourceId(countryCode) != null ? "true" : "false");
            result.putString("timeStamp", timeStamp);

            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), result);
        } catch (Exception e) {
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(function, "error:" + e.getMessage()));
        }
    }

    @CRNPluginMethod("getCountryByPhoneCode")
    public void getCountryByPhoneCode(Activity activity, String function, ReadableMap params, Callback callback) {

        try {
            // Without a phoneCode key the reply is a success with an empty array, not a failure.
            if (params.hasKey("phoneCode")) {
                String phoneCode = params.getString("phoneCode");
                WritableNativeArray countryArray = new WritableNativeArray();
                WritableNativeMap result = null;
                // Scans the whole country list and keeps each entry whose getCode() equals the
                // requested phoneCode, so several matches all land in the array; entries with an
                // empty code are skipped. A null phoneCode makes equals throw at the first entry
                // with a non-empty code, which leads to the failure reply.
                for (IBUCountry ibuCountry : IBUCountryManager.get().getCountryList(activity)) {
                    if (TextUtils.isEmpty(ibuCountry.getCode()))
                        continue;
                    if (phoneCode.equals(ibuCountry.getCode())) {
                        result = new WritableNativeMap();
                        // This version reports getCode() as countryCode and adds no name or flag
                        // fields.
                        result.putString("countryCode", ibuCountry.getCode());
                        result.putString("phoneCode", phoneCode);
                        countryArray.pushMap(result);
                    }
                }
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), countryArray);
            } else {
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), new WritableNativeArray());
            }
        } catch (Exception e) {
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(function, "error:" + e.getMessage()));
        }
    }

    @CRNPluginMethod("getCountryByPhoneCodeV2")
    public void getCountryByPhoneCodeV2(Activity activity, String function, ReadableMap params, Callback callback) {
        try {
            // As in the first version, a missing key yields an empty success array.
            if (params.hasKey("phoneCode")) {
                String phoneCode = params.getString("phoneCode");
                WritableNativeArray countryArray = new WritableNativeArray();
                WritableNativeMap result = null;
                for (IBUCountry ibuCountry : IBUCountryManager.get().getCountryList(activity)) {
                    if (TextUtils.isEmpty(ibuCountry.getCode()))
                        continue;
                    // The null check means a null phoneCode yields an empty success array here
                    // instead of the failure reply the first version gives.
                    if (phoneCode != null && phoneCode.equals(ibuCountry.getCode())) {
                        result = new WritableNativeMap();
                        // Unlike the first version, countryCode carries the entry's short name,
                        // and the flag lookup uses that short name too. The localized name comes
                        // straight from the list entry.
                        result.putString("countryCode", ibuCountry.getShortName());
                        result.putString("phoneCode", phoneCode);
                        result.putString("localizationName", ibuCountry.getCountryName());
                        result.putString("hasFlagIcon",
                                IBUCountryManager.get().countryFlagResourceId(ibuCountry.getShortName()) != null ? "true" : "false");
                        countryArray.pushMap(result);
                    }
                }
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), countryArray);
            } else {
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), new WritableNativeArray());
            }
        } catch (Exception e) {
            // Failures, for example from loading the country list, are reported with the same
            // "error:" prefix as the other methods.
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(function, "error:" + e.getMessage()));
        }
    }
}
