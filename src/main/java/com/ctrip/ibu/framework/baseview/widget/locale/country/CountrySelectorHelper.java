/*
 * Gives the country selector two helpers: a country name lookup that delegates to
 * IBUCountryManager, and the default top-country list, built by splitting a localized string
 * fetched through Shark with the id "6003".
 */
package com.ctrip.ibu.framework.baseview.widget.locale.country;

import android.text.TextUtils;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.site.IBUCountryManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CountrySelectorHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Deprecated
    public static String getCountryNameByCode(String code) {
        return IBUCountryManager.get().getCountryName(code);
    }

    public static List<String> getDefaultTopCountries() {

        // A supported PatchProxy result is returned in place of the computed list.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8505, new Class[0]);
        if (result.isSupported) {
            return (List<String>) result.result;
        }
        String code = Shark.getStringWithAppid("6003", R.string.key_common_country_select_top_countries, new Object[0]);
        // A null or empty string yields an immutable empty list; splitting "" would otherwise give
        // a list holding one empty code.
        if (TextUtils.isEmpty(code)) {
            return Collections.emptyList();
        }

        // The split is on bare commas with no trimming, so "US,GB, JP" gives "US", "GB" and " JP";
        // the list is fixed-size.
        return Arrays.asList(code.split(","));
    }

}
