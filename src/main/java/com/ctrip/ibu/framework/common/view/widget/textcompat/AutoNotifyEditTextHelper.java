/*
 * Tracks whether a press on an EditText landed on its end icon and, when that view then clicks or
 * gains focus, runs the Interaction callback and an optional click listener. onTouchEvent records
 * the current selection and, on ACTION_DOWN, sets isClickInIcon; performClick or onFocusChanged
 * consume that flag. setIcon must run before any touch, because the hit test reads the icon's
 * intrinsic size without a null check. showIcon and hideIcon place the icon in the end compound
 * slot or clear that slot.
 */
package com.ctrip.ibu.framework.common.view.widget.textcompat;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.ctrip.ibu.framework.common.rtl.IBURtlManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AutoNotifyEditTextHelper {
    private static final int CLICK_PADDING = 20;
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean isClickInIcon;
    private View.OnClickListener mIconClickListener;
    private Drawable mIconDrawable;
    private Rect mIconRect;
    private Interaction mInteraction;
    private EditText mEditText;

    /**
     * Margin added to every side of the rectangle built by updateRect; with the default of 20, a
     * 40-wide icon gives an 80-wide rectangle.
     */
    private int mExpandAreaPadding = CLICK_PADDING;

    // 给editText点击去调用AutoNotifyEditText.onTouchEvent 获取不到的光标位置
    private int mPreSelectionStart;
    private int mPreSelectionEnd;

    public AutoNotifyEditTextHelper(EditText editText, Interaction interaction) {
        mEditText = editText;
        mInteraction = interaction;
    }

    /**
     * Builds the icon rectangle in scrolled content coordinates: the view's right edge less the
     * right padding and the icon width, centred vertically in the compound-padded content area.
     * Example: width 500, right padding 20, a 40x40 icon and no scroll give left 440; a content
     * height of 60 with top compound padding 10 gives top 20; with the margin of 20 the rectangle
     * is (420,0)-(500,80).
     */
    private void updateRect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15511, new Class[0]).isSupported) {
            return;
        }
        if (mIconRect == null) {
            mIconRect = new Rect();
        }
        final int height = (mEditText.getBottom() - mEditText.getTop()) - mEditText.getCompoundPaddingBottom() - mEditText.getCompoundPaddingTop();
        // The icon bounds.
        Rect iconBounds = new Rect();
        mIconDrawable.copyBounds(iconBounds);
        int centeredLeft = mEditText.getScrollX() + mEditText.getRight() - mEditText.getLeft() - mEditText.getPaddingRight() - iconBounds.width();
        int centeredTop = mEditText.getScrollY() + mEditText.getCompoundPaddingTop() + (height - iconBounds.height()) / 2;

        mIconRect.left = centeredLeft - mExpandAreaPadding;
        mIconRect.right = centeredLeft + mIconDrawable.getIntrinsicWidth() + mExpandAreaPadding;
        mIconRect.top = centeredTop - mExpandAreaPadding;
        mIconRect.bottom = centeredTop + mIconDrawable.getIntrinsicHeight() + mExpandAreaPadding;
    }

    public boolean clickInIcon() {
        return isClickInIcon;
    }

    public Drawable getIcon() {
        return mIconDrawable;
    }

    public int getPreSelectionEnd() {
        return mPreSelectionEnd;
    }

    public int getPreSelectionStart() {
        return mPreSelectionStart;
    }

    public void hideIcon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15509, new Class[0]).isSupported) {
            return;
        }
        Drawable[] compoundDrawables = mEditText.getCompoundDrawablesRelative();
        // Index 2 of the relative array is the end slot; reapplying all four drawables keeps the
        // start, top and bottom ones in place.
        compoundDrawables[2] = null;
        mEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                compoundDrawables[0],
                compoundDrawables[1],
                compoundDrawables[2],
                compoundDrawables[3]
        );
    }

    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (PatchProxy.proxy(new Object[]{new Byte(focused ? (byte) 1 : (byte) 0), new Integer(direction), previouslyFocusedRect}, this, changeQuickRedirect, false, 15505, new Class[]{Boolean.TYPE, Integer.TYPE, Rect.class}).isSupported) {
            return;
        }
        // The flag was set on ACTION_DOWN, so gaining focus from a press on the icon fires the
        // icon action.
        if (focused && isClickInIcon) {
            performClick();
        }
    }

    public void onTouchEvent(MotionEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 15504, new Class[]{MotionEvent.class}).isSupported) {
            return;
        }
        // Recorded on every event, before the caller's superclass handling, so
        // getPreSelectionStart and getPreSelectionEnd give the selection as it was before this
        // touch.
        mPreSelectionEnd = mEditText.getSelectionEnd();
        mPreSelectionStart = mEditText.getSelectionStart();
        // Only ACTION_DOWN updates the flag, and later move or up events leave that decision in
        // place. For x, with width 500, end padding 20 and a 40-wide icon, LTR accepts 440 < x <
        // 480 and RTL accepts 20 < x < 60.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The end icon sits at the left edge in RTL and at the right edge otherwise
            boolean xCheck = IBURtlManager.isRtl(mEditText.getContext()) ?
                    (event.getX() < mEditText.getPaddingEnd() + mIconDrawable.getIntrinsicWidth() &&
                            event.getX() > mEditText.getPaddingEnd()) :
                    (event.getX() > mEditText.getWidth() - mEditText.getPaddingEnd() - mIconDrawable.getIntrinsicWidth() &&
                            event.getX() < mEditText.getWidth() - mEditText.getPaddingEnd());
            // The icon band is centred between the top and bottom padding, with strict bounds.
            // Example: height 100, padding 10 at top and bottom and a 40-tall icon give 30 < y <
            // 70.
            boolean yCheck = event.getY() > (mEditText.getHeight() + mEditText.getPaddingTop() - mEditText.getPaddingBottom() - mIconDrawable.getIntrinsicHeight()) / 2f &&
                    event.getY() < (mEditText.getHeight() + mEditText.getPaddingTop() - mEditText.getPaddingBottom() + mIconDrawable.getIntrinsicHeight()) / 2f;
            // precondition() is evaluated first and short-circuits the coordinate checks, so while
            // it returns false no press counts as an icon hit.
            isClickInIcon = mInteraction.precondition() && xCheck && yCheck;
        }

    }

    public void performClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15503, new Class[0]).isSupported) {
            return;
        }
        // notifyEvent runs before the listener, which receives the EditText. Clearing the flag
        // afterwards means a focus gain and a click from one press fire the action at most once.
        if (isClickInIcon) {
            mInteraction.notifyEvent();
            if (mIconClickListener != null) {
                mIconClickListener.onClick(mEditText);
            }
            isClickInIcon = false;
        }
    }

    public void setExpandAreaPadding(int padding) {
        mExpandAreaPadding = padding;
    }

    public void setIcon(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 15507, new Class[]{Drawable.class}).isSupported) {
            return;
        }
        mIconDrawable = drawable;
        // Bounds are set to the intrinsic size so that copyBounds in updateRect sees the real
        // width and height; a null drawable throws here.
        mIconDrawable.setBounds(
                0,
                0,
                mIconDrawable.getIntrinsicWidth(),
                mIconDrawable.getIntrinsicHeight()
        );
    }

    public void setIcon(int resId) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 15506, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        // Resolves the resource with the view's context and delegates, so the same bounds rule
        // applies.
        setIcon(ContextCompat.getDrawable(mEditText.getContext(), resId));
    }

    public void setIconClickListener(View.OnClickListener listener) {
        mIconClickListener = listener;
    }

    public void showIcon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15508, new Class[0]).isSupported) {
            return;
        }
        Drawable[] compoundDrawables = mEditText.getCompoundDrawablesRelative();
        // Puts the current icon in the end slot while keeping the other three drawables.
        compoundDrawables[2] = mIconDrawable;
        mEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                compoundDrawables[0],
                compoundDrawables[1],
                compoundDrawables[2],
                compoundDrawables[3]
        );
    }

    /**
     * Returns false when there is no icon. Otherwise it rebuilds the rectangle on each call, so
     * the current scroll and padding are used, and tests the point with left and top edges
     * inclusive and right and bottom exclusive.
     */
    private boolean clickInIcon(int x, int y) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, 15510, new Class[]{Integer.TYPE, Integer.TYPE});
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        if (mIconDrawable == null) {
            return false;
        }
        updateRect();
        return mIconRect.contains(x, y);
    }

    /**
     * Implemented by the host view: precondition gates whether a press can hit the icon, and
     * notifyEvent is called first when an icon click fires.
     */
    public interface Interaction {
        void notifyEvent();

        boolean precondition();
    }
}
