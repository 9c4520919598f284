/*
 * Wraps Android accessibility calls for views: most setters act only while a screen reader is
 * running, which isScreenReaderActive decides from a lazily cached AccessibilityManager, while
 * announce and setTraversalOrder act whenever the view is non-null. The description, button and
 * info setters first make the view reachable by the screen reader, then attach a description or a
 * delegate that rewrites its node info. The font-scale methods pass a cap to IMTextView instances
 * and can walk a view tree. Each static method except markAsHeading first consults the Robust
 * PatchProxy and returns the proxied result instead when it reports the call as supported.
 */
package accessibility;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imlib.sdk.utils.BaseContextUtil;
import ctrip.android.kit.widget.IMTextView;

import app.accessibility2.FontScaleManager;

public class AccessibilityHelper {
    /**
     * Volatile so the double-checked locking in getAccessibilityManager publishes a fully assigned
     * reference to other threads; it stays null until first use.
     */
    private static volatile AccessibilityManager accessibilityManager = null;
    /**
     * Patch redirect passed to every PatchProxy.proxy call in this class; the proxied path is
     * taken only when the result reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Speaks content through the view's own announceForAccessibility; unlike most setters here it
     * is not gated on isScreenReaderActive, and a null view is ignored.
     */
    public static void announce(View view, @NonNull String content) {
        if (PatchProxy.proxy(new Object[]{view, content}, null, changeQuickRedirect, true, 43283, new Class[]{View.class, String.class}).isSupported || view == null) {
            return;
        }
        view.announceForAccessibility(content);
    }

    /**
     * Static-only helper, so instances are not created.
     */
    private AccessibilityHelper() {
    }

