/*
 * Bundles six service modules that other components read through getters. A config can only be
 * made through the nested Builder, because the constructor is private. The Builder's fields are
 * copied into the config's final fields, and on the normal path build first fills every module
 * left null with an empty anonymous implementation, so the getters then never return null.
 */
package ctrip.business.basecomponent;

import componentconfig.CallbackAdapter;
import ai.HttpClient;
import ai.ISmsView;
import ai.ShareModule;
import app.shark.StringProvider;
import ai.ApiCallback;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.ProguardKeep;

import org.json.JSONArray;

@ProguardKeep
public class BaseComponentConfig{
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ISmsView mRouterModule;
    private final HttpClient mLocationPermissionModule;
    private final ApiCallback mCityMappingModule;
    private final ShareModule mShareModule;
    private final CallbackAdapter mAppWorkInfoModule;
    private final StringProvider mSharkModule;

    public CallbackAdapter getAppWorkInfoModule() {
        return this.mAppWorkInfoModule;
    }

    public ApiCallback getCityMappingModule() {
        return this.mCityMappingModule;
    }

    public HttpClient getLocationPermissionModule() {
        return this.mLocationPermissionModule;
    }

    public ISmsView getRouterModule() {
        return this.mRouterModule;
    }

    public ShareModule getShareModule() {
        return this.mShareModule;
    }

    public StringProvider getSharkModule() {
        return this.mSharkModule;
    }

    /**
     * Copies each module from the builder once; the fields are final, so a built config keeps the
     * same module references for its whole life.
     */
    private BaseComponentConfig(Builder builder) {
        this.mRouterModule = builder.routerModule;
        this.mLocationPermissionModule = builder.locationPermissionModule;
        this.mCityMappingModule = builder.cityMappingModule;
        this.mShareModule = builder.shareModule;
        this.mAppWorkInfoModule = builder.appWorkInfoModule;
        this.mSharkModule = builder.sharkModule;
    }

    /**
     * A mutable staging area in which only the string provider has a setter, so the other five
     * modules always reach the config as the defaults that build assigns.
     */
    public static class Builder{
        public static ChangeQuickRedirect changeQuickRedirect;
        private ISmsView routerModule;
        private HttpClient locationPermissionModule;
        private ApiCallback cityMappingModule;
        private ShareModule shareModule;
        private CallbackAdapter appWorkInfoModule;
        private StringProvider sharkModule;
        public Builder() {
        }

        // Modules that were not set fall back to no-op implementations
        public BaseComponentConfig build(){
            // If a patch handles build, its result is returned and none of the defaults below are
            // assigned.
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60693, new Class[0]);
            if (patchProxyResult.isSupported) {
                return (BaseComponentConfig) patchProxyResult.result;
            }
            // Defaults are written into the builder's own fields, so a second build call on the
            // same Builder reuses the same default instances.
            if(routerModule == null){
                routerModule = new ISmsView() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void openAdvContainer(Context context, String url, String title, String extra, boolean flag) {
                    }
                };
            }
            // These two defaults declare no methods of their own.
            if(locationPermissionModule == null){
                locationPermissionModule = new HttpClient() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                };
            }
            if(cityMappingModule == null){
                cityMappingModule = new ApiCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                };
            }

            if(shareModule == null){
                shareModule = new ShareModule() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void share(Context context, Object shareData, JSONArray shareTypes, String title, boolean flag, String source) {
                    }
                };
            }

            // This default reports a work code of 0 and a null work info string, so callers must
            // cope with null info.
            if(appWorkInfoModule == null){
                appWorkInfoModule = new CallbackAdapter() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public int getWorkCode() {
                        return 0;
                    }

                    @Override
                    public String getWorkInfo() {
                        return null;
                    }
                };
            }
            // This default returns null for every lookup, whatever appId, key and params are
            // passed.
            if(sharkModule == null){
                sharkModule = new StringProvider() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public String getLocalizedString(String appId, String key, Object[] params) {
                        return null;
                    }
                };
            }
            // Passes the builder itself, so the config takes whatever each field holds at this
            // moment.
            return new BaseComponentConfig(this);
        }

        /**
         * Returns this so that calls can be chained before build; passing null here makes build
         * substitute the empty default.
         */
        public Builder setSharkModule(StringProvider sharkModule) {
            this.sharkModule = sharkModule;
            return this;
        }
    }

}
