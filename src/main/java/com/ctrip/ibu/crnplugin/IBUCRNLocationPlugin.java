/*
 * Answers the JS call getIBULocationCityItem with whatever location data IbuLocationHelper last
 * cached, reading it synchronously on the calling thread.
 */
package com.ctrip.ibu.crnplugin;

import android.app.Activity;

import com.ctrip.ibu.framework.common.location.IbuLocationHelper;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

public class IBUCRNLocationPlugin implements CRNPlugin{
    @CRNPluginMethod("getIBULocationCityItem")
    public void getIBULocationCityItem(final Activity activity, final String name, ReadableMap params, Callback callback) {
        WritableNativeMap map = new WritableNativeMap();

        // Each group of keys is added only when its source is non-null, so JS may get cityNo
        // alone, the name fields alone, or an empty map. The getter is called again for each value
        // rather than being kept in a local.
        if (null!= IbuLocationHelper.getLastestCtripCity()) {
            map.putString("cityNo", String.valueOf(IbuLocationHelper.getLastestCtripCity().cityId));
        }

        if (null!=IbuLocationHelper.getLastestGeoAddress()){
            map.putString("cityName",IbuLocationHelper.getLastestGeoAddress().city);
            map.putString("countryName",IbuLocationHelper.getLastestGeoAddress().country);
            map.putString("formattedAddress",IbuLocationHelper.getLastestGeoAddress().formatAddress);
        }

        // Success is reported in every case, even when both sources are null and the map is empty.
        CRNPluginManager.gotoCallback(callback,CRNPluginManager.buildSuccessMap(name),map);
    }
    @Override
    public String getPluginName() {
        return "IBULocation";
    }
}
