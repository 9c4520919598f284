/*
 * Static registry for three host-supplied callbacks: logging and business navigation are set
 * together by init, and the date lookup is set separately. The getters return the stored
 * references as they are, which are null until the matching setter has run. getHolidayString is
 * the only method that guards against a missing config.
 */
package ctrip.android.basebusiness;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.pagedata.CacheBean;
import ctrip.business.sotp.CtripBussinessExchangeModel;

import java.util.Map;

public class BaseUIConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These static fields are shared process-wide, and a later init or setter call overwrites them
     * for every caller.
     */
    private static BaseUIBusinessConfig mBaseUIBusinessConfig;
    private static BaseUIDateConfig mBaseUIDateConfig;
    private static BaseUILogConfig mBaseUILogConfig;

    public interface BaseUIBusinessConfig {
        Map<String, Integer> getConstantCode();

        void getTargetNow(CtripBussinessExchangeModel ctripBussinessExchangeModel, Fragment fragment, FragmentActivity fragmentActivity);

        void goNext(Class cls, CacheBean cacheBean, CtripBussinessExchangeModel ctripBussinessExchangeModel, Fragment fragment, FragmentActivity fragmentActivity);
    }

    public interface BaseUIDateConfig {
        String getHolidayString(String str);
    }

    public interface BaseUILogConfig {
        int createPageviewIdentify();

        void logCode(String str);

        void logPage(String str, Map<String, Object> map);

        void logPage(String str, Map<String, Object> map, Map<String, String> map2);

        void logTrace(String str, Object obj, Map<String, String> map);

        void logTrace(String str, Map<String, Object> map);
    }

    /**
     * Returns null if init has not run, so callers must check the result before use.
     */
    public static BaseUIBusinessConfig getBaseUIBusinessConfig() {
        return mBaseUIBusinessConfig;
    }

    public static BaseUILogConfig getBaseUILogConfig() {
        return mBaseUILogConfig;
    }

    public static String getHolidayString(String str) {
        AppMethodBeat.i(83536);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, (Object) null, changeQuickRedirect, true, 19113, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            String str2 = (String) proxy.result;
            AppMethodBeat.o(83536);
            return str2;
        } else if (mBaseUIDateConfig == null || TextUtils.isEmpty(str)) {
            AppMethodBeat.o(83536);
            return "";
        } else {
            String holidayString = mBaseUIDateConfig.getHolidayString(str);
            AppMethodBeat.o(83536);
            return holidayString;
        }
    }

    /**
     * Neither argument is checked, so passing null clears that callback, and later getter calls
     * return null.
     */
    public static void init(BaseUILogConfig baseUILogConfig, BaseUIBusinessConfig baseUIBusinessConfig) {
        mBaseUILogConfig = baseUILogConfig;
        mBaseUIBusinessConfig = baseUIBusinessConfig;
    }

    /**
     * Setting this to null makes getHolidayString return "" again for every input.
     */
    public static void setmBaseUIDateConfig(BaseUIDateConfig baseUIDateConfig) {
        mBaseUIDateConfig = baseUIDateConfig;
    }
}
