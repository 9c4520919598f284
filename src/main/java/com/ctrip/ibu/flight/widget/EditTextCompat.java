/*
 * Lets several focus listeners share one EditText. Each constructor calls init, which installs a
 * single dispatcher through the superclass setter. That dispatcher forwards every focus change, in
 * the order the listeners were registered, to the list built by addOnFocusChangeListener. The
 * overridden setter appends to that list instead of replacing a listener.
 */
package com.ctrip.ibu.flight.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.ctrip.ibu.localization.shark.widget.I18nEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 针对EditText的功能做一些扩展
 */
public class EditTextCompat extends I18nEditText {

    /**
     * Created lazily on the first add, so the dispatcher must allow for it being null.
     */
    @Nullable
    private List<OnFocusChangeListener> mOnFocusChangeListeners;

    private void init() {
        // Calls super, because this class's own override would only append to the list and never
        // install the dispatcher.
        super.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (mOnFocusChangeListeners != null && !mOnFocusChangeListeners.isEmpty()) {
                    for (OnFocusChangeListener onFocusChangeListener : mOnFocusChangeListeners) {
                        onFocusChangeListener.onFocusChange(view, hasFocus);
                    }
                }
            }
        });
    }

    /**
     * Duplicates are not filtered, so a listener added twice runs twice for each change.
     */
    public void addOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        if (mOnFocusChangeListeners == null) {
            mOnFocusChangeListeners = new ArrayList<>();
        }
        mOnFocusChangeListeners.add(onFocusChangeListener);
    }

    /**
     * 如果需要设置FocusChangeListener,可以调用 {@link #addOnFocusChangeListener}方法
     */
    @Deprecated
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        // Null is ignored, so this method cannot remove listeners that were added earlier.
        if (l != null) {
            addOnFocusChangeListener(l);
        }
    }

    public EditTextCompat(Context context) {
        super(context);
        init();
    }

    public EditTextCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
