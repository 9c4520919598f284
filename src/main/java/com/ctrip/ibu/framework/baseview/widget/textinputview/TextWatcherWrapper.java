package com.ctrip.ibu.framework.baseview.widget.textinputview;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that passes on only real edits: a change that leaves the text as it was (the same
 * characters set again, e.g. by setText with the current value) is not reported.
 */
public abstract class TextWatcherWrapper implements TextWatcher {
    private String previousText = "";

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText = s == null ? "" : s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String current = s == null ? "" : s.toString();
        if (!previousText.equals(current)) {
            onRealTextChange(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public abstract void onRealTextChange(CharSequence s, int start, int before, int count);
}
