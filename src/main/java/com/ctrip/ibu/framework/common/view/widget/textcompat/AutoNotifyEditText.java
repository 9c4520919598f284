/*
 * An abstract edit text that forwards its touch, click and focus callbacks to an
 * AutoNotifyEditTextHelper, which decides whether a press landed on the end icon and, if so, calls
 * back into this view's Interaction methods and any icon listener. The constructors build the
 * helper through init, passing this view as both the edited text and the Interaction, so
 * subclasses supply notifyEvent and precondition. Icon setters and show or hide calls are passed
 * unchanged to the helper.
 */
package com.ctrip.ibu.framework.common.view.widget.textcompat;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ctrip.ibu.localization.shark.widget.I18nEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class AutoNotifyEditText extends I18nEditText implements AutoNotifyEditTextHelper.Interaction {
    /**
     * Each method passes its arguments to PatchProxy.proxy with this field first; when the result
     * reports isSupported, the method returns that result, or nothing, and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created only in init, which the proxy can skip, and still null if any override runs while
     * the superclass constructor is executing, so every forwarding method checks it before use.
     */
    protected AutoNotifyEditTextHelper mHelper;

    public AutoNotifyEditText(Context context) {
        super(context);
        init();
    }

    public AutoNotifyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoNotifyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15492, new Class[0]).isSupported) {
            return;
        }
        mHelper = new AutoNotifyEditTextHelper(this, this);
    }

    public Drawable getIcon() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15498,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (Drawable) proxyResult.result;
        }
        return mHelper != null ? mHelper.getIcon() : null;
    }

    public void hideIcon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15500, new Class[0]).isSupported) {
            return;
        }
        if (mHelper != null) mHelper.hideIcon();
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (PatchProxy.proxy(new Object[]{new Byte(focused ? (byte) 1 : (byte) 0), new Integer(direction), previouslyFocusedRect}, this, changeQuickRedirect, false, 15495, new Class[]{Boolean.TYPE, Integer.TYPE, Rect.class}).isSupported) {
            return;
        }
        // The superclass handles focus first; the helper then fires the icon action if the press
        // that brought focus was on the icon, so the first tap on an unfocused field still
        // triggers it.
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (mHelper != null) {
            mHelper.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 15494,
                new Class[]{MotionEvent.class});
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // The helper runs before super so it records the selection before the superclass handling
        // can move the cursor, and it sets its icon-hit flag on ACTION_DOWN.
        if (mHelper != null) {
            mHelper.onTouchEvent(event);
        }

        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15493,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // The icon action runs before the normal click; the helper clears its flag after firing,
        // so a click that follows a focus-triggered action does not fire it a second time.
        if (mHelper != null) {
            mHelper.performClick();
        }
        return super.performClick();
    }

    public void setExpandAreaPadding(int padding) {
        if (PatchProxy.proxy(new Object[]{new Integer(padding)}, this, changeQuickRedirect, false, 15502, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        if (mHelper != null) {
            // The helper only stores this value; it widens the rectangle built by updateRect and
            // does not affect the ACTION_DOWN hit test.
            mHelper.setExpandAreaPadding(padding);
        }
    }

    public void setIcon(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 15497, new Class[]{Drawable.class}).isSupported) {
            return;
        }
        if (mHelper != null) mHelper.setIcon(drawable);
    }

    public void setIcon(int resId) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 15496, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        if (mHelper != null) {
            mHelper.setIcon(resId);
        }
    }

    public void setIconClickListener(View.OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 15501, new Class[]{View.OnClickListener.class}).isSupported) {
            return;
        }
        if (mHelper != null) {
            mHelper.setIconClickListener(listener);
        }
    }

    public void showIcon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15499, new Class[0]).isSupported) {
            return;
        }
        if (mHelper != null) mHelper.showIcon();
    }
}
