/*
 * Holds the options for the location picker and is the payload passed to LocationSelectActivity as
 * JSON, with the Gson names given by @SerializedName. selectLocation opens the picker through
 * Router and turns the JSON result back into a list of LocationModel for the caller's callback.
 * The has* and isShowDone helpers read the fields directly. A null location, an empty title, or a
 * confirmType other than 1 each mean the matching feature is off.
 */
package com.ctrip.ibu.framework.baseview.widget.location;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.baseview.widget.location.request.LocationModel;
import com.ctrip.ibu.framework.router.IRouterCallBack;
import com.ctrip.ibu.framework.router.Router;
import com.ctrip.ibu.utility.JsonUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

public class LocationSelectConfig implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 当前定位
     */
    @Nullable
    @Expose
    @SerializedName("currentLocation")
    public LocationModel currentLocation;
    /**
     * 默认定位
     */
    @Nullable
    @Expose
    @SerializedName("defaultLocation")
    public LocationModel defaultLocation;
    /**
     * 为 1 时显示完成按钮
     */
    @Expose
    @SerializedName("confirmType")
    public int confirmType = 0;

    /**
     * 标题
     */
    @Nullable
    @Expose
    @SerializedName("title")
    public String title;


    public LocationSelectConfig() {}


    public LocationSelectConfig(@Nullable LocationModel currentLocation, @Nullable LocationModel defaultLocation, int confirmType, @Nullable String title) {
        this.currentLocation = currentLocation;
        this.defaultLocation = defaultLocation;
        this.confirmType = confirmType;
        this.title = title;
    }

    public boolean hasCurrentLocation() {
        return currentLocation != null;
    }

    public boolean hasDefaultLocation() {
        return defaultLocation != null;
    }

    public boolean hasTitle() {
        // Returns the patch's result when PatchProxy handles the call; otherwise true only for a
        // non-null, non-empty title.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9377, new Class[0]);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        return !TextUtils.isEmpty(title);
    }

    /**
     * The config travels as JSON under EXTRA_LOCATION_CONFIG, the key LocationSelectActivity
     * parses. The Router callback reads the RESULT_LOCATION string that the activity's setResult
     * stored and parses it as a List of LocationModel. With a null calendarCallback, the result is
     * dropped without parsing.
     */
    public static void selectLocation(Context context, LocationSelectConfig config,
                                      final OnLocationSelectCallBack calendarCallback) {
        if (PatchProxy.proxy(new Object[]{context, config, calendarCallback}, null, changeQuickRedirect, true, 9378, new Class[]{Context.class, LocationSelectConfig.class, OnLocationSelectCallBack.class}).isSupported) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString(LocationSelectActivity.EXTRA_LOCATION_CONFIG, JsonUtil.toJson(config));
        Router.goTo(context, "baseview", "LocationSelectActivity", bundle, new IRouterCallBack() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(String s, String s1, Bundle bundle) {
                if (PatchProxy.proxy(new Object[]{s, s1, bundle}, this, changeQuickRedirect, false, 9379, new Class[]{String.class, String.class, Bundle.class}).isSupported) {
                    return;
                }

                if (calendarCallback != null) {
                    List<LocationModel> result = JsonUtil.fromJson(bundle.getString(LocationSelectActivity.RESULT_LOCATION),
                                                                             new TypeToken<List<LocationModel>>() {
                                                                             }.getType());
                    calendarCallback.onSelected(result);
                }
            }
        });
    }

    /**
     * Receives the list parsed from the activity's RESULT_LOCATION JSON.
     */
    public static interface OnLocationSelectCallBack {
        void onSelected(List<LocationModel> result);
    }

    /**
     * Only the value 1 shows the Done button; the default 0 and any other value hide it.
     */
    public boolean isShowDone() {
        return confirmType == 1;
    }

}
