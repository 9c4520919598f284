/*
 * Forwards text edits to onTextChangedFiltered only when they do more than change letter case.
 * beforeTextChanged stores the text as it was, onTextChanged compares it with the new text, and
 * afterTextChanged clears the stored copy, so the snapshot only lives across one edit.
 */
package ctrip.android.pay.base.view.inputtext;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class FilteredTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Overwritten by beforeTextChanged on every edit and emptied again after it.
     */
    private CharSequence previousText = "";

    @Override
    public void afterTextChanged(Editable s) {
        previousText = "";
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this, changeQuickRedirect, false, 45675,
                new Class[]{CharSequence.class, int.class, int.class, int.class}).isSupported) {
            return;
        }
        this.previousText = s.toString();
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 45676,
                new Class[]{CharSequence.class, int.class, int.class, int.class}).isSupported) {
            return;
        }
        // Changes that only alter letter case are not forwarded.
        if (previousText.length() - s.length() != 0 ||
                !previousText.toString().toLowerCase().equals(s.toString().toLowerCase())) {
            // Example: "abc" to "aBc" keeps length 3 and both lower-case to "abc", so nothing is
            // forwarded; "abc" to "abd" or to "abcd" is forwarded.
            onTextChangedFiltered(s, start, before, count);
        }
    }

    /**
     * Receives the same arguments Android passed to onTextChanged.
     */
    public abstract void onTextChangedFiltered(CharSequence s, int start, int before, int count);
}
