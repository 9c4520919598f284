/*
 * Tracks whether right-to-left layout is switched on for the app. A lazily built singleton reads a
 * saved "rtl" flag once from the "IBURtlManager" preference store. setRtlOpen writes changes to
 * both the field and that store. isRtlOpen also counts an Arabic locale as open. The static isRtl
 * check is separate: it looks only at the manifest flag and the given context's layout direction.
 */
package com.ctrip.ibu.framework.common.rtl;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;

import com.ctrip.ibu.framework.common.AppInitCountDownManager;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.storage.persistent.preference.Sesistent;
import com.ctrip.ibu.storage.persistent.preference.SesistentFactory;
import com.ctrip.ibu.utility.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IBURtlManager {
    public static final String TAG = "IBURtlManager";
    public static final String TAG_MODE = "rtl";
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile IBURtlManager ibuRtlManager;
    private boolean isRtlOpen;
    /**
     * Assigned during the first getInstance call. Every setRtlOpen caller must already hold an
     * instance, so the store is set before it is written to.
     */
    private static Sesistent obtain;

    private IBURtlManager() {
    }

    public static IBURtlManager getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14120, new Class[0]);
        if (proxyResult.isSupported) {
            return (IBURtlManager) proxyResult.result;
        }

        if (ibuRtlManager == null) {
            synchronized (IBURtlManager.class) {
                if (ibuRtlManager == null) {
                    // The instance is fully filled in as a local before it is published to the
                    // volatile field, so other threads never see it with the saved flag unread.
                    IBURtlManager manager = new IBURtlManager();
                    obtain = SesistentFactory.obtain(ContextHolder.sContext, TAG);
                    manager.isRtlOpen = obtain.getBoolean(TAG_MODE, false);
                    ibuRtlManager = manager;
                    // Runs once, after the instance is published, on the thread that built it.
                    AppInitCountDownManager.get().ensureAllTaskCompleteBeforeActivityOnCreate();
                }
            }
        }
        return ibuRtlManager;
    }

    public static boolean isRtl(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 14121, new Class[]{Context.class});
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // Both conditions must hold: the app declares RTL support in its manifest, and the
        // context's configuration currently lays out right to left.
        boolean supportsRtl = (ContextHolder.sContext.getApplicationInfo().flags & ApplicationInfo.FLAG_SUPPORTS_RTL) == ApplicationInfo.FLAG_SUPPORTS_RTL;
        boolean isRtl = context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        return supportsRtl && isRtl;
    }

    public boolean isRtlOpen() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14118, new Class[0]);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // The saved toggle is checked first. Otherwise a current language code of "ar", in any
        // letter case, also counts as open, so setRtlOpen(false) cannot turn RTL off for Arabic.
        return isRtlOpen || IBULocaleManager.getInstance().getCurrentLocale().getLauangeCode().equalsIgnoreCase("ar");
    }

    public void setRtlOpen(boolean rtlOpen) {
        if (PatchProxy.proxy(new Object[]{new Byte(rtlOpen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14119, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }

        isRtlOpen = rtlOpen;
        obtain.putBoolean(TAG_MODE, rtlOpen);
    }
}
