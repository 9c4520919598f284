/*
 * An auto-complete text field that shows a clear icon at its end while it is focused and holds
 * text, and clears the text when a touch is released over that end. init loads the icon and puts
 * one internal focus listener into a private list. onFocusChanged fans every focus change out to
 * that list, which shows the icon and keyboard on gain and hides the icon on loss.
 * clearTextEnabled gates both the icon and the touch clearing, and setRightDrawable turns it off
 * so that a custom end drawable takes the clear icon's place.
 */
package ctrip.android.pay.base.view.inputtext;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.pay.base.util.ViewUtil2;
import ctrip.android.pay.base.view.keyboard.PayKeyboardHelper;

import java.util.ArrayList;
import java.util.List;

public class PayAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private List<OnFocusChangeListener> mOnFocusChangeListeners;

    private Drawable mDrawableClear;

    /**
     * Starts true. Once false, showClearIcon and hideClearIcon do nothing and touches no longer
     * clear the text.
     */
    private boolean clearTextEnabled = true;

    public PayAutoCompleteTextView(Context context) {
        super(context);
        init(context);
    }

    public PayAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PayAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 45619, new Class[]{Context.class}).isSupported) {
            return;
        }
        mDrawableClear = ContextCompat.getDrawable(context, R.drawable.pay_baseview_icon_text_input_close);
        // Leaves an 8 dp gap between the text and whatever end drawable is shown.
        setCompoundDrawablePadding(ViewUtil2.INSTANCE.dpToPxInt(getContext(), 8));
        // Goes into the private list rather than setOnFocusChangeListener, so it runs from
        // onFocusChanged and receives null as its view.
        addOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (PatchProxy.proxy(new Object[]{view, new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 45627, new Class[]{View.class, Boolean.TYPE}).isSupported) {
                    return;
                }
                if (b) {
                    showClearIcon();
                    showKeyBoard();
                } else {
                    hideClearIcon();
                }
            }
        });
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, 45628, new Class[]{View.class, MotionEvent.class});
                if (proxyResult.isSupported) {
                    return (boolean) proxyResult.result;
                }
                if (clearTextEnabled && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // The hit zone is measured from the left edge. With width 300, paddingEnd 20
                    // and an icon minimum width 40, any x at or above 235 (300 - 20 - 40 - 5)
                    // counts, which includes 5 px of slack.
                    if (motionEvent.getX() >= getWidth() - getPaddingEnd() - mDrawableClear.getMinimumWidth() - 5) {
                        getText().clear();
                    }
                }
                // Returning false lets the touch continue to the normal text handling, so cursor
                // placement and focus still happen after a clear.
                return false;
            }
        });
    }

    private void showKeyBoard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45622, new Class[0]).isSupported) {
            return;
        }
        PayKeyboardHelper.INSTANCE.showKeyboardIfAttached(this);
    }

    /**
     * 添加焦点监听器
     *
     * @param listener 监听器
     */
    public void addOnFocusChangeListener(OnFocusChangeListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 45625, new Class[]{OnFocusChangeListener.class}).isSupported) {
            return;
        }
        // The list is created on the first add. Duplicates are kept, and each copy is called.
        if (mOnFocusChangeListeners == null) {
            mOnFocusChangeListeners = new ArrayList<>();
        }
        mOnFocusChangeListeners.add(listener);
    }

    /**
     * 隐藏清除icon
     */
    public void hideClearIcon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45620, new Class[0]).isSupported) {
            return;
        }
        // With clearing disabled, the end drawable may be one set by setRightDrawable, so it is
        // left in place.
        if (!clearTextEnabled) {
            return;
        }
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
    }

    /**
     * 将焦点变化通知给所有已添加的监听器
     */
    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (PatchProxy.proxy(new Object[]{new Byte(focused ? (byte) 1 : (byte) 0), new Integer(direction), previouslyFocusedRect}, this, changeQuickRedirect, false, 45624, new Class[]{Boolean.TYPE, Integer.TYPE, Rect.class}).isSupported) {
            return;
        }
        // Super runs first, so the platform focus handling, including any listener set with
        // setOnFocusChangeListener, finishes before the list is notified.
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (mOnFocusChangeListeners != null && !mOnFocusChangeListeners.isEmpty()) {
            for (OnFocusChangeListener listener : mOnFocusChangeListeners) {
                // Listeners get null instead of this view and can rely only on the focused flag.
                listener.onFocusChange(null, focused);
            }
        }
    }

    public void setClearTextEnabled(boolean clearTextEnabled) {
        this.clearTextEnabled = clearTextEnabled;
    }

    public void setRightDrawable(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 45623, new Class[]{Drawable.class}).isSupported) {
            return;
        }
        // Disabling clearing first means later focus changes neither replace nor remove this
        // drawable, and touches on it no longer clear the text.
        setClearTextEnabled(false);
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * 显示右侧清除icon
     */
    public void showClearIcon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45621, new Class[0]).isSupported) {
            return;
        }
        if (!clearTextEnabled) {
            return;
        }
        // The icon appears only for non-empty text while focused. This method has no branch that
        // removes it if the text is later emptied.
        if (getText().toString().length() > 0 && hasFocus()) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, mDrawableClear, null);
        }
    }


}
