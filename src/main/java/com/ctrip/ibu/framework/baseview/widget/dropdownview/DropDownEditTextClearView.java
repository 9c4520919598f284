/*
 * An edit text that shows a clear icon in its end compound-drawable slot only while it has focus
 * and holds text, and empties itself when a touch is released on that icon. init loads, sizes and
 * hides the icon, makes the view its own focus listener and widens the end padding. Focus changes
 * and text changes both call setClearIcon to show or hide the icon. onTextChanged also passes the
 * new text to an optional DropDownTextChangeListener. onTouchEvent hit-tests the release point
 * against the icon's box, mirrored for right-to-left layouts.
 */
package com.ctrip.ibu.framework.baseview.widget.dropdownview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.rtl.IBURtlManager;
import com.ctrip.ibu.framework.util.DimenUtil;
import com.ctrip.ibu.utility.ViewUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public class DropDownEditTextClearView extends DropDownEditTextView implements View.OnFocusChangeListener,
        TextWatcher {
    /**
     * Passed through DimenUtil.sp2px for the icon bounds.
     */
    private static final int CLOSE_ICON_SIZE_DP = 14;
    /**
     * The touch band is 21 units tall, 7 more than the icon, so it is easier to hit.
     */
    private static final int CLOSE_CLICKABLE_AREA_SIZE_DP = CLOSE_ICON_SIZE_DP + 7;
    public static ChangeQuickRedirect changeQuickRedirect;
    private Drawable mClearDrawable;
    private DropDownTextChangeListener mDropDownTextChangeListener;

    public DropDownEditTextClearView(Context context) {
        super(context);
        init();
    }

    public DropDownEditTextClearView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // When PatchProxy reports the call as supported, the body is skipped; the other methods
        // with a PatchProxy call follow the same pattern.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7701, new Class[0]).isSupported) {
            return;
        }
        mClearDrawable = getResources().getDrawable(R.drawable.ibu_baseview_icon_text_input_close);
        setClearIcon(false);
        // setCompoundDrawablesRelative draws with the drawable's current bounds, so without these
        // bounds the icon would draw at zero size.
        mClearDrawable.setBounds(0, 0, DimenUtil.sp2px(getContext(), CLOSE_ICON_SIZE_DP),
                DimenUtil.sp2px(getContext(), CLOSE_ICON_SIZE_DP));
        // A later setOnFocusChangeListener call would replace this one and stop the icon from
        // updating on focus.
        setOnFocusChangeListener(this);

        // Reserve room at the end for the clear icon
        if (getPaddingEnd() < ViewUtil.dp2px(getContext(), 20)) {
            // Padding is only raised, never lowered: an end padding of 8dp becomes 20dp, while
            // 24dp is kept.
            setPaddingRelative(
                    getPaddingStart(),
                    getPaddingTop(),
                    ViewUtil.dp2px(getContext(), 20),
                    getPaddingBottom()
            );
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 7703, new Class[]{View.class, boolean.class}).isSupported) {
            return;
        }
        if (hasFocus) {
            // On gaining focus the icon appears only if text is already present.
            setClearIcon(getText().length() > 0);
        } else {
            setClearIcon(false);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this,
                changeQuickRedirect, false, 7704,
                new Class[]{CharSequence.class, int.class, int.class, int.class}).isSupported) {
            return;
        }
        super.onTextChanged(s, start, before, count);
        // isFocused keeps a setText on an unfocused view from showing the icon.
        setClearIcon(s.length() > 0 && isFocused());
        if (mDropDownTextChangeListener != null) {
            // Fires on every change, including the empty string after the icon is tapped.
            mDropDownTextChangeListener.onDropDownTextChange(s.toString());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 7705,
                new Class[]{MotionEvent.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Slot 2 is the end slot, where setClearIcon(true) puts the icon.
        if (getCompoundDrawablesRelative()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                boolean isInnerWidth;
                if (!IBURtlManager.isRtl(getContext())) {
                    // The band uses the icon's intrinsic width, e.g. width 300, end padding 60,
                    // icon 42 gives x between 198 and 240.
                    isInnerWidth = event.getX() > (getWidth() - getPaddingEnd() - mClearDrawable.getIntrinsicWidth()) &&
                            (event.getX() < ((getWidth() - getPaddingEnd())));
                } else {
                    // In RTL the end side is on the left, so the same example gives x between 60
                    // and 102.
                    isInnerWidth = event.getX() < (getPaddingEnd() + mClearDrawable.getIntrinsicWidth()) &&
                            (event.getX() > getPaddingEnd());
                }
                // Clickable area is vertically centred within the content area
                final float top = getHeight() + getPaddingTop() - getPaddingBottom();
                // For height 120 with top and bottom padding 10, top is 120 and a 63-pixel band
                // gives y between 28.5 and 91.5.
                boolean isInnerHeight = event.getY() > ((top - DimenUtil.sp2px(getContext(), CLOSE_CLICKABLE_AREA_SIZE_DP)) / 2)
                        && (event.getY() < ((top + DimenUtil.sp2px(getContext(), CLOSE_CLICKABLE_AREA_SIZE_DP)) / 2));
                if (isInnerWidth && isInnerHeight) {
                    // This runs onTextChanged, which hides the icon and notifies the listener.
                    setText("");
                }
            }
        }
        // The event still reaches the base view, so normal touch handling runs even after
        // clearing.
        return super.onTouchEvent(event);
    }

    public void setClearIcon(boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                7702, new Class[]{boolean.class}).isSupported) {
            return;
        }
        // Despite its name, this fills the relative end slot, which is on the left in RTL.
        Drawable rightDrawable = show ? mClearDrawable : null;
        Drawable[] drawables = getCompoundDrawablesRelative();
        // The start, top and bottom drawables are kept as they are.
        setCompoundDrawablesRelative(drawables[0],
                drawables[1], rightDrawable, drawables[3]);
    }

    public void setOnDropDownTextChangeListener(DropDownTextChangeListener dropDownTextChangeListener) {
        // Passing null turns off the callback.
        this.mDropDownTextChangeListener = dropDownTextChangeListener;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Receives the full text as a String after each change.
     */
    public interface DropDownTextChangeListener {
        void onDropDownTextChange(String str);
    }

}
