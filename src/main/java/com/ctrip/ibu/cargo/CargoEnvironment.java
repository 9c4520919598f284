/*
 * Names the three server environments of the configuration service and builds each one's request
 * URL from a format template. Lookup by name goes through ensureEnvironment, which returns null
 * for an unknown name.
 */
package com.ctrip.ibu.cargo;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * RequestURL - Cargo服务
 */
public enum CargoEnvironment {
    FAT("FAT", "http://gateway.fat.example/restapi/soa2/%1$s/%2$s"),
    UAT("UAT", "http://gateway.uat.example/restapi/soa2/%1$s/%2$s"),
    PRO("PRO", "https://m.travel.example/restapi/soa2/%1$s/%2$s"),
    ;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by every environment, and the first two fill the template's placeholders.
     */
    private static final String CARGO_SERVICE_CODE = "13848";
    private static final String CARGO_BUSINESS_KEY = "appData";
    private static final String CARGO_SOURCE = "ANDROID";
    /**
     * environment is the name matched by ensureEnvironment, and baseUrl is the format string.
     */
    private String environment;
    private String baseUrl;

    CargoEnvironment(@NonNull String env, String baseUrl) {
        this.environment = env;
        this.baseUrl = baseUrl;
    }

    @NonNull public String getEnvironment() {
        return environment;
    }

    @NonNull public String getServiceCode() {
        return CARGO_SERVICE_CODE;
    }

    @NonNull public String getBusinessKey() {
        return CARGO_BUSINESS_KEY;
    }

    @NonNull public String getSource() {
        return CARGO_SOURCE;
    }

    @NonNull public String getRequestUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }

        // %1$s takes the service code and %2$s the business key, so every environment's URL ends
        // in /restapi/soa2/13848/appData.
        return String.format(baseUrl, CargoEnvironment.CARGO_SERVICE_CODE, CargoEnvironment.CARGO_BUSINESS_KEY);
    }

    @Nullable
    public static CargoEnvironment ensureEnvironment(@NonNull String environment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{environment}, null, changeQuickRedirect, true, 34,
                new Class[]{String.class});
        if (result.isSupported) {
            return (CargoEnvironment) result.result;
        }

        final CargoEnvironment[] values = CargoEnvironment.values();
        // Linear scan with an exact, case-sensitive match on the name, so PRO matches while pro
        // returns null.
        for (CargoEnvironment env : values) {
            if (TextUtils.equals(env.environment, environment)) {
                return env;
            }
        }

        return null;
    }
}
