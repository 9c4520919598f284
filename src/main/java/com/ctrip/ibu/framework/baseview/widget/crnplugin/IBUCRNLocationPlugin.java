/*
 * Answers the "getIBULocationCityItem" call of the "IBULocation" plugin with the most recently
 * cached city id and geocoded address, built into one result map.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin;

import android.app.Activity;

import com.ctrip.ibu.framework.common.location.IbuLocationHelper;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

public class IBUCRNLocationPlugin implements CRNPlugin {

    @Override
    public String getPluginName() {
        return "IBULocation";
    }

    @CRNPluginMethod("getIBULocationCityItem")
    public void getIBULocationCityItem(Activity context, final String callIndex, final ReadableMap params, final Callback callback) {
        WritableNativeMap result = new WritableNativeMap();
        // The getter is called again for each field rather than stored once; cityNo is sent as the
        // numeric id in string form, and the key is absent when no city is cached.
        if (IbuLocationHelper.getLastestCtripCity() != null) {
            result.putString("cityNo", String.valueOf(IbuLocationHelper.getLastestCtripCity().cityId));
        }
        // Without a cached address, cityName, countryName and formattedAddress are all absent from
        // the result.
        if (IbuLocationHelper.getLastestGeoAddress() != null) {
            result.putString("cityName", IbuLocationHelper.getLastestGeoAddress().city);
            result.putString("countryName", IbuLocationHelper.getLastestGeoAddress().country);
            result.putString("formattedAddress", IbuLocationHelper.getLastestGeoAddress().formatAddress);
        }
        // Success is reported even when both caches are empty and the map has no keys.
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callIndex), result);
    }
}
