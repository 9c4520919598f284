/*
 * Fluent builder for an Android Bundle. instance() wraps a new empty Bundle and instance(Bundle)
 * wraps the caller's Bundle itself. Each put method writes straight into that Bundle and returns
 * this so calls can be chained, and toBunddle hands back the same object. Because nothing is
 * copied, puts made after toBunddle, or on a helper built from an existing Bundle, are visible to
 * every holder of that Bundle.
 */
package com.ctrip.ibu.framework.common.util;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;

public class BundleHelper {
    private BundleHelper() {
        mBundle = new Bundle();
    }

    /**
     * The bundle is stored by reference, not copied.
     */
    private BundleHelper(@NonNull Bundle bundle) {
        mBundle = bundle;
    }

    public static BundleHelper instance() {
        // If a Robust patch is installed in changeQuickRedirect, the patched result is returned
        // instead of running this body; every proxied method here follows that pattern.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14278, new Class[0]);
        if (result.isSupported) {
            return (BundleHelper) result.result;
        }
        return new BundleHelper();
    }

    public static BundleHelper instance(@NonNull Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bundle}, null, changeQuickRedirect, true, 14279, new Class[]{Bundle.class});
        if (result.isSupported) {
            return (BundleHelper) result.result;
        }
        return new BundleHelper(bundle);
    }

    public BundleHelper putCharSequenceArrayList(@Nullable String key, @Nullable ArrayList<CharSequence> value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 14280, new Class[]{String.class, ArrayList.class});
        if (result.isSupported) {
            return (BundleHelper) result.result;
        }
        mBundle.putCharSequenceArrayList(key, value);
        return this;
    }

    public BundleHelper putSerializable(@Nullable String key, @Nullable Serializable value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 14281, new Class[]{String.class, Serializable.class});
        if (result.isSupported) {
            return (BundleHelper) result.result;
        }
        mBundle.putSerializable(key, value);
        return this;
    }

    public BundleHelper putBoolean(@Nullable String key, boolean value) {
        // The boolean goes to the patch proxy boxed as a Byte, 1 for true and 0 for false, while
        // the Class array still declares boolean.class.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14282, new Class[]{String.class, boolean.class});
        if (result.isSupported) {
            return (BundleHelper) result.result;
        }
        mBundle.putBoolean(key, value);
        return this;
    }

    public BundleHelper putString(@Nullable String key, @Nullable String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 14283, new Class[]{String.class, String.class});
        if (result.isSupported) {
            return (BundleHelper) result.result;
        }
        mBundle.putString(key, value);
        return this;
    }

    /**
     * Returns the wrapped Bundle itself, not a snapshot of it.
     */
    public Bundle toBunddle() {
        return mBundle;
    }

    private Bundle mBundle;
    public static ChangeQuickRedirect changeQuickRedirect;
}
