/*
 * Upper-cases the text of an EditText in two ways: on demand while the field has focus, or through
 * a focus listener when the field loses focus. Both paths replace the text through setText and
 * skip empty text.
 */
package com.ctrip.ibu.flight.tools.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Locale;

public class EditTextHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 检测edittext是否有焦点，若有则将内容大写
     */
    public static void checkFocusAndUpperCase(final EditText et) {
        if (PatchProxy.proxy(new Object[]{et}, null, changeQuickRedirect, true, 4654, new Class[]{EditText.class}).isSupported) {
            return;
        }
        if (et.hasFocus()) {
            String str = String.valueOf(et.getText());
            if (!TextUtils.isEmpty(str)) {
                // Casing uses the device locale, so it follows that locale's rules; under a
                // Turkish locale, for example, i becomes a dotted capital İ.
                et.setText(str.toUpperCase(Locale.getDefault()));
            }
        }
    }

    /**
     * 失去焦点时，将值大写
     */
    public static class UpperCaseOnFocusChangeListener implements View.OnFocusChangeListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private EditText mEt;

        public UpperCaseOnFocusChangeListener(EditText et) {
            mEt = et;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4655, new Class[]{View.class, Boolean.TYPE}).isSupported) {
                return;
            }
            // The text comes from the EditText given to the constructor, not from v. The listener
            // therefore acts on that field whichever view it is attached to.
            final String text = String.valueOf(mEt.getText());
            if (!hasFocus && !TextUtils.isEmpty(text)) {
                mEt.setText(text.toUpperCase(Locale.getDefault()));
            }
        }
    }
}
