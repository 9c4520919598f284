/*
 * Supplies the font scale for map text and a button role for views read by accessibility services.
 * getMapTextFontScale takes the system font scale and caps it at 1.3. It uses 1 instead when
 * CTMapConfig reports dynamic type as unsupported or the configuration cannot be read.
 * setViewAccessibilityButton installs a delegate that reports the view as a Button.
 */
package ctrip.android.map.util;

import android.view.View;
import android.widget.Button;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.map.CTMapConfig;
import ctrip.foundation.FoundationContextHolder;

public class CTMapAccessibilityUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static float getCurrentFontScale() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 44778, new Class[0]);
//如果是bugfix并有补丁，将从补丁方法内部开始执行并返回。否则继续向下走
        if (proxyResult.isSupported) {
            return (float) (Float) proxyResult.result;
        }

        // Checked before the configuration, so with dynamic type off the text stays at its base
        // size regardless of system settings.
        if (!userDynamicTextSize()) {
            return 1f;
        }
        try {
            // A null FoundationContextHolder.context throws here and is caught below, giving a
            // scale of 1.
            float scale = FoundationContextHolder.context.getResources().getConfiguration().fontScale;
            return scale;
        } catch (Exception exception) {
            return 1f;
        }
    }

    public static float getMapTextFontScale() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 44776, new Class[0]);
//如果是bugfix并有补丁，将从补丁方法内部开始执行并返回。否则继续向下走
        if (proxyResult.isSupported) {
            return (float) (Float) proxyResult.result;
        }

        float fontScale = getCurrentFontScale();
        // 字体缩放上限为 1.3
        if (fontScale > 1.3f) {
            return 1.3f;
        }
        return fontScale;
    }

    public static void setViewAccessibilityButton(View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 44779, new Class[]{View.class});
//如果是bugfix并有补丁，将从补丁方法内部开始执行并返回。否则继续向下走
        if (proxyResult.isSupported) {
            return;
        }

        if (view != null) {
            // Setting a delegate replaces any delegate the view already had.
            ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onInitializeAccessibilityNodeInfo(View v, AccessibilityNodeInfoCompat info) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, info}, this, changeQuickRedirect, false, 44780, new Class[]{View.class, AccessibilityNodeInfoCompat.class});
//如果是bugfix并有补丁，将从补丁方法内部开始执行并返回。否则继续向下走
                    if (proxyResult.isSupported) {
                        return;
                    }

                    // The default node info is filled first, so only the class name is overridden;
                    // screen readers then announce the view as a button.
                    super.onInitializeAccessibilityNodeInfo(v, info);
                    info.setClassName(Button.class.getName());
                }
            });
        }
    }

    private static boolean userDynamicTextSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 44777, new Class[0]);
//如果是bugfix并有补丁，将从补丁方法内部开始执行并返回。否则继续向下走
        if (proxyResult.isSupported) {
            return (boolean) (Boolean) proxyResult.result;
        }

        return CTMapConfig.isDynamicTypeFontSupported();
    }
}
