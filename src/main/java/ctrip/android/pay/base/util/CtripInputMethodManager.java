/*
 * Shows and hides the soft keyboard for an EditText. The one-argument show and hide variants fall
 * back to the application context from PayConfig, while showKeyboard and hideKeyboard use the
 * field's own context and ignore a null field. Showing sends the request with an IMMResult
 * receiver, requests focus, and 500 ms later reads the recorded result code, toggling the keyboard
 * when no shown result has arrived. Each patched method returns early when PatchProxy reports the
 * call as supported.
 */
package ctrip.android.pay.base.util;

import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.context.PayConfig;

public class CtripInputMethodManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    // Keeps the last result code reported by the input method manager
    public static class IMMResult extends ResultReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * -1 matches none of the InputMethodManager result constants, so it reads as "no answer
         * yet" until onReceiveResult runs.
         */
        public int resultCode = -1;

        public IMMResult() {
            // A null handler makes onReceiveResult run on whichever thread delivers the result,
            // not necessarily the main thread.
            super(null);
        }

        public int getResultCode() {
            return this.resultCode;
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle bundle) {
            this.resultCode = resultCode;
        }
    }

    public static void hideInputMethod(Context context, EditText editText) {
        if (PatchProxy.proxy(new Object[]{context, editText}, null, changeQuickRedirect, true, 45314, new Class[]{Context.class, EditText.class}).isSupported) {
            return;
        }
        if (context == null) {
            return;
        }
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
        IMMResult result = new IMMResult();
        // A null field leaves the keyboard as it is.
        if (editText != null) {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0, result);
        }
    }

    public static void hideInputMethod(EditText editText) {
        if (PatchProxy.proxy(new Object[]{editText}, null, changeQuickRedirect, true, 45313, new Class[]{EditText.class}).isSupported) {
            return;
        }
        hideInputMethod(PayConfig.INSTANCE.getApplication(), editText);
    }

    public static void showInputMethod(Context context, EditText editText) {
        if (PatchProxy.proxy(new Object[]{context, editText}, null, changeQuickRedirect, true, 45316, new Class[]{Context.class, EditText.class}).isSupported) {
            return;
        }
        if (context == null) {
            return;
        }
        final InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
        final IMMResult result = new IMMResult();
        // The request is answered asynchronously through result, which is why the check below is
        // delayed instead of reading the code at once.
        inputMethodManager.showSoftInput(editText, 0, result);
        // The check runs 500 ms later on the field's thread; a code still at -1, or one of the
        // hidden results, counts as not shown.
        editText.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45317, new Class[0]).isSupported) {
                    return;
                }
                // Toggle the keyboard if it was neither shown nor already visible
                int resultCode = result.getResultCode();
                if (!(resultCode == InputMethodManager.RESULT_SHOWN || resultCode == InputMethodManager.RESULT_UNCHANGED_SHOWN)) {
                    inputMethodManager.toggleSoftInput(0, 0);
                }
            }
        }, 500);
        editText.requestFocus();
    }

    public static void showInputMethod(EditText editText) {
        if (PatchProxy.proxy(new Object[]{editText}, null, changeQuickRedirect, true, 45315, new Class[]{EditText.class}).isSupported) {
            return;
        }
        // Uses the application context, so callers need no Activity at hand.
        showInputMethod(PayConfig.INSTANCE.getApplication(), editText);
    }

    /**
     * Shows the keyboard for editText in the given context; a null editText does nothing.
     */
    public static void showKeyboard(Context context, EditText editText) {
        if (editText == null) {
            return;
        }
        showInputMethod(context, editText);
    }

    /**
     * Shows the keyboard for editText in its own context; a null editText does nothing.
     */
    public static void showKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }
        // Takes the field's context, unlike showInputMethod(EditText), which uses the application
        // context.
        showInputMethod(editText.getContext(), editText);
    }

    /**
     * Hides the keyboard that editText holds; a null editText does nothing.
     */
    public static void hideKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }
        hideInputMethod(editText.getContext(), editText);
    }
}
