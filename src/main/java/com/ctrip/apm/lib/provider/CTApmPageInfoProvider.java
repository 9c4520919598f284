/*
 * Implements `PageInfoProvider` for activities, framework fragments and androidx fragments. Each
 * method looks up the page info provider, drops the result, and returns null, so no extra page
 * info map is supplied for any page.
 */
package com.ctrip.apm.lib.provider;

import android.app.Activity;
import android.app.Fragment;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import cn.hikyson.godeye.core.internal.modules.pageload.PageInfoProvider;

import app.analytics.PageInfoProviderHolder;

import java.util.Map;

@Keep
public class CTApmPageInfoProvider implements PageInfoProvider {
    @Override
    @Nullable
    public Map<String, String> getInfoByActivity(Activity activity) {
        PageInfoProviderHolder.getPageInfoProvider();
        return null;
    }

    @Override
    @Nullable
    public Map<String, String> getInfoByFragment(android.app.Fragment fragment) {
        PageInfoProviderHolder.getPageInfoProvider();
        return null;
    }

    @Override
    @Nullable
    public Map<String, String> getInfoByV4Fragment(androidx.fragment.app.Fragment fragment) {
        PageInfoProviderHolder.getPageInfoProvider();
        return null;
    }
}
