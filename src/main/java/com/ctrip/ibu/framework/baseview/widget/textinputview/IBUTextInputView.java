/*
 * A compound input field that inflates a layout holding an IBUTextInputLayout and an
 * IBUAutoCompleteTextView. It keeps the label, placeholder hint, error text, character counter and
 * clear icon in step between the two. The label goes on the layout, while the placeholder hint is
 * put on the edit text only while it has focus or an error is showing. Each text change reported
 * by the watcher clears the error and shows or hides the clear icon. Setting and clearing an error
 * are reported to an optional OnStateChangeListener.
 */
package com.ctrip.ibu.framework.baseview.widget.textinputview;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.util.Initializer;
import com.google.android.material.textfield.TextInputLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

/**
 * 输入提示文本控件
 */
public class IBUTextInputView extends FrameLayout implements View.OnFocusChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both children come from the inflated layout, which must hold these ids with these types or
     * the casts fail.
     */
    private IBUTextInputLayout mTextInputLayout;
    private IBUAutoCompleteTextView mEditText;
    /**
     * Placeholder text; it stays null until init(label, hint) supplies it.
     */
    @Nullable
    private String mHint;

    public IBUTextInputView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public IBUTextInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IBUTextInputView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Each constructor calls this; inflate attaches the layout directly under this frame.
     */
    @Initializer
    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 9283, new Class[]{Context.class}).isSupported) {
            return;
        }
        View.inflate(context, R.layout.ibu_baseview_view_text_input, this);
        mTextInputLayout = (IBUTextInputLayout) findViewById(R.id.text_input_layout);
        mEditText = (IBUAutoCompleteTextView) findViewById(R.id.edit_text);
        mEditText.addTextChangedListener(new TextWatcherWrapper() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRealTextChange(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this,
                        changeQuickRedirect, false, 9292,
                        new Class[]{CharSequence.class, int.class, int.class, int.class}).isSupported) {
                    return;
                }
                // Any edit removes a showing error at once, which also reports false to the state
                // listener.
                clearErrorText();
                // Empty text removes the icon. Otherwise showClearIcon decides, and it adds the
                // icon only when clearing is on and the field has focus.
                if (s.length() == 0) {
                    mEditText.hideClearIcon();
                } else if (s.length() > 0) {
                    mEditText.showClearIcon();
                }
            }
        });
        // Registered through the field's list, so it runs alongside, not instead of, other focus
        // listeners added there.
        mEditText.addOnFocusChangeListener(this);
    }

    public void init(String label, String hint) {
        if (PatchProxy.proxy(new Object[]{label, hint}, this, changeQuickRedirect, false, 9282,
                new Class[]{String.class, String.class}).isSupported) {
            return;
        }

        // Stored, not shown; onFocusChange and showErrorText put it on the edit text.
        mHint = hint;
        mTextInputLayout.setHint(label);
    }

    public void setText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 9284, new Class[]{String.class}).isSupported) {
            return;
        }
        // A text change reported by the watcher also clears any showing error.
        mEditText.setText(text);
    }

    public void showErrorText(String errorText) {
        if (PatchProxy.proxy(new Object[]{errorText}, this, changeQuickRedirect, false, 9285, new Class[]{String.class}).isSupported) {
            return;
        }
        // The error text is set before the error is enabled.
        mTextInputLayout.setError(errorText);
        mTextInputLayout.setErrorEnabled(true);

        // The placeholder and focus point the user at the field to correct. Focusing it also runs
        // onFocusChange, which posts the same hint again.
        mEditText.setHint(mHint);
        mEditText.requestFocus();
        // Reports true on every call, even when an error was already showing.
        if (onStateChangeListener != null) {
            onStateChangeListener.onStateChange(this, true);
        }
    }

    public void clearErrorText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9286, new Class[0]).isSupported) {
            return;
        }
        // While the field has focus, the hint is left for onFocusChange to manage.
        if (!mEditText.hasFocus()) {
            mEditText.setHint(null);
        }
        mTextInputLayout.setError(null);
        mTextInputLayout.setErrorEnabled(false);
        // Because every text change calls this method, the listener hears false on each keystroke,
        // not only when an error goes away.
        if (onStateChangeListener != null) {
            onStateChangeListener.onStateChange(this, false);
        }
    }

    public void enableCount(int maxLength) {
        if (PatchProxy.proxy(new Object[]{new Integer(maxLength)}, this, changeQuickRedirect, false, 9288,
                new Class[]{int.class}).isSupported) {
            return;
        }
        // The counter shows the text length against maxLength.
        mTextInputLayout.setCounterEnabled(true);
        mTextInputLayout.setCounterMaxLength(maxLength);
    }

    public void disableCount() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9289, new Class[0]).isSupported) {
            return;
        }
        mTextInputLayout.setCounterEnabled(false);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                9287, new Class[]{View.class, boolean.class}).isSupported) {
            return;
        }
        // Posting sets the hint on a later pass of the message loop, after the current focus
        // handling has finished.
        if (hasFocus) {
            mEditText.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9293, new Class[0]).isSupported) {
                        return;
                    }
                    mEditText.setHint(mHint);
                }
            });
        } else {
            // On losing focus, the placeholder stays while an error is showing and is removed
            // otherwise.
            if (!mTextInputLayout.hasError()) {
                mEditText.post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9294, new Class[0]).isSupported) {
                            return;
                        }
                        mEditText.setHint(null);
                    }
                });
            }
        }
    }

    public IBUAutoCompleteTextView getAutoCompleteTextView() {
        return mEditText;
    }

    public TextInputLayout getTextInputLayout() {
        return mTextInputLayout;
    }

    public boolean hasError() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9291, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Delegates to the layout, so it is true whenever non-empty error text is set there.
        return mTextInputLayout.hasError();
    }

    public Editable getText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9290, new Class[0]);
        if (result.isSupported) {
            return (Editable) result.result;
        }
        return mEditText.getText();
    }

    /**
     * Null means no state changes are reported.
     */
    @Nullable
    private OnStateChangeListener onStateChangeListener;

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    public interface OnStateChangeListener {
        /**
         * hasError is true when sent from showErrorText and false when sent from clearErrorText.
         */
        void onStateChange(View view, boolean hasError);
    }
}
