/*
 * Holds a mock ID, a mock host and a mock-mode flag in static fields. The ID and host are also
 * written to the ctrip.store.main preference store, so initMockCookie can load them back in a
 * later process. The mode flag lives only in memory. Until initMockCookie or setMockCookie runs,
 * getMockCookie returns null while getMockHost returns an empty string.
 */
package com.ctrip.ibu.network.cookie;

import com.ctrip.ibu.storage.persistent.preference.Sesistent;
import com.ctrip.ibu.storage.persistent.preference.SesistentFactory;
import com.ctrip.ibu.utility.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IbuMockCookieManager {
    private static final String KEY_MOCK_ID = "key.mock.id";
    private static final String KEY_MOCK_HOST = "key.mock.host";
    private static final String STORATE_MODULE_NAME = "ctrip.store.main";
    private static String MOCK_COOKIE;
    private static String MOCK_HOST = "";
    /**
     * Defaults to false and is never stored, so each process starts out of mock mode until
     * setMockMode(true) is called.
     */
    private static boolean MOCK_MODE;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getMockCookie() {
        return MOCK_COOKIE;
    }

    public static String getMockHost() {
        return MOCK_HOST;
    }

    public static boolean inMockModel() {
        return MOCK_MODE;
    }

    public static void initMockCookie() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 17038, new Class[0]).isSupported) {
            return;
        }
        // Reads the same store and keys that the setters write. An absent key yields an empty
        // string, which replaces the null or empty default.
        Sesistent sesistent = SesistentFactory.obtain(ContextHolder.sContext, STORATE_MODULE_NAME, true);
        MOCK_COOKIE = sesistent.getString(KEY_MOCK_ID, "");
        MOCK_HOST = sesistent.getString(KEY_MOCK_HOST, "");
    }

    public static void setMockCookie(String mockId) {
        if (PatchProxy.proxy(new Object[]{mockId}, null, changeQuickRedirect, true, 17039, new Class[]{String.class}).isSupported) {
            return;
        }
        // The field is assigned before the store write, so readers in this process see the new ID
        // even if the write fails.
        MOCK_COOKIE = mockId;
        SesistentFactory.obtain(ContextHolder.sContext, STORATE_MODULE_NAME, true).putString(KEY_MOCK_ID, mockId);
    }

    public static void setMockHost(String host) {
        if (PatchProxy.proxy(new Object[]{host}, null, changeQuickRedirect, true, 17040, new Class[]{String.class}).isSupported) {
            return;
        }
        MOCK_HOST = host;
        SesistentFactory.obtain(ContextHolder.sContext, STORATE_MODULE_NAME, true).putString(KEY_MOCK_HOST, host);
    }

    public static void setMockMode(boolean bMock) {
        MOCK_MODE = bMock;
    }
}
