/*
 * Formats two labels: getChangeInfo turns a change count into display text, and getReturnType maps
 * a search type to a fixed English word. Both first offer the call to PatchProxy.proxy and return
 * its result when it is supported.
 */
package com.eltatro.bus.util;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.constant.TPConstant;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.PluralsUnitUtils;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class TPBUSCommonUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once during class initialization, so PalApplication.getInstance() must already return an
     * instance when this class is first used, or initialization fails.
     */
    private static final Context context;

    static {
        AppMethodBeat.i(71006);
        context = PalApplication.getInstance().getApplicationContext();
        AppMethodBeat.o(71006);
    }

    public static String getChangeInfo(int changeNumber) {
        AppMethodBeat.i(71004);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{changeNumber}, null, changeQuickRedirect, true, 12126, new Class[]{Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            String result = (String) proxyResult.result;
            AppMethodBeat.o(71004);
            return result;
        }

        // Negative counts skip both branches and return this empty string.
        String result = "";
        if (changeNumber >= 0) {
            if (changeNumber == 0) {
                String changeInfo = TPI18nUtil.getString(2131765647, new Object[0]);
                // Upper-cases only the first character, using the default locale, and keeps the
                // rest, so "abc" becomes "Abc"; the looked-up string must be non-empty for
                // substring(0, 1).
                result = changeInfo.substring(0, 1).toUpperCase() + changeInfo.substring(1);
            } else {
                // Any positive count, such as 2, is formatted by calling getCountUnit(5, 2).
                result = PluralsUnitUtils.getCountUnit(5, changeNumber);
            }
        }
        AppMethodBeat.o(71004);
        return result;
    }

    public static String getReturnType(TPConstant.SearchType searchType) {
        AppMethodBeat.i(71005);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{searchType}, null, changeQuickRedirect, true, 12127, new Class[]{TPConstant.SearchType.class}, String.class);
        if (proxyResult.isSupported) {
            String result = (String) proxyResult.result;
            AppMethodBeat.o(71005);
            return result;
        }

        // A null searchType makes the switch throw NullPointerException; any enum value other than
        // the three listed returns "".
        switch (searchType) {
            case SEARCH_TYPE_SINGLE:
                AppMethodBeat.o(71005);
                return "Single";
            case SEARCH_TYPE_RETURN:
                AppMethodBeat.o(71005);
                return "Return";
            case SEARCH_TYPE_OPEN_RETURN:
                AppMethodBeat.o(71005);
                return "Open";
            default:
                AppMethodBeat.o(71005);
                return "";
        }
    }
}
