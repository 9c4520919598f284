/*
 * Makes accessibility services describe any host view it is attached to as a Button, keeping the
 * platform's default node info and replacing only its class name.
 */
package com.ctrip.ibu.framework.common.accessibility.delegate;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ButtonAccessibilityDelegate extends View.AccessibilityDelegate {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onInitializeAccessibilityNodeInfo(@NonNull View host, @NonNull AccessibilityNodeInfo info) {
        if (PatchProxy.proxy(new Object[]{host, info}, this, changeQuickRedirect, false, 12674, new Class[]{View.class, AccessibilityNodeInfo.class}).isSupported) {
            return;
        }
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Set after the super call so the default setup cannot overwrite the Button class name.
        info.setClassName(Button.class.getName());
    }
}
