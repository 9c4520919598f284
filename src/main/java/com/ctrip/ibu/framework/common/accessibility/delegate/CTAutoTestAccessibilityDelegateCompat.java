/*
 * Wraps an existing AccessibilityDelegateCompat so that a view's accessibility node also carries a
 * view id resource name taken from an automation key. The original delegate fills the node first,
 * or the default behaviour does when no delegate is given, and the key is written last.
 * updateAutoTestKey changes the key used by later node initializations.
 */
package com.ctrip.ibu.framework.common.accessibility.delegate;

import android.text.TextUtils;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Objects;

/**
 * description: wrapper AccessibilityDelegateCompat to set view id
 */
public class CTAutoTestAccessibilityDelegateCompat extends AccessibilityDelegateCompat {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String autoTestKey;
    private final AccessibilityDelegateCompat mOriginDelegateCompat;
    public CTAutoTestAccessibilityDelegateCompat(AccessibilityDelegateCompat originDelegateCompat, String autoTestKey) {
        this.autoTestKey = autoTestKey;
        mOriginDelegateCompat = originDelegateCompat;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // When the static changeQuickRedirect hook claims this call, the whole body is skipped,
        // including the wrapped delegate.
        if (PatchProxy.proxy(new Object[]{host, info}, this, changeQuickRedirect, false, 12675,
                new Class[]{View.class, AccessibilityNodeInfoCompat.class}).isSupported) {
            return;
        }
        if (mOriginDelegateCompat != null) {
            mOriginDelegateCompat.onInitializeAccessibilityNodeInfo(host, info);
        } else {
            super.onInitializeAccessibilityNodeInfo(host, info);
        }
        // A null or empty key leaves untouched whatever id the delegate set.
        if (!TextUtils.isEmpty(autoTestKey)) {
            info.setViewIdResourceName(autoTestKey);
        }
    }

    public void updateAutoTestKey(String newKey) {
        if (PatchProxy.proxy(new Object[]{newKey}, this, changeQuickRedirect, false,
                12676, new Class[]{String.class}).isSupported) {
            return;
        }
        // The new key takes effect the next time the node info is built; nothing is refreshed
        // here.
        if (!Objects.equals(this.autoTestKey, newKey)) {
            this.autoTestKey = newKey;
        }
    }
}