    /**
     * Fetches the manager once from the application context: the unsynchronized null check skips
     * the lock on later calls, and the second check inside the lock stops two racing threads from
     * both assigning it.
     */
    private static AccessibilityManager getAccessibilityManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43275, new Class[0]);
        if (result.isSupported) {
            return (AccessibilityManager) result.result;
        }
        if (accessibilityManager == null) {
            synchronized (AccessibilityHelper.class) {
                if (accessibilityManager == null) {
                    accessibilityManager = (AccessibilityManager) BaseContextUtil.getApplicationContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
                }
            }
        }
        return accessibilityManager;
    }

    /**
     * Reads the user's text-size multiplier from the context's current configuration; context is
     * dereferenced directly, so it must be non-null.
     */
    public static float getFontScale(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 43285, new Class[]{Context.class});
        if (result.isSupported) {
            return ((Float) result.result).floatValue();
        }
        return context.getResources().getConfiguration().fontScale;
    }

    /**
     * True only when accessibility is enabled and touch exploration is also on, so an enabled
     * service without touch exploration counts as inactive and the gated setters below do nothing.
     */
    public static boolean isScreenReaderActive() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43276, new Class[0]);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        AccessibilityManager manager = getAccessibilityManager();
        return manager.isEnabled() && manager.isTouchExplorationEnabled();
    }

    /**
     * Sets only the content description, leaving focusability as it was; skipped for a null view
     * or when no screen reader is active.
     */
    public static void setDescription(View view, @NonNull String description) {
        if (!PatchProxy.proxy(new Object[]{view, description}, null, changeQuickRedirect, true, 43280, new Class[]{View.class, String.class}).isSupported && view != null && isScreenReaderActive()) {
            view.setContentDescription(description);
        }
    }

    /**
     * Makes the view reachable by the screen reader: regular focusability, screen-reader
     * focusability on API 28+ only, and importance YES so the view is not pruned from the
     * accessibility tree.
     */
    public static void enableAccessibilityFocus(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 43278, new Class[]{View.class}).isSupported && view != null && isScreenReaderActive()) {
            view.setFocusable(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                view.setScreenReaderFocusable(true);
            }
            view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    /**
     * Combines enableAccessibilityFocus with a content description; the inner call repeats the
     * null and screen-reader checks, which hold because they were just passed here.
     */
    public static void setAccessibleDescription(View view, @NonNull String description) {
        if (!PatchProxy.proxy(new Object[]{view, description}, null, changeQuickRedirect, true, 43279, new Class[]{View.class, String.class}).isSupported && view != null && isScreenReaderActive()) {
            enableAccessibilityFocus(view);
            view.setContentDescription(description);
        }
    }

    /**
     * Not gated on the screen-reader check: before=true makes this view be traversed before the
     * view with resId, false makes it be traversed after that view.
     */
    public static void setTraversalOrder(View view, @NonNull boolean before, @IdRes @NonNull int resId) {
        if (PatchProxy.proxy(new Object[]{view, new Byte(before ? (byte) 1 : (byte) 0), new Integer(resId)}, null, changeQuickRedirect, true, 43284, new Class[]{View.class, Boolean.TYPE, Integer.TYPE}).isSupported || view == null) {
            return;
        }
        if (before) {
            view.setAccessibilityTraversalBefore(resId);
        } else {
            view.setAccessibilityTraversalAfter(resId);
        }
    }

    /** Marks the view as a heading for screen readers (API 28 and later), e.g. a dialog's title. */
    public static void markAsHeading(View view) {
        // Also skipped for a null view or when no screen reader is active.
        if (view != null && isScreenReaderActive() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view.setAccessibilityHeading(true);
        }
    }

    /**
     * Reverses only part of the setters above: the description and, on API 28+, screen-reader
     * focusability; regular focusability, clickability and any delegate set by setAccessibleButton
     * or setAccessibleInfo stay as they were.
     */
    public static void clearAccessibility(View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 43277, new Class[]{View.class}).isSupported) {
            return;
        }
        if (view != null && isScreenReaderActive()) {
            view.setContentDescription(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                view.setScreenReaderFocusable(false);
            }
            // TextViews keep their importance setting. Any other view is marked
            // IMPORTANT_FOR_ACCESSIBILITY_NO.
            if (!(view instanceof TextView)) {
                view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
        }
    }

    /**
     * An IMTextView gets the cap directly and is never descended into, while a ViewGroup is walked
     * only when recursive is true. Example: a layout holding a nested group with two IMTextViews
     * reaches both when recursive=true; with recursive=false the call does nothing. The whole
     * method is skipped while FontScaleManager reports scaling disabled.
     */
    private static void applyMaxFontScale(View view, Float maxScale, Boolean recursive) {
        if (PatchProxy.proxy(new Object[]{view, maxScale, recursive}, null, changeQuickRedirect, true, 43289, new Class[]{View.class, Float.class, Boolean.class}).isSupported || !FontScaleManager.INSTANCE.isFontScalingEnabled()) {
            return;
        }
        try {
            if (view instanceof IMTextView) {
                ((IMTextView) view).setMaxFontScale(maxScale);
            } else if (recursive.booleanValue() && (view instanceof ViewGroup)) {
                int childCount = ((ViewGroup) view).getChildCount();
                for (int i = 0; i < childCount; i++) {
                    // Children recurse with TRUE, so once descent starts it covers the whole
                    // subtree.
                    applyMaxFontScale(((ViewGroup) view).getChildAt(i), maxScale, Boolean.TRUE);
                }
            }
        } catch (Exception e) {
            // Failures are logged and not rethrown, so callers never see an exception from font
            // capping.
            LogUtil.e("CTAccessibleManger", "setMaxFontSizeMultiplier 失败：" + e.getMessage());
        }
    }

    /**
     * Attaches a delegate that makes screen readers report the view as a Button; buttonLabel
     * replaces the node description only when non-empty, otherwise the view's own description is
     * kept. The new delegate replaces any earlier one on the view, including one set by
     * setAccessibleInfo.
     */
    public static void setAccessibleButton(View view, @Nullable String buttonLabel) {
        if (!PatchProxy.proxy(new Object[]{view, buttonLabel}, null, changeQuickRedirect, true, 43281, new Class[]{View.class, String.class}).isSupported && view != null && isScreenReaderActive()) {
            enableAccessibilityFocus(view);
            view.setClickable(true);
            view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    if (!PatchProxy.proxy(new Object[]{host, info}, this, changeQuickRedirect, false, 43290, new Class[]{View.class, AccessibilityNodeInfo.class}).isSupported) {
                        // The default delegate fills the node first so the overrides below are
                        // applied on top of it.
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        if (!TextUtils.isEmpty(buttonLabel)) {
                            info.setContentDescription(buttonLabel);
                        }
                        info.setClassName(Button.class.getName());
                    }
                }
            });
        }
    }

    /**
     * Caps IMTextView font scale at 1.3; includeSubviews decides whether a ViewGroup's descendants
     * are visited.
     */
    public static void setLargeFontScale(View view, @NonNull boolean includeSubviews) {
        if (!PatchProxy.proxy(new Object[]{view, new Byte(includeSubviews ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 43288, new Class[]{View.class, Boolean.TYPE}).isSupported) {
            applyMaxFontScale(view, Float.valueOf(1.3f), Boolean.valueOf(includeSubviews));
        }
    }

    /**
     * Same as setFontScale with includeSubviews false, so only a view that is itself an IMTextView
     * is affected.
     */
    public static void resetFontScale(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 43286, new Class[]{View.class}).isSupported) {
            setFontScale(view, false);
        }
    }

    /**
     * Same walk as setLargeFontScale but with a cap of 1.001.
     */
    public static void setFontScale(View view, @NonNull boolean includeSubviews) {
        if (!PatchProxy.proxy(new Object[]{view, new Byte(includeSubviews ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 43287, new Class[]{View.class, Boolean.TYPE}).isSupported) {
            applyMaxFontScale(view, Float.valueOf(1.001f), Boolean.valueOf(includeSubviews));
        }
    }

    /**
     * Like setAccessibleButton, but description, class name and hint are each applied to the node
     * only when non-empty, so null leaves the default value in place.
     */
    public static void setAccessibleInfo(View view, @Nullable String contentDescription, @Nullable CharSequence className, @Nullable String hintText) {
        if (!PatchProxy.proxy(new Object[]{view, contentDescription, className, hintText}, null, changeQuickRedirect, true, 43282, new Class[]{View.class, String.class, CharSequence.class, String.class}).isSupported && view != null && isScreenReaderActive()) {
            enableAccessibilityFocus(view);
            view.setClickable(true);
            view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    if (!PatchProxy.proxy(new Object[]{host, info}, this, changeQuickRedirect, false, 43291, new Class[]{View.class, AccessibilityNodeInfo.class}).isSupported) {
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        if (!TextUtils.isEmpty(contentDescription)) {
                            info.setContentDescription(contentDescription);
                        }
                        if (!TextUtils.isEmpty(className)) {
                            info.setClassName(className);
                        }
                        // setHintText exists only from API 26, so on older versions the hint is
                        // dropped.
                        if (!TextUtils.isEmpty(hintText) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            info.setHintText(hintText);
                        }
                    }
                }
            });
        }
    }
}
