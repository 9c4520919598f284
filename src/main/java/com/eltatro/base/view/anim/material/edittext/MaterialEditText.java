/*
 * Wraps a TextInputLayout and its TextInputEditText, inflated into this LinearLayout, as an input
 * field that must not be left blank. The three-argument constructor inflates the layout and calls
 * init(), which finds both views, captures the edit text's input type and attaches a watcher.
 * setError stores a message and runs checkError. If the trimmed text is empty, checkError shows
 * the message as helper text, focuses the field and asks for the soft keyboard. Typing non-blank
 * text later clears that helper text. Most methods first offer the call to PatchProxy and return
 * the patch's result when isSupported is true, and every return path closes its AppMethodBeat.i
 * with a matching AppMethodBeat.o.
 */
package com.eltatro.base.view.anim.material.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.util.util.StringUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class MaterialEditText extends LinearLayout {
    /**
     * Passed to each PatchProxy.proxy call in this class; when the proxy reports isSupported, the
     * method returns early with the patched result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Message shown as helper text when checkError finds the field blank; it stays null until
     * setError is called.
     */
    private String errorMessage;
    private TextInputEditText textInputEdittext;
    private TextInputLayout textInputLayout;
    /**
     * Copied from the edit text in init() so that setEditText() can reapply it; setInputType
     * overwrites it.
     */
    private int inputType;
    private Context context;

    public MaterialEditText(Context context) {
        this(context, null);
        this.context = context;
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    /**
     * Only this constructor inflates the layout; the other two reach it through this(...), so
     * every instance has its child views before init() looks them up.
     */
    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(71908);
        this.context = context;
        // Inflation must come before init(), because its findViewById calls would otherwise find
        // no children.
        LayoutInflater.from(context).inflate(2131428012, this);
        init();
        AppMethodBeat.o(71908);
    }

    /**
     * Returns false and flags the field when the trimmed text is empty or null by StringUtil's
     * test. For example, "  " trims to "", so the helper text is set and focus is requested, while
     * " a " returns true without touching the helper text.
     */
    private boolean checkError() {
        AppMethodBeat.i(71912);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10636, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            boolean booleanValue = ((Boolean) result.result).booleanValue();
            AppMethodBeat.o(71912);
            return booleanValue;
        }
        if (StringUtil.emptyOrNull(textInputEdittext.getText().toString().trim())) {
            textInputLayout.setHelperText(errorMessage);
            setFocus(textInputEdittext);
            AppMethodBeat.o(71912);
            return false;
        }
        AppMethodBeat.o(71912);
        return true;
    }

    private void init() {
        AppMethodBeat.i(71909);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10633, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(71909);
            return;
        }
        textInputEdittext = findViewById(2131233746);
        textInputLayout = findViewById(2131233749);
        // Reading the type right after the lookup means the setEditText() call below reapplies the
        // layout's own type rather than a default.
        inputType = textInputEdittext.getInputType();
        textInputEdittext.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text typed after a failed check clears the helper error text.
                if (!StringUtil.emptyOrNull(s.toString().trim())) {
                    textInputLayout.setHelperText(null);
                }
            }
        });
        // At this point inputType still holds the value just read, so the edit text keeps the type
        // it already had.
        setEditText();
        AppMethodBeat.o(71909);
    }

    private void setEditText() {
        AppMethodBeat.i(71910);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10634, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(71910);
            return;
        }
        // Applies the stored inputType: the edit text's own type from init(), or the value given
        // to setInputType.
        textInputEdittext.setInputType(inputType);
        AppMethodBeat.o(71910);
    }


    /**
     * Makes the view focusable, including in touch mode, before requestFocus, because requestFocus
     * does nothing on a view that cannot take focus. It then asks the input method to show the
     * keyboard with no flags.
     */
    private void setFocus(TextInputEditText mEditText) {
        AppMethodBeat.i(71911);
        if (PatchProxy.proxy(new Object[]{mEditText}, this, changeQuickRedirect, false, 10635, new Class[]{TextInputEditText.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(71911);
            return;
        }
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) mEditText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, 0); //强制显示键盘
        AppMethodBeat.o(71911);
    }


    public TextInputEditText getTextInputEditText() {
        return textInputEdittext;
    }

    public TextInputLayout getTextInputLayout() {
        return textInputLayout;
    }

    /**
     * Returns this for chaining. The check runs at once: a blank field shows the message and takes
     * focus now, while a non-blank field shows nothing, and no later check happens unless setError
     * is called again.
     */
    public MaterialEditText setError(String errorMessage) {
        AppMethodBeat.i(71913);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{errorMessage}, this, changeQuickRedirect, false, 10637, new Class[]{String.class}, MaterialEditText.class);
        if (result.isSupported) {
            MaterialEditText patched = (MaterialEditText) result.result;
            AppMethodBeat.o(71913);
            return patched;
        }
        this.errorMessage = errorMessage;
        checkError();
        AppMethodBeat.o(71913);
        return this;
    }

    /**
     * Stores the value and applies it to the edit text through setEditText().
     */
    public MaterialEditText setInputType(int inputType) {
        this.inputType = inputType;
        setEditText();
        return this;
    }
}
