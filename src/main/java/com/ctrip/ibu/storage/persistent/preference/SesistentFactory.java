package com.ctrip.ibu.storage.persistent.preference;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.ctrip.ibu.storage.support.DefaultStringEncrypt;
import com.ctrip.ibu.storage.support.Ls;
import com.ctrip.ibu.utility.ContextHolder;

/**
 * Access Persistent factory
 *
 */

public class SesistentFactory {

    @Nullable
    private static ArrayMap<String, Sesistent> sSesistentMap;

    /**
     * New instance of Preference
     *
     * @param context Application context
     * @param module  Module name
     * @return Sesistent
     */
    public synchronized static Sesistent obtain(final Context context, final String module) {
        // Returns one shared instance per module name, created on first use.
        Ls.debug4("IBU_Preference", "[%s] obtain", module);
        if (null == sSesistentMap) {
            sSesistentMap = new ArrayMap<>();
        }

        Sesistent s = sSesistentMap.get(module);
        if (null == s) {
            s = new Sesistent(context, module, 1);
            sSesistentMap.put(module, s);
        }

        // Runs on every call, so any encryption set on the instance earlier is replaced by the
        // default.
        s.encrypt(new DefaultStringEncrypt());
        return s;
    }

    /**
     * New instance of Preference
     *
     * @param context Application context
     * @param module  Module name
     * @param isMMKV  Whether use MMKV storage (ignored in unit tests)
     * @return Sesistent
     */
    public synchronized static Sesistent obtain(final Context context, final String module, boolean isMMKV) {
        Ls.debug4("IBU_Preference", "[%s] obtain", module);
        if (null == sSesistentMap) {
            sSesistentMap = new ArrayMap<>();
        }

        Sesistent s = sSesistentMap.get(module);
        // Unit tests always get plain SharedPreferences storage.
        if (ContextHolder.isUnitTest) {
            isMMKV = false;
        }
        // The storage type is fixed on the first obtain for a module. Later calls return that
        // instance whatever isMMKV says.
        if (null == s) {
            s = isMMKV ? new SesistentMMKV(context, module, 1) :
                    new Sesistent(context, module, 1);
            sSesistentMap.put(module, s);
        }

        s.encrypt(new DefaultStringEncrypt());
        return s;
    }
}
