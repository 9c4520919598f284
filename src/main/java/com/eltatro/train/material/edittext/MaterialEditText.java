/*
 * Wraps a Material TextInputLayout and its TextInputEditText as one view, inflated and bound with
 * ButterKnife in the three-argument constructor, which the other two constructors reach by
 * chaining. The field's input type and a required-field message are set through chained setters.
 * setError stores the message and checks the text at once; when the text is blank it shows the
 * message as helper text and focuses the field with the soft keyboard. A text watcher clears that
 * helper text once non-blank text is typed, and the Unbinder is released on detach and bound again
 * on attach. Most methods and the watcher callbacks first ask ASMUtils for a handler under a fixed
 * key and index and, if one is returned, pass the call to it and skip their own body.
 */
package com.eltatro.train.material.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.utils.StringUtil;

public class MaterialEditText extends LinearLayout {

    /**
     * These two fields are filled by the binding during construction and are null after
     * onDetachedFromWindow unbinds, until onAttachedToWindow binds again.
     */
    @BindView(R.id.text_input_edittext)
    TextInputEditText textInputEdittext;
    @BindView(R.id.text_input_layout)
    TextInputLayout textInputLayout;
    Unbinder unbinder;
    /**
     * Starts as the edit text's own type, read in init, and is replaced by setInputType.
     */
    private int inputType;
    /**
     * Null until setError is called; checkError shows it as helper text.
     */
    private String errorMessage;
    private Context context;

    public MaterialEditText(Context context) {
        // Chains down to the three-argument constructor, which inflates and binds.
        this(context, null);
        this.context = context;
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater inflate = LayoutInflater.from(context);
        // Inflates into this view and binds against it, so the @BindView fields are set before
        // init uses them; binding throws if either id is missing from the layout.
        View view = inflate.inflate(R.layout.layout_material_edittext, this);
        unbinder = ButterKnife.bind(view);
        init();
    }

    private void init() {
        if (ASMUtils.getInterface("69ddfd984d89d993a103a053d9b6e6b5", 1) != null) {
            ASMUtils.getInterface("69ddfd984d89d993a103a053d9b6e6b5", 1).accessFunc(1, new Object[0], this);
            return;
        }
        textInputEdittext.addTextChangedListener(new TextWatcher() {
            // The before-change and on-change callbacks do nothing locally; only afterTextChanged
            // acts.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (ASMUtils.getInterface("e3589233a423b55ccc135e3566102c7c", 1) != null) {
                    ASMUtils.getInterface("e3589233a423b55ccc135e3566102c7c", 1).accessFunc(1, new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this);
                    return;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ASMUtils.getInterface("e3589233a423b55ccc135e3566102c7c", 2) != null) {
                    ASMUtils.getInterface("e3589233a423b55ccc135e3566102c7c", 2).accessFunc(2, new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this);
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ASMUtils.getInterface("e3589233a423b55ccc135e3566102c7c", 3) != null) {
                    ASMUtils.getInterface("e3589233a423b55ccc135e3566102c7c", 3).accessFunc(3, new Object[]{s}, this);
                    return;
                }
                // Text typed after a failed check clears the helper error text.
                if (textInputLayout != null && !StringUtil.emptyOrNull(s.toString().trim())) {
                    textInputLayout.setHelperText(null);
                }
            }
        });
        inputType = textInputEdittext.getInputType();
        setEditText();
    }

    private void setEditText() {
        if (ASMUtils.getInterface("69ddfd984d89d993a103a053d9b6e6b5", 2) != null) {
            ASMUtils.getInterface("69ddfd984d89d993a103a053d9b6e6b5", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // Applies the stored inputType. During construction it holds the edit text's own type, and
        // setInputType calls this again with the new value.
        textInputEdittext.setInputType(inputType);
    }

    private void setFocus(TextInputEditText view) {
        if (ASMUtils.getInterface("69ddfd984d89d993a103a053d9b6e6b5", 3) != null) {
            ASMUtils.getInterface("69ddfd984d89d993a103a053d9b6e6b5", 3).accessFunc(3, new Object[]{view}, this);
            return;
        }
        // Forcing focusability first lets requestFocus succeed even if the layout made the field
        // unfocusable; the keyboard is then asked to show for this view with no flags.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    /**
     * Returns true when the field holds non-blank text; otherwise it shows errorMessage, which may
     * be null, moves focus to the field and returns false.
     */
    private boolean checkError() {
        if (ASMUtils.getInterface("69ddfd984d89d993a103a053d9b6e6b5", 4) != null) {
            return (boolean) ASMUtils.getInterface("69ddfd984d89d993a103a053d9b6e6b5", 4).accessFunc(4, new Object[0], this);
        }
        // Trimming makes whitespace-only input count as empty. The text watcher clears the helper
        // text once the field is filled.
        if (StringUtil.emptyOrNull(textInputEdittext.getText().toString().trim())) {
            textInputLayout.setHelperText(errorMessage);
            setFocus(textInputEdittext);
            return false;
        }
        return true;
    }

    /**
     * These getters expose the inner widgets so callers can set hints, read text or add listeners
     * directly; both return null while the view is unbound.
     */
    public TextInputEditText getTextInputEditText() {
        if (ASMUtils.getInterface("69ddfd984d89d993a103a053d9b6e6b5", 5) != null) {
            return (TextInputEditText) ASMUtils.getInterface("69ddfd984d89d993a103a053d9b6e6b5", 5).accessFunc(5, new Object[0], this);
        }
        return textInputEdittext;
    }

    public TextInputLayout getTextInputLayout() {
        if (ASMUtils.getInterface("69ddfd984d89d993a103a053d9b6e6b5", 6) != null) {
            return (TextInputLayout) ASMUtils.getInterface("69ddfd984d89d993a103a053d9b6e6b5", 6).accessFunc(6, new Object[0], this);
        }
        return textInputLayout;
    }

    /**
     * Returns this so calls can be chained, for example
     * setInputType(InputType.TYPE_CLASS_NUMBER).setError(message).
     */
    public MaterialEditText setInputType(final int inputType) {
        if (ASMUtils.getInterface("69ddfd984d89d993a103a053d9b6e6b5", 7) != null) {
            return (MaterialEditText) ASMUtils.getInterface("69ddfd984d89d993a103a053d9b6e6b5", 7).accessFunc(7, new Object[]{new Integer(inputType)}, this);
        }
        this.inputType = inputType;
        setEditText();
        return this;
    }

    /**
     * Stores the message and validates at once, discarding the result: if the field is blank the
     * message shows and the field takes focus, otherwise nothing visible changes.
     */
    public MaterialEditText setError(String errorMessage) {
        if (ASMUtils.getInterface("69ddfd984d89d993a103a053d9b6e6b5", 8) != null) {
            return (MaterialEditText) ASMUtils.getInterface("69ddfd984d89d993a103a053d9b6e6b5", 8).accessFunc(8, new Object[]{errorMessage}, this);
        }
        this.errorMessage = errorMessage;
        checkError();
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binds again only when a previous detach cleared the Unbinder, so the first attach after
        // construction keeps the constructor's binding.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (ASMUtils.getInterface("69ddfd984d89d993a103a053d9b6e6b5", 9) != null) {
            ASMUtils.getInterface("69ddfd984d89d993a103a053d9b6e6b5", 9).accessFunc(9, new Object[0], this);
            return;
        }
        // unbind() throws on a second call, so the Unbinder is dropped after use and rebound on attach.
        super.onDetachedFromWindow();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
