/*
 * An autocomplete text field with an end-side clear icon that also supports several focus
 * listeners. showClearIcon and hideClearIcon add or remove the icon; the owning view calls them as
 * the text changes. A touch listener empties the text when a finger lifts within the icon's strip
 * at the end of the field. setRightDrawable swaps in a caller's drawable and turns clearing off,
 * and onFocusChanged passes each focus change to every listener added through
 * addOnFocusChangeListener.
 */
package com.ctrip.ibu.framework.baseview.widget.textinputview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.ContextCompat;

import com.ctrip.ibu.framework.util.DimenUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.util.ArrayList;
import java.util.List;

public class IBUAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Loaded once in init; its minimum width sizes the touch strip that clears the text.
     */
    private Drawable mDrawableClear;
    /**
     * Created on the first addOnFocusChangeListener call and null until then.
     */
    @Nullable
    private List<OnFocusChangeListener> mOnFocusChangeListeners;

    /**
     * Controls touch-clearing and both showing and hiding the icon. It defaults to true and is
     * switched off by setRightDrawable.
     */
    private boolean clearTextEnabled = true;

    public IBUAutoCompleteTextView(final Context context) {
        super(context);
        init(context);
    }

    public IBUAutoCompleteTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IBUAutoCompleteTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(final Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 9222, new Class[]{Context.class}).isSupported) {
            return;
        }
        mDrawableClear = ContextCompat.getDrawable(context, R.drawable.ibu_baseview_icon_text_input_close);

        // Puts an 8 dp gap, converted to pixels, between the text and the end drawable.
        setCompoundDrawablePadding(DimenUtil.dp2px(getContext(), 8.0F));

        setOnTouchListener(new OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false,
                        9229, new Class[]{View.class, MotionEvent.class});
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Only a finger release counts, and only when x is at least getWidth() minus the
                // end padding, the icon width and 5 px. The check uses clearTextEnabled, not
                // whether the icon is visible.
                if (clearTextEnabled && event.getAction() == MotionEvent.ACTION_UP &&
                        event.getX() >= (getWidth() - getPaddingEnd() - mDrawableClear.getMinimumWidth() - 5)) {
                    // Emptying the Editable notifies the attached text watchers, the same as
                    // typing does.
                    getText().clear();
                }
                // Returning false lets the touch go on to normal handling, so cursor placement and
                // focus still work.
                return false;
            }
        });
    }

    private void showKeyBoard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9225, new Class[0]).isSupported) {
            return;
        }
        // IBUTextInputViewUtil asks the input method manager to show the soft keyboard for this
        // field.
        IBUTextInputViewUtil.showKeyBoard(this);
    }

    public void addOnFocusChangeListener(OnFocusChangeListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 9228,
                new Class[]{View.OnFocusChangeListener.class}).isSupported) {
            return;
        }
        if (mOnFocusChangeListeners == null) {
            mOnFocusChangeListeners = new ArrayList<>();
        }
        // Duplicates are not filtered, so a listener added twice is called twice.
        mOnFocusChangeListeners.add(listener);
    }

    public void hideClearIcon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9223, new Class[0]).isSupported) {
            return;
        }
        // With clearing disabled, the end drawable is left in place, so a drawable set by
        // setRightDrawable is not removed.
        if (!clearTextEnabled) {
            return;
        }
        // Removes all four compound drawables, not only the end one.
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (PatchProxy.proxy(new Object[]{new Byte(focused ? (byte) 1 : (byte) 0), new Integer(direction), previouslyFocusedRect}, this,
                changeQuickRedirect, false, 9227, new Class[]{boolean.class, int.class, Rect.class}).isSupported) {
            return;
        }
        // super runs first, so the view's own focus state is up to date before the added listeners
        // are called.
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (mOnFocusChangeListeners != null && !mOnFocusChangeListeners.isEmpty()) {
            for (OnFocusChangeListener listener : mOnFocusChangeListeners) {
                // Listeners receive null as the view argument, not this field, so they must rely
                // only on the focus flag.
                listener.onFocusChange(null, focused);
            }
        }
    }

    /**
     * Only flips the flag and neither adds nor removes any drawable now showing.
     */
    public void setClearTextEnabled(boolean clickEnabled) {
        this.clearTextEnabled = clickEnabled;
    }

    public void setRightDrawable(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 9226,
                new Class[]{Drawable.class}).isSupported) {
            return;
        }
        // Clearing is disabled first so later showClearIcon and hideClearIcon calls leave this
        // drawable alone, and touches on it do not empty the text.
        setClearTextEnabled(false);
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
    }

    public void showClearIcon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9224, new Class[0]).isSupported) {
            return;
        }
        // The icon is added only when clearing is on, the text is non-empty and the field has
        // focus; otherwise the current drawables stay as they are.
        if (clearTextEnabled && getText().toString().length() > 0 && hasFocus()) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                    mDrawableClear, null);
        }
    }
}
